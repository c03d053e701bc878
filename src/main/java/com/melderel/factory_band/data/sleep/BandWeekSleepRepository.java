/*
 * Loads the sleep records of the current user and device for an explicit list of dates, ORing one
 * exact match per date, asynchronously and ordered by start time.
 */
package com.melderel.factory_band.data.sleep;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.BaseDbRepository;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_band.model.db.W20SleepInfo;
import com.melderel.factory_band.model.db.W20SleepInfo_Table;
import com.melderel.util.util.CollectionUtils;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class BandWeekSleepRepository extends BaseDbRepository<W20SleepInfo> implements BandSleepDataSource {

    /**
     * Comma-separated list of date strings. Each piece is matched exactly as given, so spaces
     * around a comma would prevent a match.
     */
    private String date;

    public BandWeekSleepRepository(String date) {
        this.date = date;
    }

    @Override
    protected void loadDBData() {
        SQLite.select().from(W20SleepInfo.class)
                .where(W20SleepInfo_Table.userId.eq(Account.getUserId()))
                .and(W20SleepInfo_Table.deviceMac.eq(Factory.app().getAddress()))
                .and(getDate())
                .orderBy(W20SleepInfo_Table.timeStart, true)
                .async()
                .queryListResultCallback(this)
                .execute();
    }

    /**
     * A list of seven days gives seven ORed equality clauses, and a single date with no comma
     * gives one clause.
     */
    private SQLOperator getDate() {
        OperatorGroup operators = OperatorGroup.clause();
        String[] split = date.split(",");
        List<String> dateList = CollectionUtils.newArrayListNotNull(split);
        for (String s : dateList) {
            operators = operators.or(OperatorGroup.clause()
                    .andAll(W20SleepInfo_Table.date.eq(s)));
        }
        return operators;
    }

    /**
     * Returns false to the base delete check, matching the day and month sleep repositories.
     */
    @Override
    protected boolean needCheckDelete() {
        return false;
    }
}
