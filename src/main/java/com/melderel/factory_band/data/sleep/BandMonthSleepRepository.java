/*
 * Loads the sleep records of the current user and device for every day of one month. Because dates
 * are stored as strings, the query ORs together one exact date match per day. Results arrive
 * asynchronously in start-time order.
 */
package com.melderel.factory_band.data.sleep;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.BaseDbRepository;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_band.model.db.W20SleepInfo;
import com.melderel.factory_band.model.db.W20SleepInfo_Table;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Calendar;

public class BandMonthSleepRepository extends BaseDbRepository<W20SleepInfo> implements BandSleepDataSource {

    /**
     * Expected as year and month joined by a hyphen; each day number is appended to it to form
     * that day's date.
     */
    private String date;

    public BandMonthSleepRepository(String date) {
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
     * Builds one equality clause per calendar day and ORs them together. A 30-day month gives 30
     * clauses matching the month string followed by -01 through -30. Non-numeric parts throw
     * NumberFormatException, and a string without a hyphen throws ArrayIndexOutOfBoundsException.
     */
    private SQLOperator getDate() {
        OperatorGroup operators = OperatorGroup.clause();
        String[] split = date.split("-");
        Calendar instance = Calendar.getInstance();
        // The day is set to 1 before year and month, so the resolved date cannot roll into the
        // next month when today's day number exceeds the target month's length.
        instance.set(Calendar.DAY_OF_MONTH, 1);
        instance.set(Calendar.YEAR, Integer.valueOf(split[0]));
        instance.set(Calendar.MONTH, Integer.valueOf(split[1]) - 1);
        int actualMaximum = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= actualMaximum; i++) {
            operators = operators.or(OperatorGroup.clause()
                    .andAll(W20SleepInfo_Table.date.eq(String.format("%s-%02d", date, i))));
        }
        return operators;
    }

    /**
     * Returns false to the base delete check.
     */
    @Override
    protected boolean needCheckDelete() {
        return false;
    }
}
