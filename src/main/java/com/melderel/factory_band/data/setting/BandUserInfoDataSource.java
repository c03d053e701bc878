/*
 * Database data source contract for DeviceUserInfo rows, with no members beyond DbDataSource.
 */
package com.melderel.factory_band.data.setting;

import com.melderel.com.factory.data.DbDataSource;
import com.melderel.factory_band.model.db.DeviceUserInfo;

public interface BandUserInfoDataSource extends DbDataSource<DeviceUserInfo> {
}
