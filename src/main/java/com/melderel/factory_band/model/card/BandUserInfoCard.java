/*
 * A mutable bag of per-user settings with a plain getter and setter for each value: body values, a
 * sport target and time, a sleep window split into hour and minute fields, and several unit
 * choices. Unlike AlarmCard it implements no diff interface and defines no equals, so instances
 * compare by identity. No setter checks a range, so every value is returned exactly as it was set.
 */
package com.melderel.factory_band.model.card;

public class BandUserInfoCard {

    private String userId;
    private int sportTarget;
    private int gender;
    private int sportTime;
    private int weight;
    private int height;
    /**
     * The sleep window is four separate ints, with no check that they form valid clock times or
     * that the end follows the start. A window such as 23:30 to 07:00 has sleepEndHour below
     * sleepStartHour, so any length computed from these fields has to allow for the wrap past
     * midnight.
     */
    private int sleepStartHour;
    private int sleepStartMin;
    private int sleepEndHour;
    private int sleepEndMin;
    private int age;
    /**
     * timeUnit and sportUnit are held as strings, while timeSystem and the three unit fields below
     * are ints. Callers therefore read these two as text and the remaining unit choices as
     * numbers.
     */
    private String timeUnit;
    private String sportUnit;
    private int timeSystem;
    private int distanceUnit;
    private int weightUnit;
    private int temperatureUnit;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSportTarget() {
        return sportTarget;
    }

    public void setSportTarget(int sportTarget) {
        this.sportTarget = sportTarget;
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

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSleepStartHour() {
        return sleepStartHour;
    }

    public void setSleepStartHour(int sleepStartHour) {
        this.sleepStartHour = sleepStartHour;
    }

    public int getSleepStartMin() {
        return sleepStartMin;
    }

    public void setSleepStartMin(int sleepStartMin) {
        this.sleepStartMin = sleepStartMin;
    }

    public int getSleepEndHour() {
        return sleepEndHour;
    }

    public void setSleepEndHour(int sleepEndHour) {
        this.sleepEndHour = sleepEndHour;
    }

    public int getSleepEndMin() {
        return sleepEndMin;
    }

    public void setSleepEndMin(int sleepEndMin) {
        this.sleepEndMin = sleepEndMin;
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

    public String getSportUnit() {
        return sportUnit;
    }

    public void setSportUnit(String sportUnit) {
        this.sportUnit = sportUnit;
    }

    public int getTimeSystem() {
        return timeSystem;
    }

    public void setTimeSystem(int timeSystem) {
        this.timeSystem = timeSystem;
    }

    public int getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(int distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    public int getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(int temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }
}
