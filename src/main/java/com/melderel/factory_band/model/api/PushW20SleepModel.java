/*
 * Copies one SleepInfo record plus a device MAC into a flat object holding a date, a time index, a
 * long time value, a record index and six sleep values. The constructor is the only place that
 * reads SleepInfo; after that, each field can be changed on its own through a setter.
 */
package com.melderel.factory_band.model.api;

import com.melderel.zhifei.entities.SleepInfo;

public class PushW20SleepModel {

    private String deviceMac;
    private String date;
    private int timeIndex;
    /**
     * The six sleep values are primitive ints copied verbatim, so a zero stays 0; unlike the heart
     * push model, no zero-to-null mapping is made.
     */
    private int sleep1;
    private int sleep2;
    private int sleep3;
    private int sleep4;
    private int sleep5;
    private int sleep6;
    /**
     * Kept as a long, wider than the other numeric fields, so its getter and setter use long too.
     */
    private long time;
    private int recordIndex;

    /**
     * sleepInfo must not be null, since its getters are called straight away; deviceMac is stored
     * unchecked.
     */
    public PushW20SleepModel(String deviceMac, SleepInfo sleepInfo) {
        this.deviceMac = deviceMac;
        this.date = sleepInfo.getDate();
        this.timeIndex = sleepInfo.getTimeIndex();
        this.time = sleepInfo.getTime();
        // recordIndex is copied alongside timeIndex; nothing here links the two or checks their
        // order.
        this.recordIndex = sleepInfo.getRecordIndex();
        this.sleep1 = sleepInfo.getSleep1();
        this.sleep2 = sleepInfo.getSleep2();
        this.sleep3 = sleepInfo.getSleep3();
        this.sleep4 = sleepInfo.getSleep4();
        this.sleep5 = sleepInfo.getSleep5();
        this.sleep6 = sleepInfo.getSleep6();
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

    public int getTimeIndex() {
        return timeIndex;
    }

    public void setTimeIndex(int timeIndex) {
        this.timeIndex = timeIndex;
    }

    public int getSleep1() {
        return sleep1;
    }

    public void setSleep1(int sleep1) {
        this.sleep1 = sleep1;
    }

    public int getSleep2() {
        return sleep2;
    }

    public void setSleep2(int sleep2) {
        this.sleep2 = sleep2;
    }

    public int getSleep3() {
        return sleep3;
    }

    public void setSleep3(int sleep3) {
        this.sleep3 = sleep3;
    }

    public int getSleep4() {
        return sleep4;
    }

    public void setSleep4(int sleep4) {
        this.sleep4 = sleep4;
    }

    public int getSleep5() {
        return sleep5;
    }

    public void setSleep5(int sleep5) {
        this.sleep5 = sleep5;
    }

    public int getSleep6() {
        return sleep6;
    }

    public void setSleep6(int sleep6) {
        this.sleep6 = sleep6;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getRecordIndex() {
        return recordIndex;
    }

    public void setRecordIndex(int recordIndex) {
        this.recordIndex = recordIndex;
    }
}
