/*
 * Converts one HRInfo record into a flat object tagged with a device MAC. The constructor copies
 * the date and time index unchanged and copies twelve heart-rate readings, turning each zero into
 * null. After construction every field can be set freely, and the setters apply no zero check, so
 * the zero-to-null rule holds only for values that came through the constructor.
 */
package com.melderel.factory_band.model.api;

import com.melderel.zhifei.entities.HRInfo;

public class PushW20HeartModel {
    private String deviceMac;
    private String date;
    /**
     * Boxed Integer fields let an absent reading be null rather than 0.
     */
    private Integer timeIndex;
    private Integer hrValue1;
    private Integer hrValue2;
    private Integer hrValue3;
    private Integer hrValue4;
    private Integer hrValue5;
    private Integer hrValue6;
    private Integer hrValue7;
    private Integer hrValue8;
    private Integer hrValue9;
    private Integer hrValue10;
    private Integer hrValue11;
    private Integer hrValue12;

    /**
     * Both arguments are used as given: hrInfo must not be null, since its getters are called at
     * once, and deviceMac is stored without checks.
     */
    public PushW20HeartModel(String deviceMac,HRInfo hrInfo) {
        this.deviceMac = deviceMac;
        this.date = hrInfo.getDate();
        this.timeIndex = hrInfo.getTimeIndex();
        // a reading of 0 is sent as null
        this.hrValue1 = hrInfo.getHrValue1() != 0 ? hrInfo.getHrValue1() : null;
        // Every slot follows the same pattern and calls its HRInfo getter twice; with readings 72,
        // 0 and 75 in the first three slots, hrValue1 is 72, hrValue2 is null and hrValue3 is 75.
        this.hrValue2 = hrInfo.getHrValue2() != 0 ? hrInfo.getHrValue2() : null;
        this.hrValue3 = hrInfo.getHrValue3() != 0 ? hrInfo.getHrValue3() : null;
        this.hrValue4 = hrInfo.getHrValue4() != 0 ? hrInfo.getHrValue4() : null;
        this.hrValue5 = hrInfo.getHrValue5() != 0 ? hrInfo.getHrValue5() : null;
        this.hrValue6 = hrInfo.getHrValue6() != 0 ? hrInfo.getHrValue6() : null;
        this.hrValue7 = hrInfo.getHrValue7() != 0 ? hrInfo.getHrValue7() : null;
        this.hrValue8 = hrInfo.getHrValue8() != 0 ? hrInfo.getHrValue8() : null;
        this.hrValue9 = hrInfo.getHrValue9() != 0 ? hrInfo.getHrValue9() : null;
        this.hrValue10 = hrInfo.getHrValue10() != 0 ? hrInfo.getHrValue10() : null;
        this.hrValue11 = hrInfo.getHrValue11() != 0 ? hrInfo.getHrValue11() : null;
        // Slot order is kept: the twelfth reading lands only in hrValue12, so a null slot keeps
        // its position instead of shifting later readings forward.
        this.hrValue12 = hrInfo.getHrValue12() != 0 ? hrInfo.getHrValue12() : null;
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

    public Integer getTimeIndex() {
        return timeIndex;
    }

    public void setTimeIndex(Integer timeIndex) {
        this.timeIndex = timeIndex;
    }

    public Integer getHrValue1() {
        return hrValue1;
    }

    /**
     * Stores the value as given, including 0, or null if null is passed; the constructor's
     * zero-to-null rule is not reapplied here.
     */
    public void setHrValue1(Integer hrValue1) {
        this.hrValue1 = hrValue1;
    }

    public Integer getHrValue2() {
        return hrValue2;
    }

    public void setHrValue2(Integer hrValue2) {
        this.hrValue2 = hrValue2;
    }

    public Integer getHrValue3() {
        return hrValue3;
    }

    public void setHrValue3(Integer hrValue3) {
        this.hrValue3 = hrValue3;
    }

    public Integer getHrValue4() {
        return hrValue4;
    }

    public void setHrValue4(Integer hrValue4) {
        this.hrValue4 = hrValue4;
    }

    public Integer getHrValue5() {
        return hrValue5;
    }

    public void setHrValue5(Integer hrValue5) {
        this.hrValue5 = hrValue5;
    }

    public Integer getHrValue6() {
        return hrValue6;
    }

    public void setHrValue6(Integer hrValue6) {
        this.hrValue6 = hrValue6;
    }

    public Integer getHrValue7() {
        return hrValue7;
    }

    public void setHrValue7(Integer hrValue7) {
        this.hrValue7 = hrValue7;
    }

    public Integer getHrValue8() {
        return hrValue8;
    }

    public void setHrValue8(Integer hrValue8) {
        this.hrValue8 = hrValue8;
    }

    public Integer getHrValue9() {
        return hrValue9;
    }

    public void setHrValue9(Integer hrValue9) {
        this.hrValue9 = hrValue9;
    }

    public Integer getHrValue10() {
        return hrValue10;
    }

    public void setHrValue10(Integer hrValue10) {
        this.hrValue10 = hrValue10;
    }

    public Integer getHrValue11() {
        return hrValue11;
    }

    public void setHrValue11(Integer hrValue11) {
        this.hrValue11 = hrValue11;
    }

    public Integer getHrValue12() {
        return hrValue12;
    }

    public void setHrValue12(Integer hrValue12) {
        this.hrValue12 = hrValue12;
    }
}
