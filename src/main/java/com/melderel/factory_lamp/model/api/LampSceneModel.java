/*
 * Request body for LampHelper.changeScene: the target device, two scene selectors, a speed and a
 * list of per-step colour attributes. The nested SceneAttrListBean is also used by
 * LampCurrentStateRspModel for the scene list in state replies, where build() turns each bean into
 * a SceneAttr whose index is its list position.
 */
package com.melderel.factory_lamp.model.api;

import java.util.List;

public class LampSceneModel {

    private String deviceMac;
    /**
     * Boxed like the speed, so any selector left unset stays null rather than 0.
     */
    private Integer defaultModel;
    private Integer diyModel;
    private Integer sceneSpeed;
    private List<SceneAttrListBean> sceneAttrList;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public Integer getDefaultModel() {
        return defaultModel;
    }

    public void setDefaultModel(Integer defaultModel) {
        this.defaultModel = defaultModel;
    }

    public Integer getDiyModel() {
        return diyModel;
    }

    public void setDiyModel(Integer diyModel) {
        this.diyModel = diyModel;
    }

    public Integer getSceneSpeed() {
        return sceneSpeed;
    }

    public void setSceneSpeed(Integer sceneSpeed) {
        this.sceneSpeed = sceneSpeed;
    }

    public List<SceneAttrListBean> getSceneAttrList() {
        return sceneAttrList;
    }

    public void setSceneAttrList(List<SceneAttrListBean> sceneAttrList) {
        this.sceneAttrList = sceneAttrList;
    }

    /**
     * Its fields are plain ints, so any value left unset reads as 0.
     */
    public static class SceneAttrListBean {
        private int brightnessLevel;
        private int shHue;
        private int shSaturation;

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

        public int getBrightnessLevel() {
            return brightnessLevel;
        }

        public void setBrightnessLevel(int brightnessLevel) {
            this.brightnessLevel = brightnessLevel;
        }
    }
}
