package com.melderel.factory_band.model.api;

import com.melderel.factory_band.model.db.W20WalkInfo;

/**
 * Walk record response for a W20 device: one hour of a day (recordHour 0 holds the day's total in
 * the week and month replies). The four audit fields are typed Object and build never reads them.
 */
public class W20WalkRspModel {
    private Object createdBy;
    private Object createdDate;
    private Object updatedBy;
    private Object updateDate;
    private int id;
    private String userId;
    private String deviceMac;
    private int recordYear;
    private int recordMonth;
    private int recordDay;
    private int recordHour;
    private int walkStep;
    private int walkTime;
    private int walkDis;
    private int walkKal;

    /**
     * Cache for build. It has no accessor, so only a new response object resets it.
     */
    private W20WalkInfo w20WalkInfo;

    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public Object getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Object updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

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

    public int getRecordYear() {
        return recordYear;
    }

    public void setRecordYear(int recordYear) {
        this.recordYear = recordYear;
    }

    public int getRecordMonth() {
        return recordMonth;
    }

    public void setRecordMonth(int recordMonth) {
        this.recordMonth = recordMonth;
    }

    public int getRecordDay() {
        return recordDay;
    }

    public void setRecordDay(int recordDay) {
        this.recordDay = recordDay;
    }

    public int getRecordHour() {
        return recordHour;
    }

    public void setRecordHour(int recordHour) {
        this.recordHour = recordHour;
    }

    public int getWalkStep() {
        return walkStep;
    }

    public void setWalkStep(int walkStep) {
        this.walkStep = walkStep;
    }

    public int getWalkTime() {
        return walkTime;
    }

    public void setWalkTime(int walkTime) {
        this.walkTime = walkTime;
    }

    public int getWalkDis() {
        return walkDis;
    }

    public void setWalkDis(int walkDis) {
        this.walkDis = walkDis;
    }

    public int getWalkKal() {
        return walkKal;
    }

    public void setWalkKal(int walkKal) {
        this.walkKal = walkKal;
    }

    /**
     * Creates the W20WalkInfo on the first call and returns the same instance afterwards. Setter
     * calls made after that do not update the cached entity.
     */
    public W20WalkInfo build() {

        if (w20WalkInfo == null) {
            w20WalkInfo = new W20WalkInfo();

            // walkKal maps to setWalkCal, walkDis to setWalkDistance, and recordYear to setYear;
            // month, day and hour follow the same pattern.
            w20WalkInfo.setUserId(userId);
            w20WalkInfo.setDeviceMac(deviceMac);
            w20WalkInfo.setYear(recordYear);
            w20WalkInfo.setMonth(recordMonth);
            w20WalkInfo.setDay(recordDay);
            w20WalkInfo.setHour(recordHour);
            w20WalkInfo.setWalkStep(walkStep);
            w20WalkInfo.setWalkCal(walkKal);
            w20WalkInfo.setWalkDistance(walkDis);
            w20WalkInfo.setWalkTime(walkTime);
            // As in W20RunRspModel, the response has no model field, so W20 is written.
            w20WalkInfo.setDeviceModel("W20");
        }
        return w20WalkInfo;
    }
}
