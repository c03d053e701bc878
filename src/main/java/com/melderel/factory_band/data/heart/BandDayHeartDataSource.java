/*
 * Declares the database data source for one day's HeartInfo rows, implemented by
 * BandDayHeartRepository.
 */
package com.melderel.factory_band.data.heart;

import com.melderel.com.factory.data.DbDataSource;
import com.melderel.factory_band.model.db.HeartInfo;

public interface BandDayHeartDataSource extends DbDataSource<HeartInfo> {
}
