/*
 * Holds the lamp state reply from the server and converts it into the LampStateInfo record the app
 * stores. build() copies the device, user and light fields across, renaming some on the way:
 * brightnessLevel becomes light, brightnessTemp becomes colorTemperatureLight, shHue becomes hue
 * and shSaturation becomes saturation. It also turns the power state into a boolean and expands
 * the scene list into SceneAttr rows. The result is cached, so setter changes made after the first
 * build() call are not reflected in it.
 */
package com.melderel.factory_lamp.model.api;

import com.melderel.factory_lamp.model.db.LampStateInfo;
import com.melderel.factory_lamp.model.db.SceneAttr;

import java.util.ArrayList;
import java.util.List;

public class LampCurrentStateRspModel {

    private int id;
    private String createdBy;
    private long createdDate;
    private String updatedBy;
    private long updateDate;
    private String userId;
    private String deviceMac;
    private String thingName;
    private int outletPowerState;
    private int brightnessLevel;
    private int shHue;
    private int shSaturation;
    private int colorTemperature;
    private int brightnessTemp;
    private int controlType;
    /**
     * Boxed so an absent speed stays null, which build() then stores as -1.
     */
    private Integer sceneSpeed;
    /**
     * Uses the bean type from LampSceneModel, so requests and replies share one shape for scene
     * steps.
     */
    private List<LampSceneModel.SceneAttrListBean> sceneAttrList;

    /**
     * Filled by the first build() call and returned unchanged by every later one.
     */
    private LampStateInfo lampStateInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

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

    public int getOutletPowerState() {
        return outletPowerState;
    }

    public void setOutletPowerState(int outletPowerState) {
        this.outletPowerState = outletPowerState;
    }

    public int getBrightnessLevel() {
        return brightnessLevel;
    }

    public void setBrightnessLevel(int brightnessLevel) {
        this.brightnessLevel = brightnessLevel;
    }

    public int getShHue() {
        return shHue;
    }

    public void setShHue(int shHue) {
        this.shHue = shHue;
    }

    public int getShSaturation() {
        return shSaturation;
    }

    public void setShSaturation(int shSaturation) {
        this.shSaturation = shSaturation;
    }

    public int getColorTemperature() {
        return colorTemperature;
    }

    public void setColorTemperature(int colorTemperature) {
        this.colorTemperature = colorTemperature;
    }

    public int getBrightnessTemp() {
        return brightnessTemp;
    }

    public void setBrightnessTemp(int brightnessTemp) {
        this.brightnessTemp = brightnessTemp;
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public Integer getSceneSpeed() {
        return sceneSpeed;
    }

    public void setSceneSpeed(Integer sceneSpeed) {
        this.sceneSpeed = sceneSpeed;
    }

    public List<LampSceneModel.SceneAttrListBean> getSceneAttrList() {
        return sceneAttrList;
    }

    public void setSceneAttrList(List<LampSceneModel.SceneAttrListBean> sceneAttrList) {
        this.sceneAttrList = sceneAttrList;
    }

    public LampStateInfo build() {
        if (lampStateInfo == null) {
            lampStateInfo = new LampStateInfo();
            lampStateInfo.setDeviceMac(deviceMac);
            lampStateInfo.setUserId(userId);
            lampStateInfo.setColorTemperature(colorTemperature);
            lampStateInfo.setColorTemperatureLight(brightnessTemp);
            lampStateInfo.setLight(brightnessLevel);
            lampStateInfo.setHue(shHue);
            lampStateInfo.setThingName(thingName);
            lampStateInfo.setSaturation(shSaturation);
            // Only exactly 1 counts as on: 1 gives true, while 0 or 2 gives false.
            lampStateInfo.setLampOpen(outletPowerState == 1);
            lampStateInfo.setControlType(controlType);
            // A missing speed is stored as -1 and any given value is kept, so 5 stays 5.
            lampStateInfo.setSceneSpeed(sceneSpeed == null ? -1 : sceneSpeed);
            List<SceneAttr> list = new ArrayList<>();
            // With a null list setSceneAttrList is skipped entirely, rather than being given an
            // empty list.
            if (sceneAttrList != null) {
                for (int i = 0; i < sceneAttrList.size(); i++) {
                    LampSceneModel.SceneAttrListBean attrListBean = sceneAttrList.get(i);
                    SceneAttr sceneAttr = new SceneAttr();
                    // Each row is tagged with the reply's user and MAC so it can be matched to its
                    // parent record.
                    sceneAttr.setUserId(userId);
                    sceneAttr.setDeviceMac(deviceMac);
                    // The index keeps list order: the first bean gets 0, the second 1, and so on.
                    sceneAttr.setIndex(i);
                    sceneAttr.setBrightnessLevel(attrListBean.getBrightnessLevel());
                    sceneAttr.setShHue(attrListBean.getShHue());
                    sceneAttr.setShSaturation(attrListBean.getShSaturation());
                    // Every row takes the reply's single controlType, not a value of its own.
                    sceneAttr.setType(controlType);
                    list.add(sceneAttr);
                }
                lampStateInfo.setSceneAttrList(list);
            }
        }
        return lampStateInfo;
    }
}
