/*
 * Bottom sheet with a radio group for gender that reports the choice to a listener on OK.
 * initWidget preselects from the stored account, and onTvOkClicked maps the checked button back to
 * a numeric code before dismissing.
 */
package com.melderel.com.aipower.frags.dialog;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.aipower.R;
import com.melderel.com.common.app.BottomSheetDialogFragment;
import com.melderel.com.factory.persistence.Account;

public class GenderSettingDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    OnEnterClickListener mListener;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_gender_setting_dialog;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Code 1 checks male; any other value, including 0, checks female.
        mRadioGroup.check(
                Account.getAccountInfo().getGender() == 1 ? R.id.radio_male : R.id.radio_female);
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_ok)
    public void onTvOkClicked() {
        if (mListener != null) {
            int checkedRadioButtonId = mRadioGroup.getCheckedRadioButtonId();
            // Male maps to 1 and anything else to 2; with no button checked the id is -1, so the
            // listener still gets 2.
            mListener.onClick(checkedRadioButtonId == R.id.radio_male ? 1 : 2);
        }
        dismiss();
    }

    public GenderSettingDialogFragment setOnSubmitClick(OnEnterClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnEnterClickListener {
        void onClick(int gender);
    }
}
