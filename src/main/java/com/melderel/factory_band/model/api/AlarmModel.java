/*
 * Plain data bean for one alarm. It does no checking, so callers must supply valid values, and
 * every field stays zero or null until it is set.
 */
package com.melderel.factory_band.model.api;

/**
 * 闹钟上传/更新的请求体。alarmType 0 is an alarm clock and 1 a drink reminder; alarmId is the
 * alarm's 1-based position on the band within its group.
 */
public class AlarmModel {

    /**
     * Tags the alarm with its band and is stored as given, with no format check.
     */
    private String deviceMac;
    /**
     * Must be set, because the default 0 is not a 1-based position.
     */
    private int alarmId;
    private int alarmType;
    private int alarmGroupId;
    /**
     * No range is enforced: hour 25 or minute 70 would be sent as it is.
     */
    private int alarmHour;
    private int alarmMin;
    private int alarmCycle;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public int getAlarmGroupId() {
        return alarmGroupId;
    }

    public void setAlarmGroupId(int alarmGroupId) {
        this.alarmGroupId = alarmGroupId;
    }

    public int getAlarmHour() {
        return alarmHour;
    }

    public void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
    }

    public int getAlarmMin() {
        return alarmMin;
    }

    public void setAlarmMin(int alarmMin) {
        this.alarmMin = alarmMin;
    }

    public int getAlarmCycle() {
        return alarmCycle;
    }

    public void setAlarmCycle(int alarmCycle) {
        this.alarmCycle = alarmCycle;
    }
}
