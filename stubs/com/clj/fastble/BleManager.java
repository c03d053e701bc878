// Replacement of FastBle (com.clj.fastble, not served), written from its callers in this tree.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Scan, connect, notify and write over the devices of BleRadio. Adapter state (supported,
 * enabled) comes from Android's BluetoothAdapter. All callbacks run on the main thread.
 */
public class BleManager {
    private static final String TAG = "FastBle";
    private static final Object CONNECT_TOKEN = new Object();

    private static BleManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application context;
    private BluetoothAdapter bluetoothAdapter;

    private boolean enableLog;
    private int reConnectCount = 0;
    private long reConnectInterval = 5000;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000;
    private int maxConnectCount = 7;
    /**
     * Kept for notify and write; BleRadio peripherals answer at once, so it never elapses.
     */
    private int operateTimeout = 5000;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();

    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;
    private int scanSession;
    private final List<BleDevice> scanResults = new ArrayList<>();

    /**
     * Connected devices by upper-case MAC, oldest first.
     */
    private final Map<String, Link> links = new LinkedHashMap<>();

    private static class Link {
        final BleDevice device;
        final BleRadio.Peripheral peripheral;
        final BleGattCallback callback;

        Link(BleDevice device, BleRadio.Peripheral peripheral, BleGattCallback callback) {
            this.device = device;
            this.peripheral = peripheral;
            this.callback = callback;
        }
    }

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    /**
     * A new Application is a new process: no scan or link of an earlier one is kept.
     */
    public synchronized void init(Application app) {
        if (app != null && app != context) {
            context = app;
            BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = manager == null ? null : manager.getAdapter();
            links.clear();
            scanState = BleScanState.STATE_IDLE;
            scanCallback = null;
        }
    }

    public BleManager enableLog(boolean enable) {
        this.enableLog = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        // FastBle lowers a count above 10 to 10; this stub has no upper bound and raises a
        // negative count to 0.
        this.reConnectCount = Math.max(count, 0);
        this.reConnectInterval = Math.max(interval, 0);
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) {
            this.splitWriteNum = num;
        }
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        this.connectOverTime = time > 0 ? time : 100;
        return this;
    }

    public BleManager setMaxConnectCount(int count) {
        // FastBle lowers a count above 7 to 7; this stub has no upper bound and raises counts
        // below 1 to 1.
        this.maxConnectCount = Math.max(count, 1);
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        this.operateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRuleConfig = config;
    }

    public boolean isSupportBle() {
        return context != null && bluetoothAdapter != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public void enableBluetooth() {
        if (bluetoothAdapter != null) {
            bluetoothAdapter.enable();
        }
    }

    // ---------------------------------------------------------------- scan

    public synchronized BleScanState getScanSate() {
        return scanState;
    }

    public synchronized void scan(final BleScanCallback callback) {
        if (!isBlueEnable() || scanState == BleScanState.STATE_SCANNING) {
            log("scan refused: " + (isBlueEnable() ? "already scanning" : "Bluetooth not enabled"));
            handler.post(() -> callback.onScanStarted(false));
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        scanCallback = callback;
        scanResults.clear();
        final int session = ++scanSession;
        handler.post(() -> callback.onScanStarted(true));
        // Devices come from BleRadio's in-range list in this stub, where FastBle runs an Android
        // Bluetooth LE scan.
        for (BleRadio.Peripheral peripheral : BleRadio.inRange()) {
            onPeripheralFound(peripheral);
        }
        long timeOut = scanRuleConfig.getScanTimeOut();
        if (timeOut > 0) {
            handler.postDelayed(() -> finishScan(session), timeOut);
        }
    }

    public synchronized void cancelScan() {
        finishScan(scanSession);
    }

    private synchronized void finishScan(int session) {
        if (scanState != BleScanState.STATE_SCANNING || session != scanSession) {
            return;
        }
        scanState = BleScanState.STATE_IDLE;
        final BleScanCallback callback = scanCallback;
        final List<BleDevice> results = new ArrayList<>(scanResults);
        scanCallback = null;
        handler.post(() -> callback.onScanFinished(results));
    }

    private synchronized boolean isScanning(int session) {
        return scanState == BleScanState.STATE_SCANNING && session == scanSession;
    }

    /**
     * A device came in range, or is in range when a scan starts: reported once per scan.
     */
    synchronized void onPeripheralFound(BleRadio.Peripheral peripheral) {
        if (scanState != BleScanState.STATE_SCANNING) {
            return;
        }
        for (BleDevice seen : scanResults) {
            if (BleRadio.key(seen.getMac()).equals(BleRadio.key(peripheral.getMac()))) {
                return;
            }
        }
        final BleDevice device = toBleDevice(peripheral.getMac(), peripheral.getName());
        scanResults.add(device);
        final BleScanCallback callback = scanCallback;
        final int session = scanSession;
        // A result still queued when the scan stops is dropped.
        handler.post(() -> {
            if (isScanning(session)) {
                callback.onScanning(device);
            }
        });
    }

    // ---------------------------------------------------------------- connect

    public void connect(String mac, final BleGattCallback callback) {
        BleRadio.Peripheral peripheral = BleRadio.find(mac);
        final BleDevice device = toBleDevice(mac, peripheral == null ? null : peripheral.getName());
        handler.post(callback::onStartConnect);
        postConnect(() -> attemptConnect(device, callback, reConnectCount), 0);
    }

    /**
     * A device out of range does not answer: the attempt fails after the connect time-out and is
     * retried reConnectCount times, reConnectInterval apart.
     */
    private void attemptConnect(final BleDevice device, final BleGattCallback callback, final int retriesLeft) {
        if (!isBlueEnable()) {
            callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enabled"));
            return;
        }
        if (link(device, callback)) {
            return;
        }
        postConnect(() -> {
            if (link(device, callback)) {
                return;
            }
            if (retriesLeft > 0) {
                log("connect " + device.getMac() + " timed out, retrying");
                postConnect(() -> attemptConnect(device, callback, retriesLeft - 1), reConnectInterval);
            } else {
                callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_TIMEOUT, "connect time out"));
            }
        }, connectOverTime);
    }

    private void postConnect(Runnable runnable, long delay) {
        handler.postAtTime(runnable, CONNECT_TOKEN, SystemClock.uptimeMillis() + delay);
    }

    private boolean link(BleDevice named, BleGattCallback callback) {
        BleRadio.Peripheral peripheral = BleRadio.find(named.getMac());
        if (peripheral == null) {
            return false;
        }
        // Once linked, the device's name is known even when no scan had seen it.
        BleDevice device = new BleDevice(named.getDevice(), peripheral.getName(), named.getMac());
        Link same, oldest = null;
        synchronized (this) {
            same = links.remove(BleRadio.key(device.getMac()));
            if (links.size() >= maxConnectCount) {
                oldest = links.remove(links.keySet().iterator().next());
            }
            links.put(BleRadio.key(device.getMac()), new Link(device, peripheral, callback));
        }
        // A second connect to a linked device replaces its link; above the maximum the oldest
        // link is dropped.
        if (same != null) {
            same.peripheral.onLinkChanged(false);
        }
        if (oldest != null) {
            dropLink(oldest, true);
        }
        peripheral.onLinkChanged(true);
        log("connected " + device);
        // The BluetoothGatt passed here is null in this stub; FastBle hands over the gatt of the
        // live connection.
        callback.onConnectSuccess(device, null, BluetoothGatt.GATT_SUCCESS);
        return true;
    }

    public synchronized boolean isConnected(String mac) {
        return mac != null && links.containsKey(BleRadio.key(mac));
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && isConnected(bleDevice.getMac());
    }

    public synchronized List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> devices = new ArrayList<>();
        for (Link link : links.values()) {
            devices.add(link.device);
        }
        return devices;
    }

    /**
     * Drops every link and every connect still pending; each dropped link reports an active
     * disconnect.
     */
    public void disconnectAllDevice() {
        handler.removeCallbacksAndMessages(CONNECT_TOKEN);
        List<Link> dropped;
        synchronized (this) {
            dropped = new ArrayList<>(links.values());
            links.clear();
        }
        for (Link link : dropped) {
            dropLink(link, true);
        }
    }

    /**
     * A connected device went out of range: a passive disconnect.
     */
    void onPeripheralLost(String mac) {
        Link link;
        synchronized (this) {
            link = links.remove(BleRadio.key(mac));
        }
        if (link != null) {
            dropLink(link, false);
        }
    }

    private void dropLink(final Link link, final boolean active) {
        link.peripheral.onLinkChanged(false);
        log("disconnected " + link.device + (active ? "" : " (lost)"));
        // The gatt argument is null in this stub, where FastBle passes the connection's
        // BluetoothGatt.
        handler.post(() -> link.callback.onDisConnected(active, link.device, null,
                active ? BluetoothGatt.GATT_SUCCESS : BluetoothGatt.GATT_FAILURE));
    }

    private synchronized Link currentLink(BleDevice device) {
        return device == null ? null : links.get(BleRadio.key(device.getMac()));
    }

    // ---------------------------------------------------------------- notify / write

    public void notify(final BleDevice bleDevice, String serviceUuid, String notifyUuid,
                       final BleNotifyCallback callback) {
        final UUID service = UUID.fromString(serviceUuid);
        final UUID characteristic = UUID.fromString(notifyUuid);
        // Enabled on the main thread, so onNotifySuccess comes before the first value.
        handler.post(() -> {
            final Link link = currentLink(bleDevice);
            if (link == null) {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "device not connected"));
                return;
            }
            boolean enabled = link.peripheral.setNotify(service, characteristic, data -> {
                final byte[] value = data.clone();
                handler.post(() -> {
                    // Values that arrive after the link is gone are dropped.
                    if (currentLink(bleDevice) == link) {
                        callback.onCharacteristicChanged(value);
                    }
                });
            });
            if (enabled) {
                callback.onNotifySuccess();
            } else {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER,
                        "characteristic " + characteristic + " does not notify"));
            }
        });
    }

    /**
     * With split, data longer than the split size goes in packets of that size, interval ms
     * apart; each packet reports onWriteSuccess. sendNextWhenLastSuccess stops at a failed packet.
     */
    public void write(final BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data,
                      boolean split, final boolean sendNextWhenLastSuccess, final long intervalBetweenTwoPackage,
                      final BleWriteCallback callback) {
        if (data == null) {
            handler.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "data is null")));
            return;
        }
        final UUID service = UUID.fromString(serviceUuid);
        final UUID characteristic = UUID.fromString(writeUuid);
        final List<byte[]> packets = new ArrayList<>();
        if (split && data.length > splitWriteNum) {
            for (int i = 0; i < data.length; i += splitWriteNum) {
                packets.add(Arrays.copyOfRange(data, i, Math.min(i + splitWriteNum, data.length)));
            }
        } else {
            packets.add(data.clone());
        }
        handler.post(() -> writePacket(bleDevice, service, characteristic, packets, 0,
                sendNextWhenLastSuccess, intervalBetweenTwoPackage, callback));
    }

    private void writePacket(final BleDevice bleDevice, final UUID service, final UUID characteristic,
                             final List<byte[]> packets, final int index, final boolean sendNextWhenLastSuccess,
                             final long interval, final BleWriteCallback callback) {
        Link link = currentLink(bleDevice);
        if (link == null) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "device not connected"));
            return;
        }
        byte[] packet = packets.get(index);
        // Success is the peripheral's return value at once in this stub, where FastBle waits for
        // the GATT write callback.
        if (link.peripheral.write(service, characteristic, packet)) {
            callback.onWriteSuccess(index + 1, packets.size(), packet);
        } else {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT,
                    "write to " + characteristic + " refused"));
            if (sendNextWhenLastSuccess) {
                return;
            }
        }
        if (index + 1 < packets.size()) {
            handler.postDelayed(() -> writePacket(bleDevice, service, characteristic, packets, index + 1,
                    sendNextWhenLastSuccess, interval, callback), interval);
        }
    }

    // ---------------------------------------------------------------- helpers

    private BleDevice toBleDevice(String mac, String name) {
        android.bluetooth.BluetoothDevice device = null;
        if (bluetoothAdapter != null && mac != null && BluetoothAdapter.checkBluetoothAddress(BleRadio.key(mac))) {
            device = bluetoothAdapter.getRemoteDevice(BleRadio.key(mac));
        }
        return new BleDevice(device, name, mac);
    }

    private void log(String message) {
        if (enableLog) {
            Log.d(TAG, message);
        }
    }
}
