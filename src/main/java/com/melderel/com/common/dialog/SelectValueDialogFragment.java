/*
 * Lets the user pick an integer from a range with a NumberPicker and reports the chosen number to
 * a listener when confirm is pressed. The range, title and listener are set through chained
 * setters and applied once in initWidget, so they must be set before the view is created. Later
 * calls do not update a dialog that is already shown. Cancel just closes the dialog.
 */
package com.melderel.com.common.dialog;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.melderel.com.common.R;
import com.melderel.com.common.app.DialogFragment;

public class SelectValueDialogFragment extends DialogFragment implements View.OnClickListener {
    private NumberPicker pickerValue;
    private OnEnterClickListener mListener;

    private TextView cancel;
    private TextView enter;
    private TextView title;
    private String titleValue;

    private int min = 0;
    private int max = 100;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_select_value_dialog;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        pickerValue = root.findViewById(R.id.picker_value);
        pickerValue.setOnClickListener(this);
        cancel = root.findViewById(R.id.tv_dialog_cancel);
        cancel.setOnClickListener(this);
        enter = root.findViewById(R.id.tv_dialog_enter);
        enter.setOnClickListener(this);
        title = root.findViewById(R.id.tv_dialog_title);
        if (null != titleValue) title.setText(titleValue);

        pickerValue.setMinValue(min);
        pickerValue.setMaxValue(max);
        // The start value is half the span between max and min; with the default range of 0 to 100
        // it starts at 50.
        pickerValue.setValue((max - min) / 2);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // soft keyboard does not open and the value changes only by scrolling.
        pickerValue.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    public SelectValueDialogFragment setMinValue(int value) {
        this.min = value;
        return this;
    }

    public SelectValueDialogFragment setMaxValue(int value) {
        this.max = value;
        return this;
    }

    public SelectValueDialogFragment setTitle(String title) {
        this.titleValue = title;
        return this;
    }

    public SelectValueDialogFragment setOnSubmitClick(OnEnterClickListener mlistener) {
        this.mListener = mlistener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dialog_cancel) {
            //取消
            dismiss();
        }

        if (id == R.id.tv_dialog_enter) {
            //确定
            if (mListener != null) {
                int value = pickerValue.getValue();
                mListener.onClick(value);
            }
            dismiss();
        }
    }

    public interface OnEnterClickListener {
        void onClick(int value);
    }
}
