/*
 * Declares how the screen that sends Wi-Fi credentials to a lamp works with its presenter: the
 * presenter starts or cancels the broadcast, and the view receives the device id and then success
 * or failure.
 */
package com.melderel.factory_lamp.presenter;

import com.melderel.com.factory.presenter.BaseContract;

public interface LampDisplayNetworkContract {
    interface View extends BaseContract.View<LampDisplayNetworkContract.Presenter> {
        void displaySuccess();

        void displayFail();

        void deviceIdGet(String userDeviceId);
    }

    interface Presenter extends BaseContract.Presenter {
        void startBroadcast(String ssid, String bssid, String password);

        void cancelBroadcast();
    }
}
