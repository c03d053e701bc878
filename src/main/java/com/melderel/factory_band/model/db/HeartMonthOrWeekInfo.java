package com.melderel.factory_band.model.db;

import com.melderel.factory_band.model.card.HeartCard;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.annotation.Unique;
import com.raizlabs.android.dbflow.annotation.UniqueGroup;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

/**
 * Time spent in one heart-rate zone on one day: the zone from hrStart to hrEnd (beats per
 * minute) and hrTime seconds in it. One row per user, device, day and zone: saving the same
 * zone again replaces the earlier row.
 */
@Table(database = BandDatabase.class, uniqueColumnGroups = {@UniqueGroup(groupNumber = 1, uniqueConflict = ConflictAction.REPLACE)})
public class HeartMonthOrWeekInfo extends BaseModel {
    @PrimaryKey(autoincrement = true)
    private int id;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String userId;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String deviceMac;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private int hrYear;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private int hrMonth;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private int hrDay;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private int hrStart;//心率区间下限
    @Column
    private int hrEnd;//心率区间上限
    @Column
    private int hrTime;//该区间的秒数

    /**
     * Cache for build(). It is not a column.
     */
    private HeartCard heartCard;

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

    public int getHrYear() {
        return hrYear;
    }

    public void setHrYear(int hrYear) {
        this.hrYear = hrYear;
    }

    public int getHrMonth() {
        return hrMonth;
    }

    public void setHrMonth(int hrMonth) {
        this.hrMonth = hrMonth;
    }

    public int getHrDay() {
        return hrDay;
    }

    public void setHrDay(int hrDay) {
        this.hrDay = hrDay;
    }

    public int getHrStart() {
        return hrStart;
    }

    public void setHrStart(int hrStart) {
        this.hrStart = hrStart;
    }

    public int getHrEnd() {
        return hrEnd;
    }

    public void setHrEnd(int hrEnd) {
        this.hrEnd = hrEnd;
    }

    public int getHrTime() {
        return hrTime;
    }

    public void setHrTime(int hrTime) {
        this.hrTime = hrTime;
    }

    /**
     * Built once and cached; later setter calls do not reach the returned card.
     */
    public HeartCard build() {
        if (heartCard == null) {
            heartCard = new HeartCard();
            heartCard.setUserId(userId);
            heartCard.setDeviceMac(deviceMac);
            heartCard.setHrYear(hrYear);
            heartCard.setHrMonth(hrMonth);
            heartCard.setHrDay(hrDay);
            heartCard.setHrValue1(hrStart);
            heartCard.setHrValue2(hrTime);
        }
        return heartCard;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HeartMonthOrWeekInfo that = (HeartMonthOrWeekInfo) o;
        // Identity is the table's unique key; id and the measured values are left out, so a saved
        // copy and the cached row of the same slot compare equal.
        return Objects.equals(userId, that.userId) &&
                Objects.equals(deviceMac, that.deviceMac) &&
                hrYear == that.hrYear &&
                hrMonth == that.hrMonth &&
                hrDay == that.hrDay &&
                hrStart == that.hrStart;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, deviceMac, hrYear, hrMonth, hrDay, hrStart);
    }
}
