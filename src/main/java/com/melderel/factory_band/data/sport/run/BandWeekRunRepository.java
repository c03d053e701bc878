/*
 * Loads run records with hour 0 for the current user and connected device on a list of specific
 * dates, ordered by ascending day. getDate turns the comma-separated date string into an OR of
 * per-date conditions, and loadDBData ANDs that onto the user, device and hour filter before
 * querying asynchronously with this repository as the result callback.
 */
package com.melderel.factory_band.data.sport.run;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.BaseDbRepository;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_band.model.db.W20RunInfo;
import com.melderel.factory_band.model.db.W20RunInfo_Table;
import com.melderel.util.util.CollectionUtils;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * 周跑步信息数据源代理类
 */
public class BandWeekRunRepository extends BaseDbRepository<W20RunInfo> implements BandRunDataSource {

    /**
     * Kept unsplit; getDate parses it on every load, so bad input fails at query time, not in the
     * constructor.
     */
    private String date;

    public BandWeekRunRepository(String date) {
        this.date = date;
    }


    @Override
    protected void loadDBData() {
        // 传递过来的date是多个 年-月-日 形式的日期，
        // 用 ，（英文逗号）隔开
        SQLite.select()
                .from(W20RunInfo.class)
                .where(W20RunInfo_Table.userId.eq(Account.getUserId()),
                        W20RunInfo_Table.deviceMac.eq(Factory.app().getAddress()),
                        W20RunInfo_Table.hour.eq(0))
                .and(getDate())
                .orderBy(W20RunInfo_Table.day, true)
                .async()
                .queryListResultCallback(this)
                .execute();
    }

    /**
     * Builds the date filter. For "2024-1-30,2024-2-1" it gives (year=2024 AND month=1 AND day=30)
     * OR (year=2024 AND month=2 AND day=1).
     */
    private SQLOperator getDate() {
        OperatorGroup operatorGroup = OperatorGroup.clause();
        // An empty part, as in "a,,b" or an empty date string, splits into [""] and makes
        // Integer.valueOf throw NumberFormatException.
        for (String s : CollectionUtils.newArrayListNotNull(date.split(","))) {
            String[] split = s.split("-");
            // Each date's three equalities are grouped in their own clause so that the OR applies
            // between whole dates, not between single fields.
            operatorGroup = operatorGroup.or(OperatorGroup.clause()
                    .andAll(W20RunInfo_Table.year.eq(Integer.valueOf(split[0])),
                            W20RunInfo_Table.month.eq(Integer.valueOf(split[1])),
                            W20RunInfo_Table.day.eq(Integer.valueOf(split[2]))));
        }

        return operatorGroup;
    }

    @Override
    protected boolean needCheckDelete() {
        return false;
    }
}
