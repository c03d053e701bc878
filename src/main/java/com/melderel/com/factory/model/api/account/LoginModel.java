/*
 * Login request body holding an email, a password, a device id string and an integer platform code
 * in os. The four-argument constructor sets every field at once, and any setter can change a field
 * afterwards. No value is checked here, so an empty email or password is passed on exactly as
 * given.
 */
package com.melderel.com.factory.model.api.account;

/**
 * 登录请求的实体
 * os is the platform code (Common.Constance.ANDROID = 2); deviceId identifies the phone.
 */
public class LoginModel {
    private String userEmail;
    private String userPassword;
    private String deviceId;
    private int os;

    public LoginModel(String userEmail, String userPassword, String deviceId, int os) {
        this.userEmail = userEmail;
        this.userPassword = userPassword;
        this.deviceId = deviceId;
        this.os = os;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getOs() {
        return os;
    }

    public void setOs(int os) {
        this.os = os;
    }
}
