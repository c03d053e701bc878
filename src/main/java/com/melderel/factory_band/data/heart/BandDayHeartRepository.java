/*
 * Loads one day's HeartInfo rows from the local database for the signed-in user and the app's
 * current device address, in clock order. The rows go asynchronously to the list callback
 * inherited from BaseDbRepository.
 */
package com.melderel.factory_band.data.heart;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.BaseDbRepository;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_band.model.db.HeartInfo;
import com.melderel.factory_band.model.db.HeartInfo_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class BandDayHeartRepository extends BaseDbRepository<HeartInfo> implements BandDayHeartDataSource {
    private String[] date;

    public BandDayHeartRepository(String date) {
        // The date is split on '-' into year, month and day. loadDBData parses the three parts
        // with Integer.valueOf, so a date with fewer parts or with non-digits fails there, not
        // here.
        this.date = date.split("-");
    }

    @Override
    protected void loadDBData() {
        // Sorting by hour, then by minute, both ascending, gives the day's readings in clock
        // order.
        SQLite.select()
                .from(HeartInfo.class)
                .where(HeartInfo_Table.userId.eq(Account.getUserId()),
                        HeartInfo_Table.deviceMac.eq(Factory.app().getAddress()),
                        HeartInfo_Table.hrYear.eq(Integer.valueOf(date[0])),
                        HeartInfo_Table.hrMonth.eq(Integer.valueOf(date[1])),
                        HeartInfo_Table.hrDay.eq(Integer.valueOf(date[2])))
                .orderBy(HeartInfo_Table.hrHour, true)
                .orderBy(HeartInfo_Table.hrMin, true)
                .async()
                .queryListResultCallback(this)
                .execute();
    }

    @Override
    protected boolean needCheckDelete() {
        return false;
    }
}
