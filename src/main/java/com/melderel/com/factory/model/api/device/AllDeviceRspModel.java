/*
 * Describes one device model that can be added: its model code, display name, image address and
 * guide page address, all as plain strings. It is filled through setters, so any field the
 * response leaves out stays null, and views should handle a missing image or guide page.
 */
package com.melderel.com.factory.model.api.device;

/**
 * 可添加的设备型号说明：型号、名称、图片和引导页地址
 */
public class AllDeviceRspModel {
    private String deviceModel;
    private String modelName;
    private String modelImage;
    private String guidePageUrl;

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelImage() {
        return modelImage;
    }

    public void setModelImage(String modelImage) {
        this.modelImage = modelImage;
    }

    public String getGuidePageUrl() {
        return guidePageUrl;
    }

    public void setGuidePageUrl(String guidePageUrl) {
        this.guidePageUrl = guidePageUrl;
    }
}
