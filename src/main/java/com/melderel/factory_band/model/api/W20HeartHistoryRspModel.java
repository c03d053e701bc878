package com.melderel.factory_band.model.api;

/**
 * One stored heart rate history point, as the server pages it back: W20HeartHistoryModel's fields
 * (timeIndex in ms) with the record id and owner.
 */
public class W20HeartHistoryRspModel extends W20HeartHistoryModel {
    private int id;
    private String userId;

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
}
