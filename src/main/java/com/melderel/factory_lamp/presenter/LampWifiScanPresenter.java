/*
 * Feeds the Wi-Fi picker screen. start reports the network already joined, and startScan switches
 * Wi-Fi on if needed before asking WlanHelper for the list. The list comes back through
 * onDataLoaded, since this presenter is the SuccessCallback.
 */
package com.melderel.factory_lamp.presenter;

import android.net.wifi.ScanResult;

import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.WlanHelper;
import com.melderel.com.factory.presenter.BasePresenter;

import java.util.List;

import net.qiujuer.genius.kit.handler.Run;

public class LampWifiScanPresenter extends BasePresenter<LampWifiScanContract.View>
        implements LampWifiScanContract.Presenter, DataSource.SuccessCallback<List<ScanResult>> {

    public LampWifiScanPresenter(LampWifiScanContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        // Nothing is reported when no network is joined; the helper is asked again when the view
        // call runs on the UI thread.
        if (WlanHelper.getConnectWIfi() != null) {
            LampWifiScanContract.View view = getView();
            if (view == null) return;
            Run.onUiAsync(() -> view.currentConnectWifi(WlanHelper.getConnectWIfi()));
        }
    }

    @Override
    public void startScan() {
        // A disabled radio is switched on first; the list request follows either way.
        if (!WlanHelper.isWifiEnable())
            openWlan();
        WlanHelper.getWIFIList(this);
    }

    @Override
    public void stopScan() {

    }

    @Override
    public void openWlan() {
        if (!WlanHelper.isWifiEnable())
            WlanHelper.enableWIFI();
    }

    @Override
    public void onDataLoaded(List<ScanResult> scanResult) {
        LampWifiScanContract.View view = getView();
        if (view == null) return;
        Run.onUiAsync(() -> view.wifiGet(scanResult));
    }
}
