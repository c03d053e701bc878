/*
 * Password reset request body that pairs an email with the new password and a verification code.
 * The constructor sets all three together. The code string is passed through unchanged, so any
 * format check belongs to whoever builds the model.
 */
package com.melderel.com.factory.model.api.account;

/**
 * 忘记密码后用邮箱验证码重置密码的实体
 */
public class UpdatePasswordModel {
    private String userEmail;
    private String userPassword;
    private String code;

    public UpdatePasswordModel(String userEmail, String userPassword, String code) {
        this.userEmail = userEmail;
        this.userPassword = userPassword;
        this.code = code;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
