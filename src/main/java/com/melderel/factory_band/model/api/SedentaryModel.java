/*
 * A mutable settings bean for one device's sedentary reminder: it pairs the device address with an
 * on/off switch, three reminder parameters and a daily start and end time, each kept in its own
 * field behind a plain getter and setter. Nothing is computed or validated, and a new instance
 * holds null, false and zeros until its setters are called.
 */
package com.melderel.factory_band.model.api;

/**
 * 久坐提醒的请求体。sedentaryCycle is the band's period (0 when the switch is off), sedentaryTime
 * its interval and sportsThreshold its sport value.
 */
public class SedentaryModel {

    private String deviceMac;
    private boolean sedentarySwitch;
    private int sedentaryCycle;
    private int sedentaryTime;
    private int sportsThreshold;
    /**
     * The active window is split into separate hour and minute fields, so a time such as 8:30 is
     * stored as startTimeHour 8 and startTimeMin 30; the setters accept any int as given.
     */
    private int startTimeHour;
    private int startTimeMin;
    private int endTimeHour;
    private int endTimeMin;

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
