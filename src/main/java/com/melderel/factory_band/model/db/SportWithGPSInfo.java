/*
 * Maps one GPS sport record to a DBFlow table row: each @Column field is stored as a column, and
 * the save and load calls inherited from BaseModel read and write these fields. build() turns the
 * row into a SportWithGPSCard for display, copying only part of the fields and keeping the card
 * for later calls. equals and hashCode use id alone, matching the primary key, so collections
 * treat two objects holding the same record as one.
 */
package com.melderel.factory_band.model.db;

import com.melderel.factory_band.model.card.SportWithGPSCard;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

/**
 * One training record (walk, run or ride) with its route. id is the server's record id, a plain
 * primary key, so every save of the same record updates one row.
 */
@Table(database = BandDatabase.class)
public class SportWithGPSInfo extends BaseModel {
    /**
     * Without autoincrement the key is whatever setId stored, so the id must be set before save;
     * objects that never call setId all carry key 0.
     */
    @PrimaryKey
    private int id;
    @Column
    private String userId;
    @Column
    private String deviceMac;
    @Column
    private int type;//运动类型
    @Column
    private long startTime;//开始时间(毫秒)
    @Column
    private long endTime;//结束时间(毫秒)
    /**
     * type, totalTime, maxSpeed, halfTime, wholeTime and oxygen are stored and read back, but
     * build() does not copy them, so the card never shows them.
     */
    @Column
    private int totalTime;
    @Column
    private int totalDis;//总距离(米)
    @Column
    private int totalCal;//总卡路里(0.1千卡)
    @Column
    private int maxSpeed;
    @Column
    private int averageSpeed;//平均配速
    @Column
    private int halfTime;
    @Column
    private int wholeTime;
    @Column
    private int oxygen;
    @Column
    private String thumbnail;//轨迹缩略图

    /**
     * Cache for build(). It is not a column.
     */
    private SportWithGPSCard sportWithGPSCard;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getTotalDis() {
        return totalDis;
    }

    public void setTotalDis(int totalDis) {
        this.totalDis = totalDis;
    }

    public int getTotalCal() {
        return totalCal;
    }

    public void setTotalCal(int totalCal) {
        this.totalCal = totalCal;
    }

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public int getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public int getHalfTime() {
        return halfTime;
    }

    public void setHalfTime(int halfTime) {
        this.halfTime = halfTime;
    }

    public int getWholeTime() {
        return wholeTime;
    }

    public void setWholeTime(int wholeTime) {
        this.wholeTime = wholeTime;
    }

    public int getOxygen() {
        return oxygen;
    }

    public void setOxygen(int oxygen) {
        this.oxygen = oxygen;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Built once and cached; later setter calls do not reach the returned card.
     */
    public SportWithGPSCard build() {
        // The card is made on the first call only; it gets id, user, device, start and end time,
        // distance, calories, averageSpeed and thumbnail, in their stored units.
        if (sportWithGPSCard == null) {
            sportWithGPSCard = new SportWithGPSCard();
            sportWithGPSCard.setId(id);
            sportWithGPSCard.setUserId(userId);
            sportWithGPSCard.setDeviceMac(deviceMac);
            sportWithGPSCard.setStartTime(startTime);
            sportWithGPSCard.setEndTime(endTime);
            sportWithGPSCard.setTotalDis(totalDis);
            sportWithGPSCard.setTotalCal(totalCal);
            sportWithGPSCard.setAverageSpeed(averageSpeed);
            sportWithGPSCard.setThumbnail(thumbnail);
        }
        return sportWithGPSCard;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass object never equals a
        // SportWithGPSInfo, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        SportWithGPSInfo that = (SportWithGPSInfo) o;
        // Identity is the server's record id, the table's primary key.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Hashing id alone matches equals: two objects with id 42 but different totals give the
        // same hash and count as one entry in a HashSet.
        return Objects.hash(id);
    }
}
