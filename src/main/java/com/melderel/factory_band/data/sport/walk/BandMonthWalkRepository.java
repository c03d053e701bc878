/*
 * Loads one month's walk records for the current user and connected device, limited to rows whose
 * hour is 0 and ordered by ascending day. The date string is split once in the constructor and
 * read on each asynchronous query, with this repository as the result callback.
 */
package com.melderel.factory_band.data.sport.walk;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.BaseDbRepository;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_band.model.db.W20WalkInfo;
import com.melderel.factory_band.model.db.W20WalkInfo_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * 步行信息月从数据库获取数据源代理类
 */
public class BandMonthWalkRepository extends BaseDbRepository<W20WalkInfo> implements BandWalkDataSource {

    /**
     * Only index 0 (year) and index 1 (month) are read, so a day part is ignored. A string without
     * a dash fails on date[1] when the query is built.
     */
    private String[] date;

    public BandMonthWalkRepository(String date) {
        this.date = date.split("-");
    }

    @Override
    protected void loadDBData() {
        SQLite.select()
                .from(W20WalkInfo.class)
                .where(W20WalkInfo_Table.userId.eq(Account.getUserId()),
                        W20WalkInfo_Table.deviceMac.eq(Factory.app().getAddress()),
                        W20WalkInfo_Table.year.eq(Integer.valueOf(date[0])),
                        W20WalkInfo_Table.month.eq(Integer.valueOf(date[1])),
                        W20WalkInfo_Table.hour.eq(0))
                .orderBy(W20WalkInfo_Table.day, true)
                .async()
                .queryListResultCallback(this)
                .execute();
    }

    @Override
    protected boolean needCheckDelete() {
        return false;
    }
}
