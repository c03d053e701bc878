/*
 * Holds one update progress reply, which LampHelper.getUpdateProgress passes to its success
 * callback. Progress arrives as the processState string, beside the version number, device model
 * and an int fileProp.
 */
package com.melderel.factory_lamp.model.api;

public class LampUpdateProgressRspModel {

    private int fileProp;
    private String verNum;
    private String processState;
    private String deviceModel;

    public String getVerNum() {
        return verNum;
    }

    public void setVerNum(String verNum) {
        this.verNum = verNum;
    }

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public int getFileProp() {
        return fileProp;
    }

    public void setFileProp(int fileProp) {
        this.fileProp = fileProp;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
}
