/*
 * Request body for one lamp control: the device MAC, a control type and whichever setting that
 * control changes. Every numeric field is boxed so unset ones stay null; LampHelper.changeLight
 * sets only brightness and changeSwitch only the power state.
 */
package com.melderel.factory_lamp.model.api;

public class LampChangeStateModel {

    private String deviceMac;
    private Integer brightnessLevel;
    private Integer outletPowerState;
    private Integer brightnessTemp;
    private Integer colorTemperature;
    private Integer controlType;
    private Integer shHue;
    private Integer shSaturation;

    /**
     * Returns an int, so saturation must be set before this is called; a null field cannot be
     * unboxed.
     */
    public int getShSaturation() {
        return shSaturation;
    }

    /**
     * An int argument selects this overload; it and the Integer one below write the same field.
     */
    public void setShSaturation(int shSaturation) {
        this.shSaturation = shSaturation;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public Integer getControlType() {
        return controlType;
    }

    /**
     * LampHelper passes 4 for a brightness change and 3 for the power switch.
     */
    public void setControlType(Integer controlType) {
        this.controlType = controlType;
    }

    public Integer getColorTemperature() {
        return colorTemperature;
    }

    public void setColorTemperature(Integer colorTemperature) {
        this.colorTemperature = colorTemperature;
    }

    public Integer getBrightnessTemp() {
        return brightnessTemp;
    }

    public void setBrightnessTemp(Integer brightnessTemp) {
        this.brightnessTemp = brightnessTemp;
    }

    public Integer getOutletPowerState() {
        return outletPowerState;
    }

    public void setOutletPowerState(Integer outletPowerState) {
        this.outletPowerState = outletPowerState;
    }

    public Integer getBrightnessLevel() {
        return brightnessLevel;
    }

    public void setBrightnessLevel(Integer brightnessLevel) {
        this.brightnessLevel = brightnessLevel;
    }

    /**
     * Boxed overload of the setter above, which also lets null be stored.
     */
    public void setShSaturation(Integer shSaturation) {
        this.shSaturation = shSaturation;
    }

    public Integer getShHue() {
        return shHue;
    }

    public void setShHue(Integer shHue) {
        this.shHue = shHue;
    }
}
