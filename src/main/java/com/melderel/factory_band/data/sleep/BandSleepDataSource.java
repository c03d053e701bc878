/*
 * Shared database data source contract for W20SleepInfo, implemented by the day, week and month
 * sleep repositories.
 */
package com.melderel.factory_band.data.sleep;

import com.melderel.com.factory.data.DbDataSource;
import com.melderel.factory_band.model.db.W20SleepInfo;

public interface BandSleepDataSource extends DbDataSource<W20SleepInfo> {
}
