// Replacement of FastBle (com.clj.fastble, not served), written from its callers in this tree.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * A device seen by a scan or named by a connect. The name is the advertised one (null when the
 * device was never seen); getDevice() is null without a Bluetooth adapter.
 */
public class BleDevice {
    private final BluetoothDevice device;
    private final String name;
    private final String mac;

    public BleDevice(BluetoothDevice device, String name, String mac) {
        this.device = device;
        this.name = name;
        this.mac = mac;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    @Override
    public String toString() {
        return "BleDevice{name='" + name + "', mac='" + mac + "'}";
    }
}
