/*
 * Loads one day's walk records for the current user and connected device, ordered by ascending
 * hour. The constructor splits the date string once, and loadDBData parses its parts on every
 * asynchronous query, with this repository as the result callback.
 */
package com.melderel.factory_band.data.sport.walk;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.BaseDbRepository;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_band.model.db.W20WalkInfo;
import com.melderel.factory_band.model.db.W20WalkInfo_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * 步行信息天从数据库获取代理类
 */
public class BandDayWalkRepository extends BaseDbRepository<W20WalkInfo> implements BandWalkDataSource {

    /**
     * Dash-split parts: index 0 year, 1 month, 2 day, each read through Integer.valueOf, so "07"
     * becomes 7. Fewer than three parts or a non-numeric part fails when loadDBData runs.
     */
    private String[] date;

    public BandDayWalkRepository(String date) {
        this.date = date.split("-");
    }

    /**
     * The month and week walk queries do the opposite and keep hour 0, so the rows this one takes
     * never appear in those results.
     */
    @Override
    protected void loadDBData() {
        // 只取hour字段不为0的记录
        SQLite.select().from(W20WalkInfo.class)
                .where(W20WalkInfo_Table.userId.eq(Account.getUserId()),
                        W20WalkInfo_Table.deviceMac.eq(Factory.app().getAddress()),
                        W20WalkInfo_Table.year.eq(Integer.valueOf(date[0])),
                        W20WalkInfo_Table.month.eq(Integer.valueOf(date[1])),
                        W20WalkInfo_Table.day.eq(Integer.valueOf(date[2])),
                        W20WalkInfo_Table.hour.notEq(0))
                .orderBy(W20WalkInfo_Table.hour, true)
                .async()
                .queryListResultCallback(this)
                .execute();
    }

    @Override
    protected boolean needCheckDelete() {
        return false;
    }
}
