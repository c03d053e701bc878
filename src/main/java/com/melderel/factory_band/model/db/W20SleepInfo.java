package com.melderel.factory_band.model.db;

import com.melderel.factory_band.model.card.SleepCard;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.annotation.Unique;
import com.raizlabs.android.dbflow.annotation.UniqueGroup;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

/**
 * One segment of a night's sleep: its status from timeStart to timeEnd, in minutes. index is the
 * segment's position in the night. One row per user, device, date and index: saving the same
 * segment again replaces the earlier row.
 */
@Table(database = BandDatabase.class, uniqueColumnGroups = {@UniqueGroup(groupNumber = 1, uniqueConflict = ConflictAction.REPLACE)})
public class W20SleepInfo extends BaseModel {
    @PrimaryKey(autoincrement = true)
    private long id;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String userId;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String deviceMac;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String date;//日期 yy-MM-dd
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private int index;
    @Column
    private int sleepStatus;//睡眠状态
    @Column
    private int timeStart;//开始时间(分钟)
    @Column
    private int timeEnd;//结束时间(分钟)

    /**
     * Cache for build(). It is not a column.
     */
    private SleepCard sleepCard;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSleepStatus() {
        return sleepStatus;
    }

    public void setSleepStatus(int sleepStatus) {
        this.sleepStatus = sleepStatus;
    }

    public int getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(int timeStart) {
        this.timeStart = timeStart;
    }

    public int getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(int timeEnd) {
        this.timeEnd = timeEnd;
    }

    /**
     * Built once and cached; later setter calls do not reach the returned card.
     */
    public SleepCard build() {
        if (sleepCard == null) {
            sleepCard = new SleepCard();
            sleepCard.setDeviceMac(deviceMac);
            sleepCard.setDate(date);
            sleepCard.setSleepStatus(sleepStatus);
            sleepCard.setTimeStart(timeStart);
            sleepCard.setTimeEnd(timeEnd);
        }
        return sleepCard;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        W20SleepInfo that = (W20SleepInfo) o;
        // Identity is the table's unique key; id and the measured values are left out, so a saved
        // copy and the cached row of the same slot compare equal.
        return Objects.equals(userId, that.userId) &&
                Objects.equals(deviceMac, that.deviceMac) &&
                Objects.equals(date, that.date) &&
                index == that.index;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, deviceMac, date, index);
    }
}
