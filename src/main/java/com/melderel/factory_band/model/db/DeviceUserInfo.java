/*
 * Holds one user's band settings (exercise target, body measurements, sleep window, age and unit
 * choices) as a DBFlow model keyed by userId, and turns them into a BandUserInfoCard.
 * DeviceUserInfo_Table reads and writes the eighteen fields from userId through temperatureUnit.
 * The Object-typed audit fields and the cached card are not columns there. build() copies the
 * settings into a card once and keeps that card, and equality and hashing by userId alone line up
 * with the table's single-column primary key.
 */
package com.melderel.factory_band.model.db;

import com.melderel.factory_band.model.card.BandUserInfoCard;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

public class DeviceUserInfo extends BaseModel {

    /**
     * Primary key in DeviceUserInfo_Table and the only field that equals and hashCode compare. The
     * update statement binds it both as a SET value and as the WHERE value, so the row an update
     * touches is chosen by whatever userId the model holds at that moment.
     */
    private String userId;

    private String deviceMac;

    private int sportTarget;

    private int gender;

    private int sportTime;

    /**
     * Stored as a double in a REAL column, but build() hands it to the card truncated toward zero.
     */
    private double weight;

    private double height;

    private int sleepStartHour;

    private int sleepStartMin;

    private int sleepEndHour;

    private int sleepEndMin;

    private int age;

    private String timeUnit;

    private String sportUnit;

    private int timeSystem;

    private int distanceUnit;

    private int weightUnit;

    private int temperatureUnit;

    /**
     * DeviceUserInfo_Table does not declare, bind or load any of these six Object fields, so their
     * values are lost across a save and reload.
     */
    private Object createdDate;
    private Object updateDate;
    private Object isDeleted;
    private Object id;
    private Object updatedBy;
    private Object createdBy;

    /**
     * Filled lazily by build() and reused afterwards; it is not a table column.
     */
    private BandUserInfoCard bandUserInfoCard;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(int distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public int getSportTarget() {
        return sportTarget;
    }

    public void setSportTarget(int sportTarget) {
        this.sportTarget = sportTarget;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Object updatedBy) {
        this.updatedBy = updatedBy;
    }

    public int getSleepEndHour() {
        return sleepEndHour;
    }

    public void setSleepEndHour(int sleepEndHour) {
        this.sleepEndHour = sleepEndHour;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getSportTime() {
        return sportTime;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public int getSleepEndMin() {
        return sleepEndMin;
    }

    public void setSleepEndMin(int sleepEndMin) {
        this.sleepEndMin = sleepEndMin;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSleepStartMin() {
        return sleepStartMin;
    }

    public void setSleepStartMin(int sleepStartMin) {
        this.sleepStartMin = sleepStartMin;
    }

    public String getSportUnit() {
        return sportUnit;
    }

    public void setSportUnit(String sportUnit) {
        this.sportUnit = sportUnit;
    }

    public Object getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public int getSleepStartHour() {
        return sleepStartHour;
    }

    public void setSleepStartHour(int sleepStartHour) {
        this.sleepStartHour = sleepStartHour;
    }

    public int getTimeSystem() {
        return timeSystem;
    }

    public void setTimeSystem(int timeSystem) {
        this.timeSystem = timeSystem;
    }

    public Object getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Object isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public int getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(int temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    /**
     * Creates and fills the card only on the first call, when the cached field is still null.
     * Later calls return that same instance, so changes made through the setters after the first
     * build() do not appear in the returned card.
     */
    public BandUserInfoCard build() {
        if (this.bandUserInfoCard == null) {
            this.bandUserInfoCard = new BandUserInfoCard();
            bandUserInfoCard.setUserId(this.userId);
            bandUserInfoCard.setSportTarget(this.sportTarget);
            bandUserInfoCard.setGender(this.gender);
            bandUserInfoCard.setSportTime(this.sportTime);
            // The (int) casts drop the fraction: a weight of 72.9 becomes 72 and a height of 175.6
            // becomes 175.
            bandUserInfoCard.setWeight((int) this.weight);
            bandUserInfoCard.setHeight((int) this.height);
            bandUserInfoCard.setSleepStartHour(this.sleepStartHour);
            bandUserInfoCard.setSleepStartMin(this.sleepStartMin);
            bandUserInfoCard.setSleepEndHour(this.sleepEndHour);
            bandUserInfoCard.setSleepEndMin(this.sleepEndMin);
            bandUserInfoCard.setAge(this.age);
            bandUserInfoCard.setTimeUnit(this.timeUnit);
            bandUserInfoCard.setSportUnit(this.sportUnit);
            bandUserInfoCard.setTimeSystem(this.timeSystem);
            bandUserInfoCard.setDistanceUnit(this.distanceUnit);
            bandUserInfoCard.setWeightUnit(this.weightUnit);
            bandUserInfoCard.setTemperatureUnit(this.temperatureUnit);
        }
        return bandUserInfoCard;
    }

    /**
     * Two instances are equal when their userId values are equal, including when both are null.
     * All other settings are ignored, which matches the table's one-column primary key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceUserInfo that = (DeviceUserInfo) o;
        return Objects.equals(userId, that.userId);
    }

    /**
     * Hashes only userId so it stays consistent with equals; Objects.hash accepts a null userId
     * without throwing.
     */
    @Override
    public int hashCode() {
        return Objects.hash(userId);
    }
}
