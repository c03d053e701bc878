/*
 * Stores walk rows through BandDispatcher, then checks what the week, month and day repositories
 * load for the signed-in user and the app's current address. Six rows go in, and the test waits
 * until all six are in the table. Each repository is loaded through its callback while the main
 * looper is pumped. The result is turned into a list of "day:steps" strings, or "hour:steps" for
 * hourly rows.
 */
package com.melderel.factory_band.data.sport.walk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melderel.com.common.app.Application;
import com.melderel.com.factory.model.db.AccountInfo;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_band.data.BandDispatcher;
import com.melderel.factory_band.model.db.W20WalkInfo;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BandWalkRepositoryTest {
    private static final String MAC = "AA:00:00:00:00:01";

    /** Week and month charts take the server's day totals (hour 0) of their days, in day order. */
    @Test
    public void weekAndMonthLoadTheDayTotalsOfTheirDays() throws InterruptedException {
        AccountInfo me = new AccountInfo();
        me.setUserId("me");
        // User "me" and address MAC are set first; the row of user "other" and the row of the
        // second MAC are then missing from every result.
        Account.setAccountInfo(me);
        Application.getInstance().setAddress(MAC);
        BandDispatcher.instance().dispatch(walk("me", MAC, 9, 0, 900), walk("me", MAC, 5, 0, 500), walk("me", MAC, 2, 0, 200),
                walk("me", MAC, 5, 14, 140), walk("me", "AA:00:00:00:00:02", 3, 0, 300), walk("other", MAC, 4, 0, 400));
        // Waits until all six rows are stored, at most 250 × 20 ms, before any repository reads.
        for (int i = 0; i < 250 && SQLite.select().from(W20WalkInfo.class).queryList().size() < 6; i++) Thread.sleep(20);

        // The week of days 2 to 8 holds the hour-0 rows of days 2 and 5; day 9 is outside it and
        // the hour-14 row is not a day total.
        assertEquals("[2:200, 5:500]", loaded(new BandWeekWalkRepository("25-03-02,25-03-03,25-03-04,25-03-05,25-03-06,25-03-07,25-03-08")));
        // The month also takes day 9.
        assertEquals("[2:200, 5:500, 9:900]", loaded(new BandMonthWalkRepository("25-03")));
        // The day repository gives day 5's hour-14 row only, not its hour-0 total.
        assertEquals("[14:140]", loaded(new BandDayWalkRepository("25-03-05")));
    }

    private static W20WalkInfo walk(String userId, String mac, int day, int hour, int steps) {
        W20WalkInfo info = new W20WalkInfo();
        info.setUserId(userId);
        info.setDeviceMac(mac);
        info.setDeviceModel("W20");
        info.setYear(25);
        info.setMonth(3);
        info.setDay(day);
        info.setHour(hour);
        info.setWalkStep(steps);
        return info;
    }

    /** What a repository loads: "day:steps", or "hour:steps" for hourly rows. */
    private static String loaded(BandWalkDataSource repository) throws InterruptedException {
        List<String> rows = new ArrayList<>();
        // A one-element array lets the callback lambda set the flag.
        boolean[] done = {false};
        repository.load(list -> {
            list.forEach(w -> rows.add((w.getHour() == 0 ? w.getDay() : w.getHour()) + ":" + w.getWalkStep()));
            done[0] = true;
        });
        // Between waits, idling the main looper runs what is queued there; after 250 tries the
        // rows are returned as they stand.
        for (int i = 0; i < 250 && !done[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        repository.dispose();
        return rows.toString();
    }
}
