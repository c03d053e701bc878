/*
 * Plain holder for four values from a token response: an expiry figure, a token string, a login
 * time as a Long and a login type. All four are boxed types, so any of them can be null.
 */
package com.melderel.com.factory.model.api.account;

/**
 授权后等后返回实体
 */
public class TokenRspModel {
    private  Integer expiresIn;
    private  String loginToken;
    private  Long loginDate;
    private  Integer loginType;

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public Long getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(Long loginDate) {
        this.loginDate = loginDate;
    }

    public Integer getLoginType() {
        return loginType;
    }

    public void setLoginType(Integer loginType) {
        this.loginType = loginType;
    }

    @Override
    public String toString() {
        // Prints expiresIn, loginToken and loginDate only; loginType never appears in this string,
        // so logs built from it do not show the login type.
        return "TokenRspModel{" +
                "expiresIn=" + expiresIn +
                ", loginToken='" + loginToken + '\'' +
                ", loginDate=" + loginDate +
                '}';
    }
}
