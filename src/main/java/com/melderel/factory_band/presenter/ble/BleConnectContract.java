/*
 * Contract for the Bluetooth connection screen: the presenter connects, disconnects and checks the
 * link by MAC, and the view gets one callback for each connection stage.
 */
package com.melderel.factory_band.presenter.ble;

import android.bluetooth.BluetoothDevice;

import com.melderel.com.factory.presenter.BaseContract;

public interface BleConnectContract {

    interface Presenter extends BaseContract.Presenter{
        void connect(String mac);
        void disconnect();
        boolean isConnected(String mac);
        /**
         * The presenter returns null when nothing is connected.
         */
        BluetoothDevice getCurrentConnectedDevice();
    }

    interface View extends BaseContract.View<Presenter>{
        /**
         * 开始连接
         */
        void startConnect();

        /**
         * 连接成功
         */
        void connected(BluetoothDevice device);

        /**
         * 已断开
         */
        void disconnected();

        /**
         * 正在连接
         */
        void connecting();

        /**
         * 连接失败
         */
        void connectFail();
    }
}
