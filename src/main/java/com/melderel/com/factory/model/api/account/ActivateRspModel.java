/*
 * Holds a single activation flag from the server, which reads false until it is set.
 */
package com.melderel.com.factory.model.api.account;

/**
 * 账号是否已激活的返回实体
 */
public class ActivateRspModel {
    private boolean isActived;

    public boolean isIsActived() {
        return isActived;
    }

    public void setIsActived(boolean isActived) {
        this.isActived = isActived;
    }
}
