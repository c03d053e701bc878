/*
 * Request body for a password change that carries the current password and the new one twice. The
 * constructor sets all three strings, and the setters can replace them later. Nothing here checks
 * that newPassword and confirmPassword match or are non-null, so any such check must be done
 * before the model is built.
 */
package com.melderel.com.factory.model.api.account;

/**
 * 修改密码的实体，新密码需要输入两次
 */
public class ChangePasswordModel {
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    public ChangePasswordModel(String oldPassword, String newPassword, String confirmPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
