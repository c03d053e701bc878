package com.melderel.factory_band.model.card;

/**
 * One bar of the stairs chart. The week chart puts its slot in day; a padding card keeps every
 * value 0.
 */
public class RunCard {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int climbFloor;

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

    public int getClimbFloor() {
        return climbFloor;
    }

    public void setClimbFloor(int climbFloor) {
        this.climbFloor = climbFloor;
    }
}
