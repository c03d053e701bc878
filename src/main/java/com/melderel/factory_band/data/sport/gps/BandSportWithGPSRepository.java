/*
 * Loads the current user's GPS-tagged sport records for the connected device from the local
 * database, newest start time first, optionally narrowed to a set of type codes. The query runs
 * asynchronously and delivers its list to this repository, which is passed as the result callback.
 * needCheckDelete is overridden to return false.
 */
package com.melderel.factory_band.data.sport.gps;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.BaseDbRepository;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_band.model.db.SportWithGPSInfo;
import com.melderel.factory_band.model.db.SportWithGPSInfo_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * 带GPS信息运动数据代理类
 */
public class BandSportWithGPSRepository extends BaseDbRepository<SportWithGPSInfo>
        implements BandSportWithGPSDataSource {

    /**
     * Type codes to match; an empty array (constructor called with no arguments) selects every
     * type.
     */
    private final Integer[] types;

    public BandSportWithGPSRepository(Integer... types) {
        this.types = types;
    }

    @Override
    protected void loadDBData() {
        // The branch exists because the type filter needs at least one code to take types[0]; with
        // none, the type condition is left out entirely.
        if (types.length <= 0) {
            SQLite.select().from(SportWithGPSInfo.class)
                    .where(SportWithGPSInfo_Table.userId.eq(Account.getUserId()),
                            SportWithGPSInfo_Table.deviceMac.eq(Factory.app().getAddress()))
                    .orderBy(SportWithGPSInfo_Table.startTime, false)
                    .async()
                    .queryListResultCallback(this)
                    .execute();
        } else {
            // in(types[0], types) sends the first code twice, as the leading value and again in
            // the array, so types {3, 5} yields type IN (3, 3, 5); the repeat does not change
            // which rows match.
            SQLite.select().from(SportWithGPSInfo.class)
                    .where(SportWithGPSInfo_Table.userId.eq(Account.getUserId()),
                            SportWithGPSInfo_Table.deviceMac.eq(Factory.app().getAddress()),
                            SportWithGPSInfo_Table.type.in(types[0], types))
                    .orderBy(SportWithGPSInfo_Table.startTime, false)
                    .async()
                    .queryListResultCallback(this)
                    .execute();
        }
    }

    @Override
    protected boolean needCheckDelete() {
        return false;
    }
}
