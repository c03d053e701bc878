/*
 * Checks that BandDispatcher keeps one current-info row per type for a device. Yesterday's rows
 * for types 1 and 2 and today's type 1 row leave today's 120 for type 1 and yesterday's 6000 for
 * type 2. The type 3 row, which has no user id, is not among the stored rows. Storing happens off
 * the test thread, so the test polls the table.
 */
package com.melderel.factory_band.data;

import static org.junit.Assert.assertEquals;

import com.melderel.factory_band.model.db.CurrentInfo;
import com.melderel.factory_band.model.db.CurrentInfo_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BandDispatcherTest {

    private static CurrentInfo current(String userId, int type, int value, long date) {
        CurrentInfo info = new CurrentInfo();
        info.setUserId(userId);
        info.setDeviceMac("C0:FF:EE:00:00:01");
        info.setType(type);
        info.setValue1(value);
        info.setCreateDate(date);
        return info;
    }

    @Test
    public void keepsOneCurrentRowPerTypeTheLatestDaysValue() throws InterruptedException {
        long today = System.currentTimeMillis(), yesterday = today - 86_400_000L;
        BandDispatcher.instance().dispatch(current("u1", 1, 9000, yesterday), current("u1", 2, 6000, yesterday),
                current(null, 3, 12, yesterday));
        BandDispatcher.instance().dispatch(current("u1", 1, 120, today));
        List<CurrentInfo> rows = null;
        // Polls up to 100 times, 20 ms apart, until the first row holds 120; rows are sorted by
        // type ascending, so index 0 is type 1.
        for (int i = 0; i < 100 && (rows == null || rows.isEmpty() || rows.get(0).getValue1() != 120); i++) {
            Thread.sleep(20);
            rows = SQLite.select().from(CurrentInfo.class).where(CurrentInfo_Table.deviceMac.eq("C0:FF:EE:00:00:01")).orderBy(CurrentInfo_Table.type, true).queryList();
        }
        assertEquals(2, rows.size());
        assertEquals(120, rows.get(0).getValue1(), 0);
        assertEquals(today, rows.get(0).getCreateDate());
        assertEquals(6000, rows.get(1).getValue1(), 0);
    }
}
