package com.melderel.com.factory.data.app.device;

import com.melderel.com.factory.data.DbDataSource;
import com.melderel.com.factory.model.db.BindDeviceInfo;

/**
 * 绑定设备数据源
 */
public interface BindDeviceDataSource extends DbDataSource<BindDeviceInfo> {
}
