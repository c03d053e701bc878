package com.melderel.factory_band.model.api;

/**
 * 心率计划的返回数据: the stored HeartSettingModel with its record id, owner and audit fields.
 * The switches and warnValue stay boxed, as in HeartSettingModel, so an unset one is null.
 */
public class HeartSettingRspModel {
    private Object createdBy;
    private Object createdDate;
    private Object updatedBy;
    private Object updateDate;
    private int id;
    private String userId;
    private String deviceMac;
    private Boolean hrSwitch;
    private Boolean warnSwitch;
    private Integer warnValue;
    private Boolean daySwitch;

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

    public Boolean getHrSwitch() {
        return hrSwitch;
    }

    public void setHrSwitch(Boolean hrSwitch) {
        this.hrSwitch = hrSwitch;
    }

    public Boolean getWarnSwitch() {
        return warnSwitch;
    }

    public void setWarnSwitch(Boolean warnSwitch) {
        this.warnSwitch = warnSwitch;
    }

    public Integer getWarnValue() {
        return warnValue;
    }

    public void setWarnValue(Integer warnValue) {
        this.warnValue = warnValue;
    }

    public Boolean getDaySwitch() {
        return daySwitch;
    }

    public void setDaySwitch(Boolean daySwitch) {
        this.daySwitch = daySwitch;
    }
}
