/*
 * Response bean with no behaviour of its own: it adds the server record's fields to the inherited
 * setting fields, each reached through a plain getter and setter.
 */
package com.melderel.factory_band.model.api;

/**
 * 心率计划的返回数据: the stored HeartSettingModel's fields with its record id, owner and audit
 * fields.
 */
public class HeartSettingRspModel extends HeartSettingModel {
    /**
     * These four are typed Object, so callers must check the runtime type before using any of them
     * as a date or a name.
     */
    private Object createdBy;
    private Object createdDate;
    private Object updatedBy;
    private Object updateDate;
    /**
     * Server record id; 0 until it is set.
     */
    private int id;
    private String userId;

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
}
