/*
 * Flattens one WalkInfo record and a band address into an upload body. The constructor does the
 * whole copy, and the setters let a caller change fields afterwards.
 */
package com.melderel.factory_band.model.api;

import com.melderel.zhifei.entities.WalkInfo;

/**
 * Upload model built from one WalkInfo record. Every value is copied unchanged and only the names
 * differ: walkCalorie becomes walkKal.
 */
public class PushW20WalkModel {

    /**
     * Kept as the raw WalkInfo index, with no conversion to a clock time.
     */
    private int timeIndex;
    private String deviceMac;
    private int walkStep;
    private int walkKal;
    private int walkDis;
    private int walkTime;
    private String date;

    /**
     * walkInfo must not be null.
     */
    public PushW20WalkModel(String deviceMac, WalkInfo walkInfo) {
        // Not taken from walkInfo, so the caller decides which band the record is tagged with.
        this.deviceMac = deviceMac;
        // The date string is copied unchanged, not parsed or reformatted.
        this.date = walkInfo.getDate();
        this.timeIndex = walkInfo.getTimeIndex();
        this.walkStep = walkInfo.getWalkStep();
        this.walkKal = walkInfo.getWalkCalorie();
        this.walkDis = walkInfo.getWalkDis();
        this.walkTime = walkInfo.getWalkTime();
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

    public int getWalkStep() {
        return walkStep;
    }

    public void setWalkStep(int walkStep) {
        this.walkStep = walkStep;
    }

    /**
     * The getter follows the walkKal field name, so a serializer that goes by field or getter
     * names sends walkKal, not walkCalorie.
     */
    public int getWalkKal() {
        return walkKal;
    }

    public void setWalkKal(int walkKal) {
        this.walkKal = walkKal;
    }

    public int getWalkDis() {
        return walkDis;
    }

    public void setWalkDis(int walkDis) {
        this.walkDis = walkDis;
    }

    public int getWalkTime() {
        return walkTime;
    }

    public void setWalkTime(int walkTime) {
        this.walkTime = walkTime;
    }
}
