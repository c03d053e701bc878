/*
 * Holds a device's account settings as one device MAC string plus nine boxed Integer values, each
 * exposed by a bare getter and setter. Because the numbers are Integer rather than int, a field
 * that was never set reads back as null, and a caller that unboxes it into an int gets a
 * NullPointerException.
 */
package com.melderel.factory_band.model.api;

/**
 * @功能描述：账户信息返回数据
 **/
public class BandUserInfoModel {

    private String deviceMac;
    /**
     * Numeric codes are stored exactly as given; no setter checks a range or an allowed set of
     * values.
     */
    private Integer sportTarget;
    private Integer timeSystem;
    private Integer distanceUnit;
    private Integer weightUnit;
    private Integer temperatureUnit;
    /**
     * The sleep window is kept as four separate hour and minute fields; nothing here checks that
     * the hours or minutes are in range, that all four are set together, or that the end comes
     * after the start.
     */
    private Integer sleepStartHour;
    private Integer sleepStartMin;
    private Integer sleepEndHour;
    private Integer sleepEndMin;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public Integer getSportTarget() {
        return sportTarget;
    }

    public void setSportTarget(Integer sportTarget) {
        this.sportTarget = sportTarget;
    }

    public Integer getTimeSystem() {
        return timeSystem;
    }

    public void setTimeSystem(Integer timeSystem) {
        this.timeSystem = timeSystem;
    }

    public Integer getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(Integer distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public Integer getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(Integer weightUnit) {
        this.weightUnit = weightUnit;
    }

    public Integer getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(Integer temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public Integer getSleepStartHour() {
        return sleepStartHour;
    }

    public void setSleepStartHour(Integer sleepStartHour) {
        this.sleepStartHour = sleepStartHour;
    }

    public Integer getSleepStartMin() {
        return sleepStartMin;
    }

    public void setSleepStartMin(Integer sleepStartMin) {
        this.sleepStartMin = sleepStartMin;
    }

    public Integer getSleepEndHour() {
        return sleepEndHour;
    }

    public void setSleepEndHour(Integer sleepEndHour) {
        this.sleepEndHour = sleepEndHour;
    }

    public Integer getSleepEndMin() {
        return sleepEndMin;
    }

    public void setSleepEndMin(Integer sleepEndMin) {
        this.sleepEndMin = sleepEndMin;
    }
}
