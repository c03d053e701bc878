package com.melderel.factory_band.model.api;

/**
 * 久坐提醒的返回数据: the stored SedentaryModel with its record id, owner and audit fields.
 */
public class SedentaryRspModel {
    private Object createdBy;
    private Object createdDate;
    private Object updatedBy;
    private Object updateDate;
    private int id;
    private String userId;
    private String deviceMac;
    private boolean sedentarySwitch;
    private int sedentaryCycle;
    private int sedentaryTime;
    private int sportsThreshold;
    private int startTimeHour;
    private int startTimeMin;
    private int endTimeHour;
    private int endTimeMin;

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

    public boolean isSedentarySwitch() {
        return sedentarySwitch;
    }

    public void setSedentarySwitch(boolean sedentarySwitch) {
        this.sedentarySwitch = sedentarySwitch;
    }

    public int getSedentaryCycle() {
        return sedentaryCycle;
    }

    public void setSedentaryCycle(int sedentaryCycle) {
        this.sedentaryCycle = sedentaryCycle;
    }

    public int getSedentaryTime() {
        return sedentaryTime;
    }

    public void setSedentaryTime(int sedentaryTime) {
        this.sedentaryTime = sedentaryTime;
    }

    public int getSportsThreshold() {
        return sportsThreshold;
    }

    public void setSportsThreshold(int sportsThreshold) {
        this.sportsThreshold = sportsThreshold;
    }

    public int getStartTimeHour() {
        return startTimeHour;
    }

    public void setStartTimeHour(int startTimeHour) {
        this.startTimeHour = startTimeHour;
    }

    public int getStartTimeMin() {
        return startTimeMin;
    }

    public void setStartTimeMin(int startTimeMin) {
        this.startTimeMin = startTimeMin;
    }

    public int getEndTimeHour() {
        return endTimeHour;
    }

    public void setEndTimeHour(int endTimeHour) {
        this.endTimeHour = endTimeHour;
    }

    public int getEndTimeMin() {
        return endTimeMin;
    }

    public void setEndTimeMin(int endTimeMin) {
        this.endTimeMin = endTimeMin;
    }
}
