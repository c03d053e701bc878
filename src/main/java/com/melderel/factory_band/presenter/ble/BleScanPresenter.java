/*
 * Runs a Bluetooth scan through BleManager and hands each scanned device to the view on the UI
 * thread, after stopping any scan the shared BluetoothHelper already has running.
 */
package com.melderel.factory_band.presenter.ble;

import com.melderel.com.factory.data.helper.BluetoothHelper;
import com.melderel.com.factory.presenter.BasePresenter;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;

import java.util.List;

import net.qiujuer.genius.kit.handler.Run;

public class BleScanPresenter extends BasePresenter<BleScanContract.View> implements BleScanContract.Presenter {
    public BleScanPresenter(BleScanContract.View mView) {
        super(mView);
    }

    @Override
    public void startScan() {
        // An earlier scan is stopped first so that two scans are not running at once.
        if(BluetoothHelper.getInstance().isScanning()){
            BluetoothHelper.getInstance().stopScan();
        }
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {

            }

            @Override
            public void onScanning(final BleDevice result) {
                final BleScanContract.View view = getView();
                if (view == null) {
                    return;
                }
                Run.onUiAsync(()->view.deviceFind(result.getDevice()));
            }

            @Override
            public void onScanStarted(boolean success) {

            }
        });
    }

    @Override
    public void stopScan() {
        // Does nothing when no scan is running.
        if(BluetoothHelper.getInstance().isScanning()){
            BluetoothHelper.getInstance().stopScan();
        }
    }
}
