/*
 * Asynchronously loads the current user's DeviceUserInfo rows from the local database and receives
 * them through its own list callback.
 */
package com.melderel.factory_band.data.setting;

import com.melderel.com.factory.data.BaseDbRepository;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_band.model.db.DeviceUserInfo;
import com.melderel.factory_band.model.db.DeviceUserInfo_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class BandUserInfoRepository extends BaseDbRepository<DeviceUserInfo> implements BandUserInfoDataSource {

    @Override
    protected void loadDBData() {
        // Filters only by user, not by device address, and sets no order.
        SQLite.select().from(DeviceUserInfo.class)
                .where(DeviceUserInfo_Table.userId.eq(Account.getUserId()))
                .async()
                .queryListResultCallback(this)
                .execute();
    }
}
