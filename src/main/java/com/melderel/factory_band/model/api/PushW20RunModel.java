/*
 * Copies one RunInfo record plus a device MAC into a flat object of int and string fields; the
 * constructor reads each value once, and the getters and setters then only expose those copies.
 */
package com.melderel.factory_band.model.api;

import com.melderel.zhifei.entities.RunInfo;

public class PushW20RunModel {

    /**
     * Primitive ints, so a value is never null and an absent count shows as 0.
     */
    private int timeIndex;
    private String deviceMac;
    private int runStep;
    private int runKal;
    private int runDis;
    private int runTime;
    private int ridingTime;
    private int climbFloor;
    private String date;

    /**
     * runInfo must not be null; values are copied as its getters return them, with no zero
     * handling, unit change or range check.
     */
    public PushW20RunModel(String deviceMac, RunInfo runInfo) {
        this.deviceMac = deviceMac;
        this.date = runInfo.getDate();
        this.timeIndex = runInfo.getTimeIndex();
        this.runStep = runInfo.getRunStep();
        // Two names change here: the calorie value lands in runKal and the floor count in
        // climbFloor, so code that reads both RunInfo and this class must use the different names.
        this.runKal = runInfo.getRunCalorie();
        this.runDis = runInfo.getRunDis();
        this.runTime = runInfo.getRunTime();
        this.ridingTime = runInfo.getRidingTime();
        this.climbFloor = runInfo.getFloor();

    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTimeIndex() {
        return timeIndex;
    }

    public void setTimeIndex(int timeIndex) {
        this.timeIndex = timeIndex;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getRunStep() {
        return runStep;
    }

    public void setRunStep(int runStep) {
        this.runStep = runStep;
    }

    public int getRunKal() {
        return runKal;
    }

    public void setRunKal(int runKal) {
        this.runKal = runKal;
    }

    public int getRunDis() {
        return runDis;
    }

    public void setRunDis(int runDis) {
        this.runDis = runDis;
    }

    public int getRunTime() {
        return runTime;
    }

    public void setRunTime(int runTime) {
        this.runTime = runTime;
    }

    public int getRidingTime() {
        return ridingTime;
    }

    public void setRidingTime(int ridingTime) {
        this.ridingTime = ridingTime;
    }

    public int getClimbFloor() {
        return climbFloor;
    }

    public void setClimbFloor(int climbFloor) {
        this.climbFloor = climbFloor;
    }
}
