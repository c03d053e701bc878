/*
 * Drives the band screens end to end under Robolectric, checking both the views and the records
 * that Backend holds. Each test first calls BandUser.boundBefore to bind a band to a fresh account
 * and log in, then taps through the screens with AppDriver. The walk test feeds figures from a
 * WearbudsBand in range and compares the live screen, the summary and the walk list with one
 * another. The W10 test puts two records on the server first, because its band is out of range,
 * and then checks the sports list, one sport's details and the counts on the main screen.
 */
package com.melderel.com.band;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melderel.com.aipower.AppDriver;
import com.melderel.com.band.activities.BandBaseActivity;
import com.melderel.com.band.activities.BandMainActivity;
import com.melderel.util.util.TimeUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.backend.Backend;
import standin.backend.BandRecords;
import standin.band.WearbudsBand;

/** Guided training and the W10's sport list, each from the app's start as a new user whose band was bound on another phone. */
@RunWith(RobolectricTestRunner.class)
public class BandTrainingTest {
    /**
     * Every wait in this class is bounded by the same limit that BandUser's steps use.
     */
    private static final Duration WAIT = BandUser.WAIT;

    /**
     * Each test gets a new AppDriver, so no screens or state carry over from one test to the next.
     */
    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void aGuidedWalkCountsDownShowsItsFiguresLiveAndJoinsTheWalkList() throws Exception {
        // A W20 bound earlier and kept in range (away false), so that open below can wait for the
        // connection.
        WearbudsBand band = BandUser.boundBefore(driver, "W20", "C0:FF:EE:00:06:05", false);
        BandUser.open(driver);
        driver.click(R.id.lay_walk).runUntil(BandBaseActivity.class, WAIT);
        driver.click(R.id.btn_start);
        // The countdown is read right after the click, before any time has run, so it must still
        // show its first value, "3".
        assertEquals("3", driver.text(R.id.tv_count_down));
        // The "Pause" text marks the end of the countdown and the start of the training screen.
        driver.runUntil(() -> driver.texts().contains("Pause"), WAIT, "no training");

        band.walk(1200);
        driver.runUntil(() -> !driver.text(R.id.tv_distance).equals("0.00"), WAIT, "no live figures");
        String live = driver.text(R.id.tv_distance) + " " + driver.text(R.id.tv_cal) + " " + driver.text(R.id.tv_min);
        // The pace is 600 s over 0.846 km, which is 709 s per km, or 11 min 49 s.
        assertEquals("10 min over 846 m", "11'49''", driver.text(R.id.tv_speed));
        driver.click(R.id.lay_play_pause_bt);
        band.walk(500); // paused: not counted
        // The finish is triggered by an ACTION_DOWN sent straight to the button's touch handling,
        // rather than by a click.
        driver.view(R.id.lay_finish_bt).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        driver.runUntil(() -> shown(R.id.imv_close), WAIT, "no summary");
        // With its units stripped and " min " turned into ":00", each summary text must equal the
        // live figure read before the pause. This proves that the paused walk added nothing.
        assertEquals(live, driver.text(R.id.tv_dis).replace("km", "") + " " + driver.text(R.id.tv_cal).replace(" kcal ", "") + " "
                + driver.text(R.id.tv_time).replace(" min ", ":00"));
        assertEquals("11'49''", driver.text(R.id.tv_speed));

        // The band keeps the walk; the walk list syncs it to the server when next opened.
        driver.click(R.id.imv_close).runUntil(() -> shown(R.id.btn_start), WAIT, () -> "no walk list");
        driver.finishTop(WAIT);
        driver.runUntil(BandMainActivity.class, WAIT);
        driver.click(R.id.lay_walk).runUntil(BandBaseActivity.class, WAIT);
        // Exactly one row is expected: the walk the band kept, synced when the list opened.
        driver.runUntil(() -> list().getChildCount() == 1, WAIT, "no walk in the list");
        // Picks the server record of exerciseType 2 for this user and this band's MAC; get()
        // throws if the sync stored none.
        JsonObject walk = Backend.get().area(BandRecords.class).of("exercise", BandUser.userId(), band.getMac()).stream()
                .filter(r -> r.get("exerciseType").getAsInt() == 2).findFirst().get();
        // The stored metres are divided by 1000 and shown to two decimals; for example, 846
        // becomes "0.85".
        assertEquals(String.format("%.2f", walk.get("exerciseDis").getAsInt() / 1000f), driver.text(R.id.tv_history_distance));
        assertEquals(driver.text(R.id.tv_history_distance), live.split(" ")[0]);
    }

    @Test
    public void aW10sRunRowListsItsSportsAndOpensOnesDetails() throws Exception {
        // This band is away (out of range), so everything the screens show comes from the server
        // records added below.
        BandUser.boundBefore(driver, "W10", "C0:FF:EE:00:06:06", true);
        // Two sports the W10 synced through another phone.
        long start = System.currentTimeMillis() - 86_400_000L;
        JsonArray sports = new JsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject sport = new JsonObject();
            sport.addProperty("deviceMac", "C0:FF:EE:00:06:06");
            sport.addProperty("exerciseType", 1);
            // The records start a day ago and one hour apart; only the i = 1 record has the later
            // start.
            sport.addProperty("startDate", start + i * 3_600_000L);
            sport.addProperty("exerciseTime", 1930 + i);
            sport.addProperty("exerciseDis", 5210 + i);
            sport.addProperty("exerciseKal", 2504 + i);
            sports.add(sport);
        }
        // The records go into BandRecords under "exercise" for this user, keyed by "startDate".
        Backend.get().area(BandRecords.class).add("exercise", BandUser.userId(), sports, "startDate");
        // tapCard is used instead of BandUser.open, because open waits for a connection that this
        // away band never makes.
        BandUser.tapCard(driver);
        driver.runUntil(BandMainActivity.class, WAIT);
        driver.click(R.id.lay_run).runUntil(BandBaseActivity.class, WAIT);
        driver.runUntil(() -> list().getChildCount() == 2, WAIT, "no sports");
        // The first row is the later record (i = 1): 5211 m shows as "5.21" and 2505 as "250.5".
        // The newest sport comes first.
        assertEquals("5.21", ((TextView) list().getChildAt(0).findViewById(R.id.tv_history_distance)).getText().toString());
        assertEquals("250.5", ((TextView) list().getChildAt(0).findViewById(R.id.tv_history_calories)).getText().toString());

        list().getChildAt(0).performClick();
        // 1931 s is 32 min 11 s, so the duration reads "00:32:11".
        driver.runUntil(() -> shown(R.id.imv_thumbnail) && driver.text(R.id.tv_history_duration).equals("00:32:11"), WAIT, "no details");
        // The start time is one hour after the earlier record's start, which confirms that the row
        // opened is the i = 1 record.
        assertEquals(TimeUtils.millis2String(start + 3_600_000L, "yyyy-MM-dd HH:mm"), driver.text(R.id.tv_history_start_time));
        assertEquals("5.21", driver.text(R.id.tv_history_distance));
        assertEquals("250.5", driver.text(R.id.tv_history_calories));
        // 1931 s over 5211 m: 6.17 min/km, in the screen's tenths of a minute.
        assertEquals("06'01\"", driver.text(R.id.tv_history_speed));
        // shown only proves the thumbnail is in the layout; here it is hidden.
        assertEquals(View.GONE, driver.view(R.id.imv_thumbnail).getVisibility());

        // Back on the band's screen, the run row counts them; the sleep row is left alone.
        driver.finishTop(WAIT);
        driver.finishTop(WAIT);
        driver.runUntil(BandMainActivity.class, WAIT);
        // The run count is "2" with a trailing space, one for each server record.
        assertEquals("2 ", driver.text(R.id.tv_run));
        assertEquals("", driver.text(R.id.tv_sleep));
    }

    /**
     * True when the top activity's layout contains the view, whatever its visibility.
     */
    private boolean shown(int id) {
        return driver.top().findViewById(id) != null;
    }

    private RecyclerView list() {
        return driver.view(R.id.view_recycler);
    }
}
