package com.melderel.com.factory.data.app.user;

import com.melderel.com.factory.data.DbDataSource;
import com.melderel.com.factory.model.db.AccountInfo;

/**
 * 用户信息数据源
 */
public interface AccountDataSource extends DbDataSource<AccountInfo> {
}
