/*
 * The presenter deletes a bound device or renames the current one; the view hears of deletion
 * success and gets a version string.
 */
package com.melderel.factory_band.presenter.setting;

import com.melderel.com.factory.presenter.BaseContract;

public interface BandSettingContract {
    interface View extends BaseContract.View<Presenter> {
        void deleteSuccess();
        void newVersion(String version);
    }

    interface Presenter extends BaseContract.Presenter {
        void deleteDevice(String deviceMac);
        void updateDeviceName(String deviceName);
    }
}
