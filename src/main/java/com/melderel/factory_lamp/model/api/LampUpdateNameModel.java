/*
 * Pairs the MAC that picks the lamp with its new name; both are plain strings, unchecked, and null
 * until set.
 */
package com.melderel.factory_lamp.model.api;

/**
 * Request body for renaming a lamp.
 */
public class LampUpdateNameModel {

    private String deviceMac;
    private String deviceName;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
