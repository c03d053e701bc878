/*
 * Pairs a float index with an integer heart-rate value and an optional date string, with mutable
 * accessors for all three.
 */
package com.melderel.factory_band.model.api;

public class HeartDataModel {

    private float index;
    private int hrValue;
    private String date;

    /**
     * Leaves date null; use the three-argument constructor or setDate when a caller needs to read
     * the date.
     */
    public HeartDataModel(float index, int hrValue) {
        this.index = index;
        this.hrValue = hrValue;
    }

    public HeartDataModel(float index, int hrValue, String date) {
        this.index = index;
        this.hrValue = hrValue;
        this.date = date;
    }

    public float getIndex() {
        return index;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIndex(float index) {
        this.index = index;
    }

    public int getHrValue() {
        return hrValue;
    }

    public void setHrValue(int hrValue) {
        this.hrValue = hrValue;
    }
}
