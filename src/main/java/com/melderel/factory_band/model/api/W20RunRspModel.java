/*
 * Holds one activity record whose time is split into year, month, day and hour, plus audit fields,
 * and turns it into a W20RunInfo through build(). build() creates the record once, fills it from a
 * subset of the fields and caches it, so later setter calls do not reach a record that was already
 * built. The device model on the built record is always the literal W20, whatever this object
 * holds.
 */
package com.melderel.factory_band.model.api;

import com.melderel.factory_band.model.db.W20RunInfo;

public class W20RunRspModel {
    /**
     * The audit fields are typed Object, so they take whatever value is set, including null;
     * build() copies none of them.
     */
    private Object createdBy;
    private Object createdDate;
    private Object updatedBy;
    private Object updateDate;
    /**
     * id is held here but is not passed to the built record.
     */
    private int id;
    private String userId;
    private String deviceMac;
    private int recordYear;
    private int recordMonth;
    private int recordDay;
    private int recordHour;
    private int runStep;
    private int runTime;
    private int runDis;
    private int ridingTime;
    private int runKal;
    /**
     * ridingDis is held and exposed here, but build() does not set it on the record.
     */
    private int ridingDis;
    private int climbFloor;

    /**
     * Cache for build(); it is null until the first call and never cleared.
     */
    private W20RunInfo w20RunInfo;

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

    public int getRunStep() {
        return runStep;
    }

    public void setRunStep(int runStep) {
        this.runStep = runStep;
    }

    public int getRunTime() {
        return runTime;
    }

    public void setRunTime(int runTime) {
        this.runTime = runTime;
    }

    public int getRunDis() {
        return runDis;
    }

    public void setRunDis(int runDis) {
        this.runDis = runDis;
    }

    public int getRidingTime() {
        return ridingTime;
    }

    public void setRidingTime(int ridingTime) {
        this.ridingTime = ridingTime;
    }

    public int getRunKal() {
        return runKal;
    }

    public void setRunKal(int runKal) {
        this.runKal = runKal;
    }

    public int getRidingDis() {
        return ridingDis;
    }

    public void setRidingDis(int ridingDis) {
        this.ridingDis = ridingDis;
    }

    public int getClimbFloor() {
        return climbFloor;
    }

    public void setClimbFloor(int climbFloor) {
        this.climbFloor = climbFloor;
    }

    /**
     * Returns the same W20RunInfo on every call after the first, so edits made to the returned
     * record are seen by every later caller.
     */
    public W20RunInfo build() {

        // Example: with runStep set to 1200, build() copies 1200; calling setRunStep(1500) and
        // then build() again still returns the record holding 1200, since this block runs only
        // once.
        if (w20RunInfo == null) {
            w20RunInfo = new W20RunInfo();

            w20RunInfo.setUserId(userId);
            w20RunInfo.setDeviceMac(deviceMac);
            // The record-prefixed date parts feed the shorter setYear, setMonth, setDay and
            // setHour, and nothing checks their ranges.
            w20RunInfo.setYear(recordYear);
            w20RunInfo.setMonth(recordMonth);
            w20RunInfo.setDay(recordDay);
            w20RunInfo.setHour(recordHour);
            w20RunInfo.setRunStep(runStep);
            // Names change here: runKal feeds setRunCal and runDis feeds setRunDistance.
            w20RunInfo.setRunCal(runKal);
            w20RunInfo.setRunDistance(runDis);
            w20RunInfo.setRunTime(runTime);
            w20RunInfo.setRidingTime(ridingTime);
            w20RunInfo.setClimbFloor(climbFloor);
            // The device model is a fixed literal, not taken from any field.
            w20RunInfo.setDeviceModel("W20");
        }
        return w20RunInfo;
    }
}
