/*
 * Holds one device entry: owner, identifiers, model, name, image, type strings, four int fields
 * and three Extra slots that each pair a mode string with an untyped payload. equals treats two
 * cards as equal only when every field except id matches, with the Extra slots compared by mode
 * and payload. hashCode uses just userId and deviceMac. Both of those fields are part of equals,
 * so equal cards always hash alike. Cards that differ elsewhere but share owner and MAC fall into
 * the same hash bucket.
 */
package com.melderel.com.factory.model.card;

import java.util.Objects;

public class DeviceCard {
    /**
     * Left out of both equals and hashCode, so two cards with different ids but otherwise
     * identical content compare equal.
     */
    private long id;

    /**
     * 所属用户
     */
    private String userId;
    /**
     * 产品ID
     */
    private String sku;
    /**
     * 产品MAC
     */
    private String deviceMac;
    /**
     * 产品型号
     */
    private String deviceModel;
    /**
     * 产品命名
     */
    private String deviceName;
    /**
     * 产品SN
     */
    private String deviceSn;


    private int funType;
    /**
     * 产品图片
     */
    private String image;

    /**
     * 产品类型
     */
    private String protuctType;

    private String thingName;
    /**
     * Kept as an int rather than a boolean; equals passes it through Objects.equals, which boxes
     * it and gives the same result as comparing the two values directly.
     */
    private int isReachable;
    private int brightnessLevel;
    private int outletPowerState;

    /**
     * 附加状态，默认模式为 "null"
     */
    private Extra value1 = new Extra("null" , null);
    /**
     * Like value1, starts as an Extra whose mode is the four-letter string "null" and whose
     * payload is a null reference. The getter therefore returns a non-null object unless setValue2
     * is later given null; value3 follows the same rule.
     */
    private Extra value2 = new Extra("null" , null);
    private Extra value3 = new Extra("null" , null);



    /**
     * Mutable pair of a mode string and an untyped payload. Its equals and hashCode both use the
     * two fields, so it compares by content and can serve as a map key as long as it is not
     * changed afterwards.
     */
    public static class Extra {
        /**
         * 当前状态
         */
        String mode;

        /**
         * 附加的消息
         */
        Object extra;

        /**
         * Both arguments are stored as given, and either may be null.
         */
        public Extra(String mode, Object extra) {
            this.mode = mode;
            this.extra = extra;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public Object getExtra() {
            return extra;
        }

        public void setExtra(Object extra) {
            this.extra = extra;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Extra extra1 = (Extra) o;
            // Objects.equals lets null fields match null fields. The payload comparison uses the
            // payload's own equals, so two new Extra("on", 5) objects are equal because Integer
            // compares by value.
            return Objects.equals(mode, extra1.mode) && Objects.equals(extra, extra1.extra);
        }

        @Override
        public int hashCode() {
            return Objects.hash(mode, extra);
        }
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getFunType() {
        return funType;
    }

    public void setFunType(int funType) {
        this.funType = funType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThingName() {
        return thingName;
    }

    public void setThingName(String thingName) {
        this.thingName = thingName;
    }

    public int getIsReachable() {
        return isReachable;
    }

    public void setIsReachable(int isReachable) {
        this.isReachable = isReachable;
    }

    public int getBrightnessLevel() {
        return brightnessLevel;
    }

    public void setBrightnessLevel(int brightnessLevel) {
        this.brightnessLevel = brightnessLevel;
    }

    public int getOutletPowerState() {
        return outletPowerState;
    }

    public void setOutletPowerState(int outletPowerState) {
        this.outletPowerState = outletPowerState;
    }

    public Extra getValue1() {
        return value1;
    }

    public void setValue1(Extra value1) {
        this.value1 = value1;
    }

    public Extra getValue2() {
        return value2;
    }

    public void setValue2(Extra value2) {
        this.value2 = value2;
    }

    public Extra getValue3() {
        return value3;
    }

    public void setValue3(Extra value3) {
        this.value3 = value3;
    }

    public String getProtuctType() {
        return protuctType;
    }

    public void setProtuctType(String protuctType) {
        this.protuctType = protuctType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceCard that = (DeviceCard) o;
        // Checks each content field in turn, starting with funType compared by ==; id is the only
        // field not compared. Example: two cards with the same userId and deviceMac but
        // brightnessLevel 30 and 80 are unequal.
        return funType == that.funType && Objects.equals(userId, that.userId) && Objects.equals(sku, that.sku) && Objects.equals(deviceMac, that.deviceMac) && Objects.equals(deviceModel, that.deviceModel) && Objects.equals(deviceName, that.deviceName) && Objects.equals(deviceSn, that.deviceSn) && Objects.equals(image, that.image) && Objects.equals(protuctType, that.protuctType) && Objects.equals(thingName, that.thingName) && Objects.equals(isReachable, that.isReachable) && Objects.equals(brightnessLevel, that.brightnessLevel) && Objects.equals(outletPowerState, that.outletPowerState) && Objects.equals(value1, that.value1) && Objects.equals(value2, that.value2) && Objects.equals(value3, that.value3);
    }

    @Override
    public int hashCode() {
        // Hashes only userId and deviceMac, a subset of what equals checks, so the equals/hashCode
        // contract holds. Changing either of these two fields while the card sits in a HashSet or
        // serves as a HashMap key leaves it in the wrong bucket.
        return Objects.hash(userId, deviceMac);
    }
}
