/*
 * Holds one training record for a list and lets a diff helper compare two versions of it. isSame
 * matches records by id alone. isUiContentSame also requires every drawn field to match, so a
 * changed distance or thumbnail marks the same record for a redraw.
 */
package com.melderel.factory_band.model.card;

import com.melderel.com.factory.utils.DiffUiDataCallback;

import java.util.Objects;

/**
 * One training record of the list.
 */
public class SportWithGPSCard implements DiffUiDataCallback.UiDataDiffer<SportWithGPSCard> {

    private int id;
    private String userId;
    private String deviceMac;
    private long startTime;
    private long endTime;
    private int totalDis;
    private int totalCal;
    private int averageSpeed;
    private String thumbnail;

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

    public int getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * The same record is the same id.
     */
    @Override
    public boolean isSame(SportWithGPSCard newItem) {
        // A null newItem throws a NullPointerException, since its id is read directly.
        return id == newItem.id;
    }

    /**
     * The list shows the times, distance, calories, speed and the thumbnail.
     */
    @Override
    public boolean isUiContentSame(SportWithGPSCard newItem) {
        // userId and deviceMac are not compared, so a card that differs only in them counts as
        // unchanged, while Objects.equals lets two null thumbnails match. For example, two cards
        // with id 7 and equal values but thumbnails "a" and null pass isSame yet fail this check.
        return id == newItem.id
                && startTime == newItem.startTime
                && endTime == newItem.endTime
                && totalDis == newItem.totalDis
                && totalCal == newItem.totalCal
                && averageSpeed == newItem.averageSpeed
                && Objects.equals(thumbnail, newItem.thumbnail);
    }
}
