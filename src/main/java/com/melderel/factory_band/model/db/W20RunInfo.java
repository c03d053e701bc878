/*
 * Holds one hour of W20 running, riding and climbing counts as a DBFlow table row. The unique
 * group on user, device, model and date-and-hour makes SQLite replace any earlier row for that
 * slot on save. equals and hashCode use the same key, so in-memory sets and the table agree on
 * what counts as the same slot. build turns the row into the RunCard the stairs chart draws,
 * caching it on the instance.
 */
package com.melderel.factory_band.model.db;

import com.melderel.factory_band.model.card.RunCard;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.annotation.Unique;
import com.raizlabs.android.dbflow.annotation.UniqueGroup;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

/**
 * Running, riding and climbing of one hour, as the W20 band and the server count them. Hour 0
 * holds the day's total. One row per user, device, model and hour: saving the same hour again
 * replaces the earlier row.
 */
@Table(database = BandDatabase.class, uniqueColumnGroups = {@UniqueGroup(groupNumber = 1, uniqueConflict = ConflictAction.REPLACE)})
public class W20RunInfo extends BaseModel {
    // The auto-increment id is not in the unique group, so it never decides whether a save
    // replaces a row; only the key columns below do.
    @PrimaryKey(autoincrement = true)
    private int id;
    // In SQLite a unique constraint treats NULLs as distinct, so a row with a null userId,
    // deviceMac or deviceModel does not conflict with anything and is never replaced by the
    // REPLACE rule.
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String userId;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String deviceMac;
    // The model is part of the key, so the same MAC and hour saved under two different model
    // strings keeps two rows, and equals treats them as different.
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String deviceModel;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private int year;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private int month;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private int day;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private int hour;
    @Column
    private int runStep;//跑步步数
    @Column
    private int runCal;//卡路里
    @Column
    private int runDistance;//距离
    @Column
    private int runTime;//跑步时长
    @Column
    private int ridingTime;//骑行时长
    @Column
    private int climbFloor;//爬楼层数

    // This cache has no @Column, so DBFlow neither stores nor loads it; a row read back from the
    // table starts with it null.
    private RunCard runCard;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getRunStep() {
        return runStep;
    }

    public void setRunStep(int runStep) {
        this.runStep = runStep;
    }

    public int getRunCal() {
        return runCal;
    }

    public void setRunCal(int runCal) {
        this.runCal = runCal;
    }

    public int getRunDistance() {
        return runDistance;
    }

    public void setRunDistance(int runDistance) {
        this.runDistance = runDistance;
    }

    public int getRunTime() {
        return runTime;
    }

    public void setRunTime(int runTime) {
        this.runTime = runTime;
    }

    public int getRidingTime() {
        return ridingTime;
    }

    public void setRidingTime(int ridingTime) {
        this.ridingTime = ridingTime;
    }

    public int getClimbFloor() {
        return climbFloor;
    }

    public void setClimbFloor(int climbFloor) {
        this.climbFloor = climbFloor;
    }

    /**
     * Built once and cached; later setter calls do not reach the returned card.
     */
    public RunCard build() {
        // Only the date, the hour and climbFloor reach the card; steps, calories, distance and
        // both times stay on the row. For example, an hour-0 row with climbFloor 12 yields a card
        // with hour 0 and climbFloor 12.
        if (runCard == null) {
            runCard = new RunCard();
            runCard.setYear(year);
            runCard.setMonth(month);
            runCard.setDay(day);
            runCard.setHour(hour);
            runCard.setClimbFloor(climbFloor);
        }
        return runCard;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        W20RunInfo that = (W20RunInfo) o;
        // Identity is the table's unique key; id and the measured values are left out, so a saved
        // copy and the cached row of the same slot compare equal.
        return Objects.equals(userId, that.userId) &&
                Objects.equals(deviceMac, that.deviceMac) &&
                Objects.equals(deviceModel, that.deviceModel) &&
                year == that.year &&
                month == that.month &&
                day == that.day &&
                hour == that.hour;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal rows land in the same bucket.
        // Changing a key field while the row sits in a HashSet or HashMap leaves it under its old
        // hash, where lookups no longer find it.
        return Objects.hash(userId, deviceMac, deviceModel, year, month, day, hour);
    }
}
