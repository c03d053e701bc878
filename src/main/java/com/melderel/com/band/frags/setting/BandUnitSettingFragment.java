/*
 * Shows and edits four display units: distance, weight, temperature and 12- or 24-hour time
 * format. Each row opens the same two-choice dialog and sends the chosen value to the presenter,
 * and the labels change only when the presenter calls notifyUpdate with a card. Distance, weight
 * and temperature share updateUtil, with the chosen value in its own position and -1 in the other
 * two, while time format goes through updateTime. The presenter is started from onFirstInit.
 */
package com.melderel.com.band.frags.setting;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.band.R;
import com.melderel.com.band.frags.dialog.UtilSettingDialogFragment;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.factory_band.model.card.BandUserInfoCard;
import com.melderel.factory_band.presenter.setting.BandUpdateUserInfoContract;
import com.melderel.factory_band.presenter.setting.BandUpdateUserInfoPresenter;

public class BandUnitSettingFragment extends PresenterFragment<BandUpdateUserInfoContract.Presenter> implements BandUpdateUserInfoContract.View{
    @BindView(R.id.tv_distance_unit)
    TextView tvDistanceUnit;
    @BindView(R.id.tv_unit_of_weight)
    TextView tvUnitOfWeight;
    @BindView(R.id.tv_time_format)
    TextView tvTimeFormat;
    @BindView(R.id.tv_temperature_unit)
    TextView tvTemperatureUnit;
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_unit_setting;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Unlike BandSettingFragment, which starts its presenter in initWidget, this one starts
        // its presenter here.
        presenter.start();
    }

    @OnClick(R.id.lay_distance_unit)
    public void onLayDistanceUnitClicked() {
        new UtilSettingDialogFragment()
                .setTitle(getString(R.string.distance))
                .setItem(getString(R.string.km),getString(R.string.mi))
                .setOnSubmitClick(value -> presenter.updateUtil(value,-1,-1))
                .show(getChildFragmentManager(), UtilSettingDialogFragment.class.getName());
    }

    @OnClick(R.id.lay_unit_of_weight)
    public void onLayUnitOfWeightClicked() {
        new UtilSettingDialogFragment()
                .setTitle(getString(R.string.weight))
                .setItem(getString(R.string.kg),getString(R.string.lb))
                .setOnSubmitClick(value -> presenter.updateUtil(-1,value,-1))
                .show(getChildFragmentManager(), UtilSettingDialogFragment.class.getName());
    }

    @OnClick(R.id.lay_temperature_unit)
    public void onLayTemperatureUnitClicked() {
        new UtilSettingDialogFragment()
                .setTitle(getString(R.string.temperature))
                .setItem("ºC","ºF")
                .setOnSubmitClick(value -> presenter.updateUtil(-1,-1,value))
                .show(getChildFragmentManager(), UtilSettingDialogFragment.class.getName());
    }

    @OnClick(R.id.lay_time_format)
    void onLayTimeFormatClicked() {
        new UtilSettingDialogFragment()
                .setTitle(getString(R.string.time_format_12h_24h))
                .setItem(getString(R.string.hours_12_system),getString(R.string.hours_24_system))
                .setOnSubmitClick(value -> presenter.updateTime(value))
                .show(getChildFragmentManager(), UtilSettingDialogFragment.class.getName());
    }

    @Override
    protected BandUpdateUserInfoContract.Presenter initPresenter() {
        return new BandUpdateUserInfoPresenter(this);
    }

    @Override
    public void notifyUpdate(BandUserInfoCard card) {
        // A value of 0 shows the first unit and any other value shows the second, so a distance
        // unit of 1 shows mi, and so would 2.
        tvDistanceUnit.setText(getString(card.getDistanceUnit()==0?R.string.km:R.string.mi));
        tvUnitOfWeight.setText(getString(card.getWeightUnit()==0?R.string.kg:R.string.lb));
        tvTemperatureUnit.setText(card.getTemperatureUnit()==0?"ºC":"ºF");
        // A time system of 0 shows the 12-hour label and any other value the 24-hour one, in the
        // same order as the dialog items.
        tvTimeFormat.setText(getString(card.getTimeSystem()==0?R.string.hours_12_system:R.string.hours_24_system));
    }
}
