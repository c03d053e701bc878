/*
 * Shows the stored daily step goal with a steps label and lets the user change it through a
 * dialog. On submit, only the label here is updated, from the value the dialog reports.
 */
package com.melderel.com.band.frags.setting;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.band.R;
import com.melderel.com.band.frags.dialog.BandTargetSettingDialogFragment;
import com.melderel.com.common.app.Fragment;
import com.melderel.com.factory.persistence.Setting;

public class BandTargetFragment extends Fragment {
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_target;
    }

    @Override
    protected void initData() {
        super.initData();
        // The stored goal is joined with the localized steps word, so a goal of 8000 reads "8000"
        // followed by a space and that word.
        tvTarget.setText(Setting.getStepTarget()+" "+getString(R.string.steps));
    }

    @OnClick(R.id.lay_target)
    public void onTargetClicked() {
        // The label is rebuilt from the submitted value itself, not reread from Setting.
        new BandTargetSettingDialogFragment().setOnSubmitClick(value -> tvTarget.setText(value+" "+getString(R.string.steps)))
                .show(getChildFragmentManager(), BandTargetSettingDialogFragment.class.getName());
    }
}
