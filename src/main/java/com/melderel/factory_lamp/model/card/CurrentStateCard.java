/*
 * Plain in-memory snapshot of one lamp's state for one user, with a getter and setter per field
 * and no logic or checks of its own. LampStateInfo.build fills the scalar fields from a stored row
 * and turns each stored SceneAttr into a LampSceneModel.SceneAttrListBean that carries only
 * saturation, hue and brightness level. Nothing in this class is persisted; it is the value handed
 * onward once the database row has been read.
 */
package com.melderel.factory_lamp.model.card;

import com.melderel.factory_lamp.model.api.LampSceneModel;

import java.util.List;

public class CurrentStateCard {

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

    public String getThingName() {
        return thingName;
    }

    public void setThingName(String thingName) {
        this.thingName = thingName;
    }

    public boolean isLampOpen() {
        return lampOpen;
    }

    public void setLampOpen(boolean lampOpen) {
        this.lampOpen = lampOpen;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public int getColorTemperature() {
        return colorTemperature;
    }

    public void setColorTemperature(int colorTemperature) {
        this.colorTemperature = colorTemperature;
    }

    public int getColorTemperatureLight() {
        return colorTemperatureLight;
    }

    public void setColorTemperatureLight(int colorTemperatureLight) {
        this.colorTemperatureLight = colorTemperatureLight;
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public int getSceneSpeed() {
        return sceneSpeed;
    }

    public void setSceneSpeed(int sceneSpeed) {
        this.sceneSpeed = sceneSpeed;
    }

    /**
     * Returns null when the card was built from a LampStateInfo whose scene list had not been
     * loaded, since build sets this list only when its source list is non-null.
     */
    public List<LampSceneModel.SceneAttrListBean> getSceneAttrList() {
        return sceneAttrList;
    }

    public void setSceneAttrList(List<LampSceneModel.SceneAttrListBean> sceneAttrList) {
        this.sceneAttrList = sceneAttrList;
    }


    private String userId;//用户id
    private String deviceMac;//灯设备mac地址
    //mqtt接口参数
    private String thingName;
    private boolean lampOpen;
    private int light;
    private int hue;
    private int saturation;
    private int colorTemperature;
    private int colorTemperatureLight;
    /**
     * In LampStateInfo this same value is used as the type that picks which SceneAttr rows belong
     * to the lamp.
     */
    private int controlType;
    private int  sceneSpeed;
    private List<LampSceneModel.SceneAttrListBean> sceneAttrList;
}
