/*
 * Rename request body: deviceMac selects the bound device and deviceName is the new name. Both
 * stay null until set.
 */
package com.melderel.com.factory.model.api.device;

/**
 * 按 MAC 更新设备名称的实体
 */
public class UpdateDeviceModel {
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
