package com.melderel.factory_band.model.card;

/**
 * One sleep segment of the charts. The week and month charts reuse it as a bar: timeStart is its
 * slot and timeEnd the minutes slept.
 */
public class SleepCard {

    private String deviceMac;
    private String date;
    private int sleepStatus;
    private int timeStart;
    private int timeEnd;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSleepStatus() {
        return sleepStatus;
    }

    public void setSleepStatus(int sleepStatus) {
        this.sleepStatus = sleepStatus;
    }

    public int getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(int timeStart) {
        this.timeStart = timeStart;
    }

    public int getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(int timeEnd) {
        this.timeEnd = timeEnd;
    }
}
