/*
 * Loads one month's run records for the current user and connected device, taking only rows whose
 * hour is 0, ordered by ascending day. The date string is split once in the constructor and read
 * on each asynchronous query, with this repository as the result callback.
 */
package com.melderel.factory_band.data.sport.run;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.BaseDbRepository;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_band.model.db.W20RunInfo;
import com.melderel.factory_band.model.db.W20RunInfo_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * 月跑步信息数据源代理类
 */
public class BandMonthRunRepository extends BaseDbRepository<W20RunInfo> implements BandRunDataSource {

    /**
     * Only index 0 (year) and index 1 (month) are read, so a trailing day part is ignored. A
     * string without a dash fails on date[1] when the query is built.
     */
    private String[] date;

    public BandMonthRunRepository(String date) {
        this.date = date.split("-");
    }

    @Override
    protected void loadDBData() {
        SQLite.select()
                .from(W20RunInfo.class)
                .where(W20RunInfo_Table.userId.eq(Account.getUserId()),
                        W20RunInfo_Table.deviceMac.eq(Factory.app().getAddress()),
                        W20RunInfo_Table.year.eq(Integer.valueOf(date[0])),
                        W20RunInfo_Table.month.eq(Integer.valueOf(date[1])),
                        W20RunInfo_Table.hour.eq(0))
                .orderBy(W20RunInfo_Table.day, true)
                .async()
                .queryListResultCallback(this)
                .execute();
    }

    @Override
    protected boolean needCheckDelete() {
        return false;
    }
}
