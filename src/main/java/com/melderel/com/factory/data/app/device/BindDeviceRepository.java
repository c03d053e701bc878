/*
 * Loads the current user's bound devices from the local database asynchronously and hands the list
 * back through this repository's own list-result callback.
 */
package com.melderel.com.factory.data.app.device;

import com.melderel.com.factory.data.BaseDbRepository;
import com.melderel.com.factory.model.db.BindDeviceInfo;
import com.melderel.com.factory.model.db.BindDeviceInfo_Table;
import com.melderel.com.factory.persistence.Account;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * 绑定设备数据存储仓储
 */
public class BindDeviceRepository extends BaseDbRepository<BindDeviceInfo> implements BindDeviceDataSource {
    @Override
    protected void loadDBData() {
        // Rows are matched on the user id that Account holds at load time, and passing false to
        // orderBy sorts them by id, newest first.
        SQLite.select()
                .from(BindDeviceInfo.class)
                .where(BindDeviceInfo_Table.userId.eq(Account.getUserId()))
                .orderBy(BindDeviceInfo_Table.id,false)
                .async()
                .queryListResultCallback(this)
                .execute();
    }
}
