package com.melderel.factory_band.data.sport.gps;

import com.melderel.com.factory.data.DbDataSource;
import com.melderel.factory_band.model.db.SportWithGPSInfo;

/**
 * 带GPS信息运动数据源接口
 */
public interface BandSportWithGPSDataSource extends DbDataSource<SportWithGPSInfo> {
}
