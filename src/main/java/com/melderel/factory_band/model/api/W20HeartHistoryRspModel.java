package com.melderel.factory_band.model.api;

/**
 * One stored heart rate history point, as the server pages it back: W20HeartHistoryModel's fields
 * (timeIndex in ms) with the record id and owner.
 */
public class W20HeartHistoryRspModel {
    private int id;
    private String userId;
    private String deviceMac;
    private long timeIndex;
    private int hrValue;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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
