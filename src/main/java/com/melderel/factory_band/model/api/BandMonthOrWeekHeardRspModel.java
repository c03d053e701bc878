package com.melderel.factory_band.model.api;

/**
 * One heart rate zone of one day in the week and month heart replies, which map "yyMMdd" to a list
 * of these. hrStart and hrEnd bound the zone and hrTime is the time spent in it.
 */
public class BandMonthOrWeekHeardRspModel {
    private String userId;
    private String deviceMac;
    private int hrStart;
    private int hrEnd;
    private int hrTime;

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
}
