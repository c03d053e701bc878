package com.melderel.com.band.frags.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.melderel.com.band.R;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.dialog.SelectValueDialogFragment;
import com.melderel.factory_band.presenter.setting.BandHeartStateContract;
import com.melderel.factory_band.presenter.setting.BandHeartStatePresenter;

/**
 * Heart-rate alert: on or off, and the rate above which the band alerts. The band's answer, sent
 * after every change too, is what the screen shows.
 */
public class BandHRWarningFragment extends PresenterFragment<BandHeartStateContract.Presenter>
        implements BandHeartStateContract.View {

    @BindView(R.id.cb_heart_warning)
    CheckBox cbHeartWarning;
    @BindView(R.id.lay_heart_limit)
    LinearLayout layHeartLimit;
    @BindView(R.id.tv_heart_limit)
    TextView tvHeartLimit;

    /**
     * The limit used when the band reports none.
     */
    private int value = 160;
    /**
     * True while the band's state is being shown, so the checkbox change is not sent back.
     */
    private boolean showing;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_hr_warning;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Asks the band for its setting; the answer comes through notifyHeartWarning.
        presenter.start();
    }

    @Override
    protected BandHeartStateContract.Presenter initPresenter() {
        return new BandHeartStatePresenter(this);
    }

    @Override
    public void notifyHeartWarning(boolean isOpen, int value) {
        if (value > 0)
            this.value = value;
        showing = true;
        cbHeartWarning.setChecked(isOpen);
        showing = false;
        layHeartLimit.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        tvHeartLimit.setText(getString(R.string.hr_limit_value, this.value));
    }

    @OnCheckedChanged(R.id.cb_heart_warning)
    public void onWarningChecked(boolean checked) {
        if (showing)
            return;
        presenter.updateHeartWarn(checked, value);
    }

    @OnClick(R.id.lay_heart_limit)
    public void onHeartLimitClicked() {
        new SelectValueDialogFragment()
                .setTitle(getString(R.string.hr_limit))
                .setMinValue(100)
                .setMaxValue(200)
                .setOnSubmitClick(limit -> presenter.updateHeartWarn(cbHeartWarning.isChecked(), limit))
                .show(getChildFragmentManager(), SelectValueDialogFragment.class.getName());
    }
}
