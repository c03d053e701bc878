/*
 * Holds one heart-rate record as a DBFlow model and converts it into a HeartCard. Each record
 * carries an owner userId, a device MAC, a year/month/day/hour/minute timestamp and two readings.
 * build() copies these fields once and caches the card. Two records count as equal when user,
 * device and timestamp match, whatever their readings or id.
 */
package com.melderel.factory_band.model.db;

import com.melderel.factory_band.model.card.HeartCard;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

public class HeartInfo extends BaseModel {

    /**
     * Ignored by equals and hashCode and never copied into the card.
     */
    private int id;

    private String userId;

    private String deviceMac;

    private int hrYear;

    private int hrMonth;

    private int hrDay;

    private int hrHour;

    private int hrMin;

    private int hrValue1;

    private int hrValue2;

    /**
     * None of these audit fields is read by build(), equals or hashCode.
     */
    private Object createdDate;
    private Object updateDate;
    private Object isDeleted;
    private Object updatedBy;
    private Object createdBy;

    /**
     * Cache that the first build() call sets.
     */
    private HeartCard heartCard;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public Object getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Object updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public Object getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Object isDeleted) {
        this.isDeleted = isDeleted;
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

    public int getHrHour() {
        return hrHour;
    }

    public void setHrHour(int hrHour) {
        this.hrHour = hrHour;
    }

    public int getHrMin() {
        return hrMin;
    }

    public void setHrMin(int hrMin) {
        this.hrMin = hrMin;
    }

    public int getHrValue1() {
        return hrValue1;
    }

    public void setHrValue1(int hrValue1) {
        this.hrValue1 = hrValue1;
    }

    public int getHrValue2() {
        return hrValue2;
    }

    public void setHrValue2(int hrValue2) {
        this.hrValue2 = hrValue2;
    }

    /**
     * Fills the card only when none exists yet and returns that same object afterwards, so setter
     * changes made after the first call are not reflected in it. Every record field, deviceMac
     * included, is copied, while id and the audit fields are not.
     */
    public HeartCard build() {
        if (heartCard == null) {
            heartCard = new HeartCard();
            heartCard.setUserId(userId);
            heartCard.setDeviceMac(deviceMac);
            heartCard.setHrYear(hrYear);
            heartCard.setHrMonth(hrMonth);
            heartCard.setHrDay(hrDay);
            heartCard.setHrHour(hrHour);
            heartCard.setHrMin(hrMin);
            heartCard.setHrValue1(hrValue1);
            heartCard.setHrValue2(hrValue2);
        }
        return heartCard;
    }

    /**
     * Compares userId, deviceMac and the five time fields, leaving out hrValue1, hrValue2 and id.
     * For example, two records from the same user and device at hour 9, minute 30 of the same day
     * are equal even if one has hrValue1 72 and the other 80. The int fields are autoboxed, so
     * Objects.equals compares their values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HeartInfo info = (HeartInfo) o;
        return Objects.equals(userId, info.userId) &&
                Objects.equals(deviceMac, info.deviceMac) &&
                Objects.equals(hrYear, info.hrYear) &&
                Objects.equals(hrMonth, info.hrMonth) &&
                Objects.equals(hrDay, info.hrDay) &&
                Objects.equals(hrHour, info.hrHour) &&
                Objects.equals(hrMin, info.hrMin);
    }

    /**
     * Hashes exactly the seven fields that equals compares, so records that are equal always get
     * the same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(userId, deviceMac, hrYear, hrMonth, hrDay, hrHour, hrMin);
    }
}
