package com.melderel.com.factory.data.app.voucher;

import com.melderel.com.factory.data.DbDataSource;
import com.melderel.com.factory.model.db.VoucherInfo;

/**
 * 优惠券数据源
 */
public interface VoucherDataSource extends DbDataSource<VoucherInfo> {
}
