/*
 * Loads one day's run records for the current user and connected device, ordered by ascending
 * hour. The constructor splits the date string once, and loadDBData turns its parts into numbers
 * on every asynchronous query, with this repository as the result callback.
 */
package com.melderel.factory_band.data.sport.run;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.BaseDbRepository;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_band.model.db.W20RunInfo;
import com.melderel.factory_band.model.db.W20RunInfo_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class BandDayRunRepository extends BaseDbRepository<W20RunInfo> implements BandRunDataSource {

    /**
     * Dash-split parts: index 0 year, 1 month, 2 day. Integer.valueOf turns "07" into 7. Fewer
     * than three parts or a non-numeric part only fails when loadDBData runs, with
     * ArrayIndexOutOfBoundsException or NumberFormatException.
     */
    private String[] date;

    public BandDayRunRepository(String date) {
        this.date = date.split("-");
    }

    /**
     * The month and week queries select hour equal to 0; this one takes the opposite set.
     */
    @Override
    protected void loadDBData() {
        // 只取hour字段不为0的记录
        SQLite.select().from(W20RunInfo.class)
                .where(W20RunInfo_Table.userId.eq(Account.getUserId()),
                        W20RunInfo_Table.deviceMac.eq(Factory.app().getAddress()),
                        W20RunInfo_Table.year.eq(Integer.valueOf(date[0])),
                        W20RunInfo_Table.month.eq(Integer.valueOf(date[1])),
                        W20RunInfo_Table.day.eq(Integer.valueOf(date[2])),
                        W20RunInfo_Table.hour.notEq(0))
                .orderBy(W20RunInfo_Table.hour, true)
                .async()
                .queryListResultCallback(this)
                .execute();
    }

    @Override
    protected boolean needCheckDelete() {
        return false;
    }
}
