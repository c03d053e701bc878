/*
 * Holds one hour of W20 walking data as a DBFlow table row and turns it into a WalkCard. Rows are
 * filled through the setters, saved through the BaseModel methods the class inherits, and matched
 * again by the seven key columns. build() copies the row into a card once and caches it on the
 * instance. equals and hashCode compare only the key, so rows can be matched against each other
 * whatever their id or counts.
 */
package com.melderel.factory_band.model.db;

import com.melderel.factory_band.model.card.WalkCard;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.annotation.Unique;
import com.raizlabs.android.dbflow.annotation.UniqueGroup;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

/**
 * Walking of one hour, as the W20 band and the server count it. Hour 0 holds the day's total,
 * the other hours one hour each. One row per user, device, model and hour: saving the same hour
 * again replaces the earlier row.
 */
@Table(database = BandDatabase.class, uniqueColumnGroups = {@UniqueGroup(groupNumber = 1, uniqueConflict = ConflictAction.REPLACE)})
public class W20WalkInfo extends BaseModel {
    // id is not in the unique group, so it never decides whether two rows stand for the same hour.
    @PrimaryKey(autoincrement = true)
    private int id;
    // Each key column is marked unique=false with uniqueGroups = 1, so no single column has to be
    // unique on its own. Only the combination of user, device, model, year, month, day and hour
    // must be, and an insert that clashes on it replaces the old row.
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String userId;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String deviceMac;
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
    private int walkStep;//步数
    @Column
    private int walkCal;//卡路里
    @Column
    private int walkDistance;//距离
    @Column
    private int walkTime;//时长

    // This field has no @Column annotation, so it is never stored. It only caches what build()
    // returns, and it starts as null on every instance loaded from the database.
    private WalkCard walkCard;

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

    public int getWalkStep() {
        return walkStep;
    }

    public void setWalkStep(int walkStep) {
        this.walkStep = walkStep;
    }

    public int getWalkCal() {
        return walkCal;
    }

    public void setWalkCal(int walkCal) {
        this.walkCal = walkCal;
    }

    public int getWalkDistance() {
        return walkDistance;
    }

    public void setWalkDistance(int walkDistance) {
        this.walkDistance = walkDistance;
    }

    public int getWalkTime() {
        return walkTime;
    }

    public void setWalkTime(int walkTime) {
        this.walkTime = walkTime;
    }

    /**
     * Built once and cached; later setter calls do not reach the returned card.
     */
    public WalkCard build() {
        if (walkCard == null) {
            walkCard = new WalkCard();
            // The card gets the date, the hour and the four measured values; userId, deviceMac and
            // deviceModel stay on the row only.
            walkCard.setYear(year);
            walkCard.setMonth(month);
            walkCard.setDay(day);
            walkCard.setHour(hour);
            walkCard.setWalkStep(walkStep);
            walkCard.setWalkCal(walkCal);
            walkCard.setWalkDistance(walkDistance);
            walkCard.setWalkTime(walkTime);
        }
        return walkCard;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        W20WalkInfo that = (W20WalkInfo) o;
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
        // This uses exactly the fields that equals compares, so equal rows hash alike. Changing
        // any of them while the row sits in a HashSet, or as a HashMap key, makes it unreachable
        // there.
        return Objects.hash(userId, deviceMac, deviceModel, year, month, day, hour);
    }
}
