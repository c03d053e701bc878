/*
 * Request body for binding one device to the account. It names the device's model, MAC address, an
 * integer function type, a display name and a device number. The five-argument constructor sets
 * every field in one step, and the setters can change them afterwards. No field is checked here,
 * so a null or malformed MAC is sent exactly as given.
 */
package com.melderel.com.factory.model.api.device;

/**
 * 绑定设备的请求实体
 * The band binds with funType 1 and deviceNumber "W20000" or "W10000".
 */
public class BindDeviceModel {
    private String deviceModel;
    private String deviceMac;
    /**
     * Integer function code that is carried unchanged; its values are not interpreted here.
     */
    private int funType;
    private String deviceName;
    private String deviceNumber;

    public BindDeviceModel(String deviceModel, String deviceMac, int funType, String deviceName, String deviceNumber) {
        this.deviceModel = deviceModel;
        this.deviceMac = deviceMac;
        this.funType = funType;
        this.deviceName = deviceName;
        this.deviceNumber = deviceNumber;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getFunType() {
        return funType;
    }

    public void setFunType(int funType) {
        this.funType = funType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }
}
