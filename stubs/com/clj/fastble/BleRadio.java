// Part of the replacement of FastBle (com.clj.fastble, not served): the seam to the radio.
package com.clj.fastble;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The devices in range. BleManager does not drive Android's Bluetooth stack: a scan reports the
 * peripherals registered here, a connect links to one of them, and writes and notifications go
 * through its channels. A simulated device registers itself with add() and leaves with remove()
 * (a connected one then reports a passive disconnect).
 */
public final class BleRadio {

    /**
     * One device in range, as the central sees it.
     */
    public interface Peripheral {
        String getName();

        /**
         * Bluetooth address, "AA:BB:CC:DD:EE:FF".
         */
        String getMac();

        /**
         * One packet written by the central. False when the device has no such characteristic or
         * refuses the write.
         */
        boolean write(UUID service, UUID characteristic, byte[] data);

        /**
         * Turns notifications of a characteristic on (sink not null) or off (null). False when the
         * device has no such characteristic.
         */
        boolean setNotify(UUID service, UUID characteristic, Sink sink);

        /**
         * The central linked to this device (true) or dropped the link (false); on false the
         * device forgets its sinks.
         */
        void onLinkChanged(boolean connected);
    }

    /**
     * Where a peripheral sends the values of a notifying characteristic.
     */
    public interface Sink {
        void onNotify(byte[] data);
    }

    private static final Map<String, Peripheral> nearby = new LinkedHashMap<>();

    private BleRadio() {
    }

    public static void add(Peripheral peripheral) {
        synchronized (nearby) {
            nearby.put(key(peripheral.getMac()), peripheral);
        }
        BleManager.getInstance().onPeripheralFound(peripheral);
    }

    public static void remove(String mac) {
        Peripheral gone;
        synchronized (nearby) {
            gone = nearby.remove(key(mac));
        }
        if (gone != null) {
            BleManager.getInstance().onPeripheralLost(mac);
        }
    }

    /**
     * Every device leaves range.
     */
    public static void clear() {
        for (Peripheral peripheral : inRange()) {
            remove(peripheral.getMac());
        }
    }

    static Peripheral find(String mac) {
        synchronized (nearby) {
            return mac == null ? null : nearby.get(key(mac));
        }
    }

    static List<Peripheral> inRange() {
        synchronized (nearby) {
            return new ArrayList<>(nearby.values());
        }
    }

    static String key(String mac) {
        return mac == null ? null : mac.toUpperCase(Locale.ROOT);
    }
}
