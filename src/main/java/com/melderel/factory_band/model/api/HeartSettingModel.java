/*
 * Holds heart-rate settings for one device MAC: three Boolean switches and an Integer warning
 * value, each with a plain getter and setter.
 */
package com.melderel.factory_band.model.api;

public class HeartSettingModel {

    private String deviceMac;
    /**
     * Boxed Booleans can be true, false or null, and testing an unset one directly in an if
     * unboxes null and throws a NullPointerException.
     */
    private Boolean hrSwitch;
    private Boolean warnSwitch;
    private Integer warnValue;
    private Boolean daySwitch;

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
