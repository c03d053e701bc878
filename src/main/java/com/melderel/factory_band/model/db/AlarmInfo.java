package com.melderel.factory_band.model.db;

import com.melderel.factory_band.model.card.AlarmCard;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.annotation.Unique;
import com.raizlabs.android.dbflow.annotation.UniqueGroup;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

/**
 * An alarm of the band as the server stores it (alarm/v1/get). id is the server's id, a plain
 * primary key. One row per user, device, alarm, type and group: saving the same alarm again
 * replaces the earlier row.
 */
@Table(database = BandDatabase.class, uniqueColumnGroups = {@UniqueGroup(groupNumber = 1, uniqueConflict = ConflictAction.REPLACE)})
public class AlarmInfo extends BaseModel {
    @PrimaryKey
    private long id;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String userId;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String deviceMac;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private int alarmId;//闹钟位置
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private int alarmType;//0 闹钟，1 喝水提醒
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private int alarmGroupId;//闹钟组
    @Column
    private int alarmHour;
    @Column
    private int alarmMin;
    @Column
    private int alarmCycle;//重复周期

    /**
     * Cache for build(). It is not a column.
     */
    private AlarmCard alarmCard;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    /**
     * Built once and cached; later setter calls do not reach the returned card.
     */
    public AlarmCard build() {
        if (alarmCard == null) {
            alarmCard = new AlarmCard();
            alarmCard.setUserId(userId);
            alarmCard.setDeviceMac(deviceMac);
            alarmCard.setAlarmPosition(alarmId);
            alarmCard.setClockGroup(alarmGroupId);
            alarmCard.setClockHour(alarmHour);
            alarmCard.setClockMin(alarmMin);
            alarmCard.setClockPeriod(alarmCycle);
        }
        return alarmCard;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AlarmInfo that = (AlarmInfo) o;
        // Identity is the table's unique key; id and the time are left out, so a saved copy and the
        // cached row of the same alarm compare equal.
        return Objects.equals(userId, that.userId) &&
                Objects.equals(deviceMac, that.deviceMac) &&
                alarmId == that.alarmId &&
                alarmType == that.alarmType &&
                alarmGroupId == that.alarmGroupId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, deviceMac, alarmId, alarmType, alarmGroupId);
    }
}
