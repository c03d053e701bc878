/*
 * Registration request body holding an email, a password and a first name. It has only the
 * implicit no-argument constructor, so callers fill it through the setters, and any field left
 * unset stays null.
 */
package com.melderel.com.factory.model.api.account;

/**
 * 注册请求的实体
 */
public class RegisterModel {
    private String userEmail;
    private String userPassword;
    private String firstName;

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

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
}
