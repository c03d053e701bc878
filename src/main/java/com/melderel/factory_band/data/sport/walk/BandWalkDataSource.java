package com.melderel.factory_band.data.sport.walk;

import com.melderel.com.factory.data.DbDataSource;
import com.melderel.factory_band.model.db.W20WalkInfo;

/**
 * 步行信息数据源接口
 */
public interface BandWalkDataSource extends DbDataSource<W20WalkInfo> {

}
