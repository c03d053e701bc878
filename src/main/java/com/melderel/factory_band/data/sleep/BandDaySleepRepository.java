/*
 * Asynchronously loads the sleep records of the current user and connected device for one exact
 * date string, ordered by start time, with itself as the result callback.
 */
package com.melderel.factory_band.data.sleep;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.BaseDbRepository;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_band.model.db.W20SleepInfo;
import com.melderel.factory_band.model.db.W20SleepInfo_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class BandDaySleepRepository extends BaseDbRepository<W20SleepInfo> implements BandSleepDataSource {

    /**
     * Compared by string equality, so it has to match the stored date format exactly.
     */
    private String date;

    public BandDaySleepRepository(String date) {
        this.date = date;
    }

    @Override
    protected void loadDBData() {
        SQLite.select().from(W20SleepInfo.class)
                .where(W20SleepInfo_Table.userId.eq(Account.getUserId()))
                .and(W20SleepInfo_Table.deviceMac.eq(Factory.app().getAddress()))
                .and(W20SleepInfo_Table.date.eq(date))
                .orderBy(W20SleepInfo_Table.timeStart, true)
                .async()
                .queryListResultCallback(this)
                .execute();
    }

    /**
     * Reports false to the base repository's delete check, as the week and month sleep
     * repositories also do.
     */
    @Override
    protected boolean needCheckDelete() {
        return false;
    }
}
