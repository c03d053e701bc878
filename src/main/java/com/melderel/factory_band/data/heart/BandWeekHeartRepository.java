/*
 * Loads HeartMonthOrWeekInfo rows from the local database for the signed-in user, the app's
 * current device address and any of a list of days. getDate turns the comma-separated day list
 * into one SQL condition, which is ANDed onto the user and device match. Results are sorted by
 * day, then by hrStart, and go asynchronously to the list callback inherited from
 * BaseDbRepository.
 */
package com.melderel.factory_band.data.heart;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.BaseDbRepository;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_band.model.db.HeartMonthOrWeekInfo;
import com.melderel.factory_band.model.db.HeartMonthOrWeekInfo_Table;
import com.melderel.util.util.CollectionUtils;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class BandWeekHeartRepository extends BaseDbRepository<HeartMonthOrWeekInfo> implements BandWeekAndMonthHeartDataSource {
    /**
     * Holds comma-separated year-month-day strings. Unlike the day and month repositories, it is
     * kept whole and parsed only when the query is built.
     */
    private String date;

    public BandWeekHeartRepository(String date) {
        this.date = date;
    }

    @Override
    protected void loadDBData() {
        SQLite.select()
                .from(HeartMonthOrWeekInfo.class)
                .where(HeartMonthOrWeekInfo_Table.userId.eq(Account.getUserId()),
                        HeartMonthOrWeekInfo_Table.deviceMac.eq(Factory.app().getAddress()))
                .and(getDate())
                .orderBy(HeartMonthOrWeekInfo_Table.hrDay, true)
                .orderBy(HeartMonthOrWeekInfo_Table.hrStart, true)
                .async()
                .queryListResultCallback(this)
                .execute();
    }

    private SQLOperator getDate() {
        // Each day becomes its own (year AND month AND day) group, and the groups are ORed
        // together. For example, two entries give (first year, month and day) OR (second year,
        // month and day).
        OperatorGroup op = OperatorGroup.clause();
        List<String> dates = CollectionUtils.newArrayListNotNull(this.date.split(","));
        for (String date : dates) {
            // Each entry needs three numeric parts separated by '-'; otherwise Integer.valueOf or
            // the index access fails while the query is being built.
            String[] split = date.split("-");
            op = op.or(
                    OperatorGroup.clause()
                            .andAll(HeartMonthOrWeekInfo_Table.hrYear.eq(Integer.valueOf(split[0])),
                                    HeartMonthOrWeekInfo_Table.hrMonth.eq(Integer.valueOf(split[1])),
                                    HeartMonthOrWeekInfo_Table.hrDay.eq(Integer.valueOf(split[2])))
            );
        }
        return op;
    }

    @Override
    protected boolean needCheckDelete() {
        return false;
    }
}
