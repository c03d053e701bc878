package com.melderel.factory_band.data.sport.run;

import com.melderel.com.factory.data.DbDataSource;
import com.melderel.factory_band.model.db.W20RunInfo;

/**
 * 跑步信息数据源接口
 */
public interface BandRunDataSource extends DbDataSource<W20RunInfo> {

}
