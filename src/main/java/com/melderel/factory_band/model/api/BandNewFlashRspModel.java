/*
 * Plain carrier for four string values, each read and written through its own getter and setter
 * with no checks, conversion or defaults; every field is null until its setter runs, and nothing
 * here ties the values to one another.
 */
package com.melderel.factory_band.model.api;

public class BandNewFlashRspModel {

    private String flashNum;
    private String flashUrl;
    /**
     * 手环型号
     */
    private String deviceModel;
    private String flashContent;

    public String getFlashNum() {
        return flashNum;
    }

    public void setFlashNum(String flashNum) {
        this.flashNum = flashNum;
    }

    public String getFlashUrl() {
        return flashUrl;
    }

    public void setFlashUrl(String flashUrl) {
        this.flashUrl = flashUrl;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getFlashContent() {
        return flashContent;
    }

    public void setFlashContent(String flashContent) {
        this.flashContent = flashContent;
    }
}
