package com.melderel.factory_band.model.card;

import java.util.Objects;

/**
 * Heart rate for the charts. From HeartInfo, a minute's two readings: hrValue1 at :00 and
 * hrValue2 at :30. From HeartMonthOrWeekInfo, a day's zone: hrValue1 is the zone's lower bound
 * and hrValue2 the seconds in it.
 */
public class HeartCard {

    private String userId;
    private String deviceMac;
    private int hrYear;
    private int hrMonth;
    private int hrDay;
    private int hrHour;
    private int hrMin;
    private int hrValue1;
    private int hrValue2;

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HeartCard card = (HeartCard) o;
        // The same user, device and minute; the readings are left out, so the charts find a
        // minute's card with a placeholder of that minute.
        return Objects.equals(userId, card.userId) &&
                Objects.equals(deviceMac, card.deviceMac) &&
                hrYear == card.hrYear &&
                hrMonth == card.hrMonth &&
                hrDay == card.hrDay &&
                hrHour == card.hrHour &&
                hrMin == card.hrMin;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, deviceMac, hrYear, hrMonth, hrDay, hrHour, hrMin);
    }
}
