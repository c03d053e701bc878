package com.melderel.com.factory.data.app;

import com.melderel.com.factory.model.db.AccountInfo;
import com.melderel.com.factory.model.db.BindDeviceInfo;
import com.melderel.com.factory.model.db.UpdateInfo;
import com.melderel.com.factory.model.db.VoucherInfo;

/**
 * app数据 存储箱
 */
public interface AppCenter {
    /**
     * 优惠券数据存储分发
     *
     * @param models 数据
     */
    void dispatch(VoucherInfo... models);

    /**
     * 更新信息存储分发
     *
     * @param models 数据
     */
    void dispatch(UpdateInfo... models);

    /**
     * 用户信息存储分发
     *
     * @param models 数据
     */
    void dispatch(AccountInfo... models);

    /**
     * 设备信息存储分发
     *
     * @param models 数据
     */
    void dispatch(BindDeviceInfo... models);

    /**
     * 设备信息数据删除
     * @param models 数据
     */
    void delete(BindDeviceInfo... models);
}
