package com.melderel.factory_lamp.model.api;

/**
 * One timing of a lamp, as the timing list returns it.
 */
public class LampTimingRspModel {

    private int timingNumber;
    private int timingHour;
    private int timingMin;
    /**
     * Eight characters: Monday through Sunday, then the on/off flag ("1" turns the lamp on).
     */
    private String timingCycle;
    /**
     * 1 when the timing is enabled.
     */
    private int timingOutlet;

    public int getTimingNumber() {
        return timingNumber;
    }

    public void setTimingNumber(int timingNumber) {
        this.timingNumber = timingNumber;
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
}
