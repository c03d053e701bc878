/*
 * Database data source contract for AlarmInfo rows, adding nothing to DbDataSource.
 */
package com.melderel.factory_band.data.setting;

import com.melderel.com.factory.data.DbDataSource;
import com.melderel.factory_band.model.db.AlarmInfo;

public interface AlarmDataSource extends DbDataSource<AlarmInfo> {
}
