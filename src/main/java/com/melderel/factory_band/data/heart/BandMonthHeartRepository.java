/*
 * Loads one month's HeartMonthOrWeekInfo rows from the local database for the signed-in user and
 * the app's current device address. The rows go asynchronously to the list callback inherited from
 * BaseDbRepository.
 */
package com.melderel.factory_band.data.heart;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.BaseDbRepository;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_band.model.db.HeartMonthOrWeekInfo;
import com.melderel.factory_band.model.db.HeartMonthOrWeekInfo_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class BandMonthHeartRepository extends BaseDbRepository<HeartMonthOrWeekInfo> implements BandWeekAndMonthHeartDataSource {
    private String[] date;

    public BandMonthHeartRepository(String date) {
        // Only the first two parts, year and month, are read at query time. A "Y-M" string works,
        // and a full "Y-M-D" works too, with its day part ignored.
        this.date = date.split("-");
    }

    @Override
    protected void loadDBData() {
        // Rows come sorted by day, then by hrStart within each day, both ascending.
        SQLite.select()
                .from(HeartMonthOrWeekInfo.class)
                .where(HeartMonthOrWeekInfo_Table.userId.eq(Account.getUserId()),
                        HeartMonthOrWeekInfo_Table.deviceMac.eq(Factory.app().getAddress()),
                        HeartMonthOrWeekInfo_Table.hrYear.eq(Integer.valueOf(date[0])),
                        HeartMonthOrWeekInfo_Table.hrMonth.eq(Integer.valueOf(date[1])))
                .orderBy(HeartMonthOrWeekInfo_Table.hrDay, true).orderBy(HeartMonthOrWeekInfo_Table.hrStart, true)
                .async()
                .queryListResultCallback(this)
                .execute();

    }

    @Override
    protected boolean needCheckDelete() {
        return false;
    }
}
