/*
 * Carries the fields of a request to add a lamp timer, which LampHelper.addTiming sends unchanged.
 */
package com.melderel.factory_lamp.model.api;

public class LampAddTimingModel {

    private String deviceMac;
    /**
     * Hour and minute are plain ints with no range check here; one left unset is sent as 0.
     */
    private int timingHour;
    private int timingMin;
    private String timingCycle;
    private int timingOutlet;
    /**
     * Boxed, unlike the other numeric fields, so it can stay null when unset while the int fields
     * default to 0.
     */
    private Integer timingNumber;
    private String timeZone;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getTimingHour() {
        return timingHour;
    }

    public void setTimingHour(int timingHour) {
        this.timingHour = timingHour;
    }

    public int getTimingMin() {
        return timingMin;
    }

    public void setTimingMin(int timingMin) {
        this.timingMin = timingMin;
    }

    public String getTimingCycle() {
        return timingCycle;
    }

    public void setTimingCycle(String timingCycle) {
        this.timingCycle = timingCycle;
    }

    public int getTimingOutlet() {
        return timingOutlet;
    }

    public void setTimingOutlet(int timingOutlet) {
        this.timingOutlet = timingOutlet;
    }

    public Integer getTimingNumber() {
        return timingNumber;
    }

    public void setTimingNumber(Integer timingNumber) {
        this.timingNumber = timingNumber;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
