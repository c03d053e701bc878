package com.melderel.factory_lamp.model.api;

/**
 * Response of the bind notify query.
 */
public class LampBindStateRspModel {

    /**
     * 0 pending, 1 bound, 2 failed, 3 ask to retry, 4 go to the main page.
     */
    private int bindStatus;
    /**
     * Set once the lamp is bound.
     */
    private String deviceMac;

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }
}
