/*
 * Holds the serial number, model and MAC of one lamp as plain strings, with a getter and setter
 * for each; nothing is checked, and a field stays null until set.
 */
package com.melderel.factory_lamp.model.api;

/**
 * Response for the lamp detail query.
 */
public class LampDeviceInfoRspModel {

    private String deviceSn;
    private String deviceModel;
    private String deviceMac;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }
}
