/*
 * A plain holder for one bar's date fields and four walking measures, with no logic of its own.
 * Every field is an int that defaults to 0, so a card that is created but never filled looks
 * exactly like a padding card.
 */
package com.melderel.factory_band.model.card;

/**
 * One bar of the walking charts. The week and month charts put their slot in day; a padding
 * card keeps every value 0.
 */
public class WalkCard {

    private int year;
    private int month;
    private int day;
    private int hour;
    /**
     * The four measures are stored independently: nothing here ties steps to distance, time or
     * calories, so each must be set on its own.
     */
    private int walkStep;
    private int walkCal;
    private int walkDistance;
    private int walkTime;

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
}
