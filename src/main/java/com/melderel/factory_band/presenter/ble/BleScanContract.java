/*
 * Contract for the scan screen: the presenter starts and stops a Bluetooth scan, and the view
 * receives each device found.
 */
package com.melderel.factory_band.presenter.ble;

import android.bluetooth.BluetoothDevice;

import com.melderel.com.factory.presenter.BaseContract;

public interface BleScanContract {

    interface Presenter extends BaseContract.Presenter{
        /**
         * 开始扫描
         */
        void startScan();

        /**
         * 停止扫描
         */
        void stopScan();
    }

    interface View extends BaseContract.View<Presenter>{
        /**
         * 发现设备
         */
        void deviceFind(BluetoothDevice device);
    }
}
