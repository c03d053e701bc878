/*
 * Bottom sheet that offers a title and two radio choices, whose texts come from the chained
 * setTitle and setItem. initWidget copies those fields into the views, so they must be set before
 * the view is built, and later calls do not update a sheet already shown. OK reports 0 for the
 * first button and 1 otherwise, then dismisses.
 */
package com.melderel.com.band.frags.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.band.R;
import com.melderel.com.common.app.BottomSheetDialogFragment;

public class UtilSettingDialogFragment extends BottomSheetDialogFragment{
    @BindView(R.id.rg_util)
    RadioGroup rgUtil;

    @BindView(R.id.rb_1)
    RadioButton rb1;

    @BindView(R.id.rb_2)
    RadioButton rb2;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private OnEnterClickListener mListener;

    private String title;

    private String first;

    private String second;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_util_setting_dialog;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Reads the fields stored by the setters, and any text not set beforehand is passed as
        // null.
        tvTitle.setText(title);
        rb1.setText(first);
        rb2.setText(second);
    }

    @OnClick(R.id.tv_cancel)
    public void onTvDialogCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_ok)
    public void onTvDialogEnterClicked() {
        if(mListener!=null){
            // Every state other than rb_1 checked gives 1, including no button checked, where
            // getCheckedRadioButtonId returns -1.
            mListener.onClick((rgUtil.getCheckedRadioButtonId() == R.id.rb_1) ? 0 : 1);
        }
        dismiss();
    }

    public UtilSettingDialogFragment setTitle(String title){
        this.title = title;
        return this;
    }

    public UtilSettingDialogFragment setItem(String first,String second){
        this.first = first;
        this.second = second;
        return this;
    }


    public UtilSettingDialogFragment setOnSubmitClick(OnEnterClickListener listener){
        mListener = listener;
        return this;
    }

    public interface OnEnterClickListener{
        void onClick(int value);
    }


}
