/*
 * Holds one alarm slot as a UI item that a list differ can compare. isSame matches two cards on
 * the key userId, deviceMac, alarmPosition and clockGroup, and isUiContentSame adds clockHour,
 * clockMin and clockPeriod to that key. An edited time on the same slot is therefore reported as
 * the same item with changed content, not as a removal plus an insertion.
 */
package com.melderel.factory_band.model.card;

import com.melderel.com.factory.utils.DiffUiDataCallback;

import java.util.Objects;

public class AlarmCard implements DiffUiDataCallback.UiDataDiffer<AlarmCard>{

    private String userId;
    private String deviceMac;
    private int clockGroup;
    private int clockHour;
    private int alarmPosition;
    private int clockMin;
    private int clockPeriod;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getClockGroup() {
        return clockGroup;
    }

    public void setClockGroup(int clockGroup) {
        this.clockGroup = clockGroup;
    }

    public int getClockHour() {
        return clockHour;
    }

    public void setClockHour(int clockHour) {
        this.clockHour = clockHour;
    }

    public int getAlarmPosition() {
        return alarmPosition;
    }

    public void setAlarmPosition(int alarmPosition) {
        this.alarmPosition = alarmPosition;
    }

    public int getClockMin() {
        return clockMin;
    }

    public void setClockMin(int clockMin) {
        this.clockMin = clockMin;
    }

    public int getClockPeriod() {
        return clockPeriod;
    }

    public void setClockPeriod(int clockPeriod) {
        this.clockPeriod = clockPeriod;
    }

    @Override
    public boolean isSame(AlarmCard newItem) {
        // Objects.equals treats two null userId or deviceMac values as equal, but newItem itself
        // must not be null. Example: two cards at position 2, group 1 for the same user and device
        // match here even if one is set to 7:30 and the other to 8:00.
        return Objects.equals(userId, newItem.userId)
                && Objects.equals(deviceMac, newItem.deviceMac)
                && alarmPosition == newItem.alarmPosition
                && clockGroup == newItem.clockGroup;
    }

    @Override
    public boolean isUiContentSame(AlarmCard newItem) {
        // This is true only when isSame would also be true, since it checks the same key plus the
        // three time fields, so a content-equal pair is always the same item.
        return Objects.equals(userId, newItem.userId)
                && Objects.equals(deviceMac, newItem.deviceMac)
                && alarmPosition == newItem.alarmPosition
                && clockGroup == newItem.clockGroup
                && clockHour == newItem.clockHour
                && clockMin == newItem.clockMin
                && clockPeriod == newItem.clockPeriod;
    }


}
