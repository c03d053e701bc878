package com.melderel.factory_band.model.api;

import com.melderel.factory_band.model.db.SportWithGPSInfo;

/**
 * Response item for a W20 training record: the fields W20TrainingModel uploads, with the record id
 * and owner. build maps it onto the same SportWithGPSInfo entity as the W10 records.
 */
public class W20TrainingListRspModel {

    private Object createdBy;
    private Object createdDate;
    private Object updatedBy;
    private Object updateDate;
    private int id;
    private String userId;
    private String deviceMac;
    private int recordIndex;
    private int exerciseType;
    /**
     * Start of the training in ms; exerciseTime is its duration in seconds.
     */
    private long startDate;
    private int exerciseTime;
    private int totalStep;
    private int exerciseKal;
    private int exerciseDis;
    private int hrMin;
    private int hrMax;
    private int hrAge;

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

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getRecordIndex() {
        return recordIndex;
    }

    public void setRecordIndex(int recordIndex) {
        this.recordIndex = recordIndex;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public int getExerciseTime() {
        return exerciseTime;
    }

    public void setExerciseTime(int exerciseTime) {
        this.exerciseTime = exerciseTime;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }

    public int getExerciseKal() {
        return exerciseKal;
    }

    public void setExerciseKal(int exerciseKal) {
        this.exerciseKal = exerciseKal;
    }

    public int getExerciseDis() {
        return exerciseDis;
    }

    public void setExerciseDis(int exerciseDis) {
        this.exerciseDis = exerciseDis;
    }

    public int getHrMin() {
        return hrMin;
    }

    public void setHrMin(int hrMin) {
        this.hrMin = hrMin;
    }

    public int getHrMax() {
        return hrMax;
    }

    public void setHrMax(int hrMax) {
        this.hrMax = hrMax;
    }

    public int getHrAge() {
        return hrAge;
    }

    public void setHrAge(int hrAge) {
        this.hrAge = hrAge;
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
            sportWithGPSInfo.setDeviceMac(this.deviceMac);
            sportWithGPSInfo.setType(this.exerciseType);
            sportWithGPSInfo.setStartTime(this.startDate);
            sportWithGPSInfo.setEndTime(this.startDate + this.exerciseTime * 1000L);
            sportWithGPSInfo.setTotalTime(this.exerciseTime);
            sportWithGPSInfo.setTotalDis(this.exerciseDis);
            sportWithGPSInfo.setTotalCal(this.exerciseKal);
        }
        return sportWithGPSInfo;
    }
}
