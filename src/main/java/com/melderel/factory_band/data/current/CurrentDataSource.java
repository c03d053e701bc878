/*
 * Declares the database data source for CurrentInfo rows, implemented by CurrentRepository.
 */
package com.melderel.factory_band.data.current;

import com.melderel.com.factory.data.DbDataSource;
import com.melderel.factory_band.model.db.CurrentInfo;

public interface CurrentDataSource extends DbDataSource<CurrentInfo> {
}
