/*
 * Shows and edits the user-info settings stored for the current band. A repository feeds
 * onDataLoaded, which builds cards from the loaded rows, saves the first card's distance unit to
 * Setting and hands that first card to the view. requestData asks the band helper to refresh the
 * data for the app's current device address. Each update method builds a fresh BandUserInfoModel
 * holding only the fields it changes plus the address, and sends it through the band helper.
 */
package com.melderel.factory_band.presenter.setting;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.persistence.Setting;
import com.melderel.com.factory.presenter.BaseViewSourcePresenter;
import com.melderel.factory_band.data.helper.BandHelper;
import com.melderel.factory_band.data.setting.BandUserInfoDataSource;
import com.melderel.factory_band.data.setting.BandUserInfoRepository;
import com.melderel.factory_band.model.api.BandUserInfoModel;
import com.melderel.factory_band.model.card.BandUserInfoCard;
import com.melderel.factory_band.model.db.DeviceUserInfo;

import java.util.ArrayList;
import java.util.List;

import net.qiujuer.genius.kit.handler.Run;

public class BandUpdateUserInfoPresenter
        extends BaseViewSourcePresenter<DeviceUserInfo, BandUserInfoDataSource, BandUpdateUserInfoContract.View>
        implements BandUpdateUserInfoContract.Presenter {

    public BandUpdateUserInfoPresenter(BandUpdateUserInfoContract.View view) {
        super(new BandUserInfoRepository(), view);
    }

    @Override
    protected void requestData() {
        BandHelper.getDeviceUserInfo(Factory.app().getAddress());
    }

    @Override
    public void onDataLoaded(List<DeviceUserInfo> deviceUserInfos) {
        super.onDataLoaded(deviceUserInfos);
        // Null or empty results stop here, so neither Setting nor the view changes.
        if (deviceUserInfos == null || deviceUserInfos.size() == 0) {
            return;
        }
        final BandUpdateUserInfoContract.View view = getView();
        if (view == null) {
            return;
        }

        // Only the first card is used below, for both the stored distance unit and the view.
        final List<BandUserInfoCard> bandUserInfoCards = new ArrayList<>();
        for (DeviceUserInfo info : deviceUserInfos) {
            bandUserInfoCards.add(info.build());
        }
        // The distance unit is stored before the view update is posted, so the setting is already
        // current when notifyUpdate runs.
        Setting.setW20DisUnit(bandUserInfoCards.get(0).getDistanceUnit());

        Run.onUiAsync(() -> view.notifyUpdate(bandUserInfoCards.get(0)));
    }

    @Override
    public void updateSportTarget(int target) {
        BandUserInfoModel userInfoModel = new BandUserInfoModel();
        userInfoModel.setSportTarget(target);
        userInfoModel.setDeviceMac(Factory.app().getAddress());

        BandHelper.updateDeviceUserInfo(userInfoModel);
    }

    @Override
    public void updateSleepPreference(int startHour, int startMin, int endHour, int endMin) {
        BandUserInfoModel userInfoModel = new BandUserInfoModel();
        userInfoModel.setSleepStartHour(startHour);
        userInfoModel.setSleepStartMin(startMin);
        userInfoModel.setSleepEndHour(endHour);
        userInfoModel.setSleepEndMin(endMin);
        userInfoModel.setDeviceMac(Factory.app().getAddress());

        BandHelper.updateDeviceUserInfo(userInfoModel);
    }

    @Override
    public void updateUtil(int distance, int weight, int temp) {
        BandUserInfoModel userInfoModel = new BandUserInfoModel();
        // -1 marks a unit as unchanged; e.g. updateUtil(1, -1, -1) sets only the distance unit,
        // leaving weight and temperature unset in the model.
        if (distance != -1) {
            userInfoModel.setDistanceUnit(distance);
        }
        if (weight != -1) {
            userInfoModel.setWeightUnit(weight);
        }
        if (temp != -1) {
            userInfoModel.setTemperatureUnit(temp);
        }
        userInfoModel.setDeviceMac(Factory.app().getAddress());

        BandHelper.updateDeviceUserInfo(userInfoModel);
    }

    @Override
    public void updateTime(int timeSystem) {
        // Only the time system and the address are set, so the request carries no other user-info
        // field.
        BandUserInfoModel userInfoModel = new BandUserInfoModel();
        userInfoModel.setTimeSystem(timeSystem);
        userInfoModel.setDeviceMac(Factory.app().getAddress());

        BandHelper.updateDeviceUserInfo(userInfoModel);
    }
}
