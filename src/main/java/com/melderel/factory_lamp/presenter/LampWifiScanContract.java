/*
 * Declares how the Wi-Fi picker screen works with its presenter: the presenter scans and switches
 * Wi-Fi on, and the view receives the scan results and the network currently joined.
 */
package com.melderel.factory_lamp.presenter;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import com.melderel.com.factory.presenter.BaseContract;

import java.util.List;

public interface LampWifiScanContract {
    interface View extends BaseContract.View<LampWifiScanContract.Presenter> {
        void wifiGet(List<ScanResult> scanResults);

        void currentConnectWifi(WifiInfo wifiInfo);
    }

    interface Presenter extends BaseContract.Presenter {
        void startScan();

        void stopScan();

        void openWlan();
    }
}
