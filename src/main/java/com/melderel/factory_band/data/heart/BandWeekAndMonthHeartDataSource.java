/*
 * Declares the shared data source for HeartMonthOrWeekInfo rows, implemented by both the week and
 * month heart repositories.
 */
package com.melderel.factory_band.data.heart;

import com.melderel.com.factory.data.DbDataSource;
import com.melderel.factory_band.model.db.HeartMonthOrWeekInfo;

public interface BandWeekAndMonthHeartDataSource extends DbDataSource<HeartMonthOrWeekInfo> {
}
