/*
 * A mutable holder for one training record. It has a string `deviceMac`, a `long` startDate and
 * nine `int` values, and each one has a plain getter and setter. No setter validates, converts or
 * rejects anything, so any range check on these values must happen where the object is filled or
 * read. The class defines no equals or hashCode, so two instances holding the same values compare
 * by identity only.
 */
package com.melderel.factory_band.model.api;

public class W20TrainingModel {

    private String deviceMac;
    private int recordIndex;
    private int exerciseType;
    /**
     * startDate is the only `long` field here, so narrowing it to an int on either side would lose
     * range.
     */
    private long startDate;
    private int exerciseTime;
    private int totalStep;
    private int exerciseKal;
    private int exerciseDis;
    /**
     * hrMin and hrMax are stored independently; nothing here keeps hrMin at or below hrMax.
     */
    private int hrMin;
    private int hrMax;
    private int hrAge;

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
}
