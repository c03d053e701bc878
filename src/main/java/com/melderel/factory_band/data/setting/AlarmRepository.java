/*
 * Asynchronously loads the current user's alarms for the connected device address and one alarm
 * type from the local database, handing the result list back to this repository as its own
 * callback.
 */
package com.melderel.factory_band.data.setting;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.BaseDbRepository;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_band.model.db.AlarmInfo;
import com.melderel.factory_band.model.db.AlarmInfo_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class AlarmRepository extends BaseDbRepository<AlarmInfo> implements AlarmDataSource {

    /**
     * Fixed at construction, so an instance only ever returns alarms of this one type.
     */
    private final int type;

    public AlarmRepository(int type) {
        this.type = type;
    }

    @Override
    protected void loadDBData() {
        // Sorted ascending by group id, then by alarm id, so the alarms of one group come out
        // together.
        SQLite.select().from(AlarmInfo.class)
                .where(AlarmInfo_Table.userId.eq(Account.getUserId()))
                .and(AlarmInfo_Table.deviceMac.eq(Factory.app().getAddress()))
                .and(AlarmInfo_Table.alarmType.eq(type))
                .orderBy(AlarmInfo_Table.alarmGroupId, true)
                .orderBy(AlarmInfo_Table.alarmId, true)
                .async()
                .queryListResultCallback(this)
                .execute();
    }
}
