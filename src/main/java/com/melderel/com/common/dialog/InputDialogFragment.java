/*
 * Shows a dialog with a title, a text input, and cancel and confirm buttons, and hands the typed
 * text to a caller-supplied listener on confirm. Callers set the title, hint, starting text,
 * confirm label and listener through the chained setters before the dialog is shown. initWidget
 * reads these fields once when the view is built, so later changes do not reach a dialog that is
 * already open. The listener only receives non-empty text, and the dialog closes on either button.
 */
package com.melderel.com.common.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melderel.com.common.R;
import com.melderel.com.common.app.DialogFragment;
import com.melderel.util.util.StringUtils;

public class InputDialogFragment extends DialogFragment implements View.OnClickListener {

    private String title = "Be careful";
    private String enter;
    private OnEnterClickListener mListener;
    private String content = "";
    private String hint = "Please enter";
    private EditText edtInput;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_input_dialog;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // A label passed to setOnSubmitClick takes priority; only when none was given does the
        // confirm button fall back to the ok string resource.
        if (enter == null) {
            enter = getString(R.string.ok);
        }
        createWidget(root);
    }

    private void createWidget(View root) {
        //完成关联初始化
        TextView tv_dialog_cancel = root.findViewById(R.id.tv_dialog_cancel);
        tv_dialog_cancel.setOnClickListener(this);
        TextView tv_dialog_enter = root.findViewById(R.id.tv_dialog_enter);
        tv_dialog_enter.setOnClickListener(this);
        TextView tv_dialog_title = root.findViewById(R.id.tv_dialog_title);
        edtInput = root.findViewById(R.id.edt_input);
        edtInput.setHint(hint);
        edtInput.setText(content);
        tv_dialog_title.setText(title);
        tv_dialog_enter.setText(enter);
    }

    public InputDialogFragment setOnSubmitClick(String btname, OnEnterClickListener mListener) {
        this.enter = btname;
        this.mListener = mListener;

        return this;
    }

    public InputDialogFragment setTitle(String title) {
        this.title = title;

        return this;
    }

    public InputDialogFragment setContent(String content) {
        this.content = content;

        return this;
    }

    public InputDialogFragment setHint(String hint) {
        this.hint = hint;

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
            if (mListener != null && !StringUtils.isEmpty(edtInput.getText().toString())) {
                mListener.onClick(edtInput.getText().toString());
            }
            dismiss();
        }
    }

    public interface OnEnterClickListener {
        void onClick(String value);
    }
}
