package com.melderel.factory_band.model.api;

import com.melderel.factory_band.model.db.SportWithGPSInfo;

/**
 * Response item for a W20 training record: the fields W20TrainingModel uploads, with the record id
 * and owner. startDate is in ms, exerciseTime in seconds. build maps it onto the same
 * SportWithGPSInfo entity as the W10 records.
 */
public class W20TrainingListRspModel extends W20TrainingModel {

    private Object createdBy;
    private Object createdDate;
    private Object updatedBy;
    private Object updateDate;
    private int id;
    private String userId;

    /**
     * Cache for build. It has no accessor, so only a new response object resets it.
     */
    private SportWithGPSInfo sportWithGPSInfo;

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

    /**
     * Creates the entity on the first call and returns the same instance on every later call, like
     * SportWithGPSListRspModel.build.
     */
    public SportWithGPSInfo build() {

        if (sportWithGPSInfo == null) {
            sportWithGPSInfo = new SportWithGPSInfo();

            // exerciseType goes to setType. The end time is the start plus the duration, which is
            // what the list and the CurrentInfo summary measure a training by.
            sportWithGPSInfo.setId(this.id);
            sportWithGPSInfo.setUserId(this.userId);
            sportWithGPSInfo.setDeviceMac(getDeviceMac());
            sportWithGPSInfo.setType(getExerciseType());
            sportWithGPSInfo.setStartTime(getStartDate());
            sportWithGPSInfo.setEndTime(getStartDate() + getExerciseTime() * 1000L);
            sportWithGPSInfo.setTotalTime(getExerciseTime());
            sportWithGPSInfo.setTotalDis(getExerciseDis());
            sportWithGPSInfo.setTotalCal(getExerciseKal());
        }
        return sportWithGPSInfo;
    }
}
