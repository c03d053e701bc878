/*
 * Wraps the FastBle BleManager singleton to scan for, connect to and exchange data with one BLE
 * device at a time, reporting each stage as an EventBus MessageEvent. scanAndConnect stores a
 * target MAC in a static field, and the scan callback stops scanning and connects once that MAC is
 * seen; a device named "DfuTarg" instead ends the scan and is posted as needing an update. After a
 * non-"DfuTarg" connection succeeds, its MAC is saved and notifications are opened, with incoming
 * data and write completions forwarded to one static listener. Service and characteristic UUIDs
 * come from getUUID based on the device name, and a disconnect the app did not start triggers
 * scanAndConnect again with the stored MAC.
 */
package com.melderel.com.factory.data.helper;

import android.bluetooth.BluetoothGatt;

import com.melderel.com.common.Common;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.persistence.Setting;
import com.melderel.util.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class BluetoothHelper {

    /**
     * Created lazily by getInstance; the static callbacks below call back into the helper through
     * this field.
     */
    private static BluetoothHelper instance;

    /**
     * Target MAC shared by scanAndConnect, the scan callback and the reconnect in onDisConnected;
     * it is kept after connecting, so a passive disconnect rescans for the same device.
     */
    private static String needConnectDeviceMac;

    /**
     * Only one listener is held; a new call to setNotifyByteListener replaces the old one, and
     * with null the notify and write data are dropped.
     */
    private static OnNotifyByteListener mListener;

    public static BluetoothHelper getInstance() {
        if (instance == null) {
            synchronized (BluetoothHelper.class) {
                if (instance == null)
                    instance = new BluetoothHelper();
            }
        }
        return instance;
    }

    /**
     * Applies the BleManager settings once, when the singleton is built: up to 5 reconnect
     * attempts 2000 ms apart, 20-byte write split size, 10000 ms connect timeout, at most one
     * connection and a 5000 ms operation timeout.
     */
    private BluetoothHelper() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(0)              // 扫描超时时间，0 表示不超时
                .build();

        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(5, 2000)
                .setSplitWriteNum(20)
                .setConnectOverTime(10000)
                .setMaxConnectCount(1)
                .setOperateTimeout(5000)
                .initScanRule(scanRuleConfig);
    }

    public boolean isSupport() {
        return BleManager.getInstance().isSupportBle();
    }

    public boolean isEnableBluetooth() {
        return BleManager.getInstance().isBlueEnable();
    }

    public void enableBluetooth() {
        BleManager.getInstance().enableBluetooth();
    }

    public boolean isConnected(String needConnectDeviceMac) {
        return BleManager.getInstance().isConnected(needConnectDeviceMac);
    }

    public boolean isConnected(BleDevice bleDevice) {
        return BleManager.getInstance().isConnected(bleDevice);
    }

    /**
     * With the max connect count set to 1, the first connected device is treated as the current
     * one; returns null when nothing is connected.
     */
    public BleDevice getCurrentConnect() {
        List<BleDevice> bleDevices = BleManager.getInstance().getAllConnectedDevice();
        if (bleDevices != null && bleDevices.size() > 0) {
            return bleDevices.get(0);
        }
        return null;
    }

    public boolean isScanning() {
        return BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING;
    }

    /**
     * Cancels a running scan first, so every call starts a fresh scan reporting to scanCallback;
     * with no timeout, the scan runs until stopScan is called.
     */
    public void scan() {
        if (isScanning()) stopScan();
        BleManager.getInstance().scan(scanCallback);
    }

    public void stopScan() {
        BleManager.getInstance().cancelScan();
    }

    public void scanAndConnect(String needConnectDeviceMac) {
        // When Bluetooth is off, the call ends with a toast and the stored target MAC is left
        // unchanged.
        if (!isEnableBluetooth()) {
            ToastUtils.showShort("蓝牙未打开！");
            return;
        }
        BluetoothHelper.needConnectDeviceMac = needConnectDeviceMac;
        scan();
    }

    /**
     * 搜索到后去链接，有可能是 W20 ，有可能是 DfuTarg
     *
     * @param mac 需要连接的 MAC 地址
     */
    public void connect(String mac) {
        if (isScanning()) stopScan();
        // An already connected MAC only re-posts CONNECTED with the current device; otherwise
        // every existing connection is dropped before the new connect, matching the one-connection
        // limit.
        if (isConnected(mac)) {
            EventBus.getDefault().post(new MessageEvent(Common.MessageID.CONNECTED, getCurrentConnect().getDevice()));
            return;
        } else {
            disconnect();
            BleManager.getInstance().connect(mac, connectCallback);
        }
    }

    private void connect(BleDevice bleDevice) {
        connect(bleDevice.getMac());
    }

    public void disconnect() {
        BleManager.getInstance().disconnectAllDevice();
    }


    /**
     * Subscribes to the third UUID from getUUID (index 2) inside the service at index 0.
     */
    private void notify(BleDevice bleDevice) {
        String[] uuidArr = getUUID(bleDevice.getName());
        BleManager.getInstance().notify(
                bleDevice,
                uuidArr[0],
                uuidArr[2],
                notifyCallback);
    }

    /**
     * 发送写入数据
     */
    public void write(byte[] bytes) {
        // Defaults to writing with a response.
        write(bytes, true);
    }

    /**
     * 发送写入数据
     */
    public void write(byte[] bytes, boolean isNeedResponse) {
        // With no connected device the bytes are dropped and no callback fires; the write goes to
        // the second UUID (index 1), and isNeedResponse drives both the flag argument and the
        // interval, 500 when true and 0 when false.
        if (getCurrentConnect() != null) {
            BleDevice bleDevice = getCurrentConnect();
            String[] uuidArr = getUUID(bleDevice.getName());
            BleManager.getInstance().write(
                    bleDevice,
                    uuidArr[0],
                    uuidArr[1],
                    bytes,
                    false,
                    isNeedResponse,
                    isNeedResponse ? 500 : 0,
                    writeCallback);
        }
    }

    public DeviceModel getDeviceMode(String deviceName) {
        // Matching is by substring; a null deviceName gives UN_KNOW. Example: "Wearbuds-Band 01"
        // gives W20.
        if (deviceName == null) return DeviceModel.UN_KNOW;
        if (deviceName.contains("Wearbuds-Band")) return DeviceModel.W20;
        else if (deviceName.contains("DfuTarg")) return DeviceModel.W20_DFU;
        else return DeviceModel.UN_KNOW;
    }

    /**
     * Returns {service, write characteristic, notify characteristic}; notify reads indexes 0 and 2
     * and write reads 0 and 1. A name matching neither model falls back to the same set as W20, so
     * only a "DfuTarg" name selects the second set.
     */
    private String[] getUUID(String deviceName) {
        String mCustomService, mCharacteristicRead, mCharacteristicNotify;
        switch (getDeviceMode(deviceName)) {
            case W20:
                mCustomService = "0000FF21-0000-1000-8000-00805F9B34FB";
                mCharacteristicRead = "0000FF22-0000-1000-8000-00805F9B34FB";
                mCharacteristicNotify = "0000FF23-0000-1000-8000-00805F9B34FB";
                break;
            case W20_DFU:
                mCustomService = "0000FE59-0000-1000-8000-00805F9B34FB";
                mCharacteristicRead = "8EC90002-F315-4F60-9FB8-838830DAEA50";
                mCharacteristicNotify = "8EC90001-F315-4F60-9FB8-838830DAEA50";
                break;
            default:
                mCustomService = "0000FF21-0000-1000-8000-00805F9B34FB";
                mCharacteristicRead = "0000FF22-0000-1000-8000-00805F9B34FB";
                mCharacteristicNotify = "0000FF23-0000-1000-8000-00805F9B34FB";
        }
        return new String[]{mCustomService, mCharacteristicRead, mCharacteristicNotify};
    }


    public void setNotifyByteListener(OnNotifyByteListener listener) {
        mListener = listener;
    }

    public interface OnNotifyByteListener {
        void onWriteSuccess(byte[] data);

        void onCharacteristicChanged(byte[] data);
    }

    private static BleScanCallback scanCallback = new BleScanCallback() {
        @Override
        public void onScanStarted(boolean success) {
        }

        @Override
        public void onScanning(BleDevice result) {
            // The "DfuTarg" check runs before the MAC match, so such a device is reported with its
            // MAC and never auto-connected, even when its MAC is the target.
            if (Objects.equals(result.getName(), "DfuTarg")) {
                instance.stopScan();
                EventBus.getDefault().post(new MessageEvent(Common.MessageID.W20_FIND_NEED_UPDATE, result.getMac()));
                return;
            }
            // Objects.equals is false when no target MAC is stored, so scanning then continues
            // without connecting.
            if (Objects.equals(needConnectDeviceMac, result.getMac())) {
                instance.stopScan();
                instance.connect(needConnectDeviceMac);
            }
        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
        }
    };

    private static BleGattCallback connectCallback = new BleGattCallback() {

        @Override
        public void onStartConnect() {
            EventBus.getDefault().post(new MessageEvent(Common.MessageID.START_CONNECT, null));
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            EventBus.getDefault().post(new MessageEvent(Common.MessageID.CONNECT_FAIL, null));
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            EventBus.getDefault().post(new MessageEvent(Common.MessageID.CONNECTED, bleDevice.getDevice()));
            // A "DfuTarg" connection is announced but is neither saved as the last device nor
            // subscribed for notifications.
            if (!Objects.equals(bleDevice.getName(), "DfuTarg")) {
                Setting.setLastConnectDeviceMac(bleDevice.getMac());
                instance.notify(bleDevice);
            }
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            EventBus.getDefault().post(new MessageEvent(Common.MessageID.DISCONNECTED, isActiveDisConnected));
            // Only passive disconnects reconnect; connect() first calls disconnect(), so switching
            // devices goes through this callback.
            if (!isActiveDisConnected) {
                instance.scanAndConnect(needConnectDeviceMac);
            }
        }

    };

    private static BleNotifyCallback notifyCallback = new BleNotifyCallback() {
        @Override
        public void onNotifySuccess() {
            EventBus.getDefault().post(new MessageEvent(Common.MessageID.NOTIFY_OPEN, null));
        }

        @Override
        public void onNotifyFailure(BleException exception) {
            // A failure to open notifications ends the connection instead of leaving it half set
            // up.
            instance.disconnect();
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            if (mListener != null) {
                mListener.onCharacteristicChanged(data);
            }
        }
    };

    private static BleWriteCallback writeCallback = new BleWriteCallback() {
        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            // Called for each packet written; only the bytes of that packet reach the listener,
            // and current and total are ignored.
            if (mListener != null) {
                mListener.onWriteSuccess(justWrite);
            }
        }

        @Override
        public void onWriteFailure(BleException exception) {

        }
    };

    /**
     * Values returned by getDeviceMode from the device name; getUUID selects its UUID set by them.
     */
    public enum DeviceModel {
        UN_KNOW, W20, W20_DFU
    }
}
