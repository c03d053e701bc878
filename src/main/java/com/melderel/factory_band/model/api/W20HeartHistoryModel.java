/*
 * Holds one heart-rate reading for a device MAC at a time index, with plain accessors; timeIndex
 * is a long here, whereas the push heart model keeps an Integer index beside twelve readings.
 */
package com.melderel.factory_band.model.api;

public class W20HeartHistoryModel {

    private String deviceMac;
    private long timeIndex;
    private int hrValue;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public long getTimeIndex() {
        return timeIndex;
    }

    public void setTimeIndex(long timeIndex) {
        this.timeIndex = timeIndex;
    }

    public int getHrValue() {
        return hrValue;
    }

    public void setHrValue(int hrValue) {
        this.hrValue = hrValue;
    }
}
