/*
 * Loads stored lamp state asynchronously for the signed-in account and for the device address
 * given by Factory.app(), with this repository receiving the result list as the query callback.
 */
package com.melderel.factory_lamp.data.state;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.BaseDbRepository;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_lamp.model.db.LampStateInfo;
import com.melderel.factory_lamp.model.db.LampStateInfo_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class LampCurrentStateRepository extends BaseDbRepository<LampStateInfo> implements LampCurrentStateDataSource {

    @Override
    protected boolean needCheckDelete() {
        return false;
    }

    @Override
    protected void loadDBData() {
        // Both conditions must hold, so rows for another account or another device address never
        // load.
        SQLite.select()
                .from(LampStateInfo.class)
                .where(LampStateInfo_Table.userId.eq(Account.getUserId()), LampStateInfo_Table.deviceMac.eq(Factory.app().getAddress()))
                .async()
                .queryListResultCallback(LampCurrentStateRepository.this)
                .execute();
    }
}
