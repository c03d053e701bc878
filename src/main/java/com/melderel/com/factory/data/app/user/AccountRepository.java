/*
 * Loads the stored account rows whose user id matches the one held by Account and returns them
 * asynchronously through this repository's list-result callback.
 */
package com.melderel.com.factory.data.app.user;

import com.melderel.com.factory.data.BaseDbRepository;
import com.melderel.com.factory.model.db.AccountInfo;
import com.melderel.com.factory.model.db.AccountInfo_Table;
import com.melderel.com.factory.persistence.Account;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * 用户信息数据存储仓储
 */
public class AccountRepository extends BaseDbRepository<AccountInfo> implements AccountDataSource {
    @Override
    protected void loadDBData() {
        // No ordering is applied, so rows come back in whatever order the query yields.
        SQLite.select()
                .from(AccountInfo.class)
                .where(AccountInfo_Table.userId.eq(Account.getUserId()))
                .async()
                .queryListResultCallback(this)
                .execute();
    }
}
