/*
 * Registration response holding a single email field, which stays null until set.
 */
package com.melderel.com.factory.model.api.account;

/**
 * 注册成功后返回的实体
 */
public class RegisterRspModel {
    private String userEmail;

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
