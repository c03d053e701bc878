/*
 * Holds the update check reply from LampHelper.getUpdateInfo: the current version, the latest
 * version and the text for the latest version, all as strings and not compared here.
 */
package com.melderel.factory_lamp.model.api;

public class LampUpdateRspModel {

    private String verContent;
    private String lastVer;
    private String currentVer;

    public String getVerContent() {
        return verContent;
    }

    public void setVerContent(String verContent) {
        this.verContent = verContent;
    }

    public String getLastVer() {
        return lastVer;
    }

    public void setLastVer(String lastVer) {
        this.lastVer = lastVer;
    }

    public String getCurrentVer() {
        return currentVer;
    }

    public void setCurrentVer(String currentVer) {
        this.currentVer = currentVer;
    }
}
