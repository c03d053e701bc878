/*
 * Drives the app under Robolectric as a new user, one test for each stage of a band's life: the
 * add-device catalogue, pairing, opening its screen, live data, reconnection upkeep and removal.
 * Each test sets up a user and a simulated WearbudsBand through the helpers here or in BandUser,
 * taps views by id and waits with runUntil for the screen, text or record it expects. The helpers
 * chain: paired starts from catalogue, so a test that pairs runs through the whole add flow first.
 * Assertions check three sides: the texts shown, the backend's rows and the band's own state.
 */
package com.melderel.com.band;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleRadio;
import com.melderel.com.aipower.AppDriver;
import com.melderel.com.aipower.TestUser;
import com.melderel.com.aipower.activity.AddDeviceActivity;
import com.melderel.com.aipower.activity.MainActivity;
import com.melderel.com.band.activities.BandBaseActivity;
import com.melderel.com.band.activities.BandMainActivity;
import com.melderel.com.band.frags.bind.BandDeviceInitializeFragment;
import com.melderel.com.common.app.BaseActivity;
import com.melderel.com.factory.persistence.Account;
import com.melderel.com.lamp.frags.wifi.LampDeviceInitializeFragment;
import com.melderel.factory_band.data.helper.BandHelper;
import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;
import com.melderel.factory_band.model.db.CurrentInfo;
import com.melderel.factory_band.model.db.CurrentInfo_Table;
import com.melderel.factory_band.model.db.RecordIndex;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import standin.backend.Backend;
import standin.backend.BandRecords;
import standin.backend.Devices;
import standin.band.WearbudsBand;

/** The band's jobs, each from the app's start as a new user: add, pair, open, live data, upkeep, remove. */
@RunWith(RobolectricTestRunner.class)
public class BandJobsTest {
    /**
     * The same time limit BandUser uses, so every wait in these tests fails after one shared
     * period.
     */
    private static final Duration WAIT = BandUser.WAIT;

    /**
     * A fresh driver for each test, so no screen or device state carries over between tests.
     */
    @Rule
    public final AppDriver driver = new AppDriver();

    /** Logs a new user in, with this band in range, and opens the add-device screen's catalogue. */
    private WearbudsBand catalogue(String mac) throws Exception {
        // Login comes first, because the add button is only reached from the main screen of a
        // logged-in user.
        TestUser.loggedIn(driver, BandUser.EMAIL);
        // The band has to be within range before the add flow starts, so the pairing screens can
        // find it.
        WearbudsBand band = driver.nearby(new WearbudsBand(mac));
        driver.click(com.melderel.com.aipower.R.id.tv_add).runUntil(AddDeviceActivity.class, WAIT);
        // The catalogue is ready once the list holds three rows, one for each model the server
        // offers; a shorter list fails with "no catalogue".
        driver.runUntil(() -> list().getChildCount() == 3, WAIT, "no catalogue");
        return band;
    }

    /** catalogue(), then W20: the guide, agreed to, and Next, until the device list is back. */
    private WearbudsBand paired(String mac) throws Exception {
        WearbudsBand band = catalogue(mac);
        // Row 0 is the W20, so this runs the band's own setup and not the bulb's.
        list().getChildAt(0).performClick();
        driver.runUntil(BaseActivity.class, WAIT);
        // Next only takes effect once the agreement box is ticked.
        driver.<CheckBox>view(R.id.cb_agree).setChecked(true);
        driver.click(R.id.btn_next).runUntil(MainActivity.class, WAIT);
        // The card's battery line reads the simulated band's own level, e.g. "Battery 80%" when
        // battery() returns 80, so it appears only after the app has read the band.
        driver.runUntil(() -> driver.texts().contains("Battery " + band.battery() + "%"), WAIT, "no band card");
        return band;
    }

    /**
     * The add-device catalogue's list, as BandUser finds it in the current screen.
     */
    private RecyclerView list() {
        return BandUser.list(driver);
    }

    @Test
    public void addADeviceShowsTheCatalogueAndOpensEachModelsSetup() throws Exception {
        catalogue("C0:FF:EE:00:05:01");
        // The header row's text comes first, followed by the three models in the server's order.
        assertEquals(Arrays.asList("Add a device", "Smart band W20", "Smart band W10", "Smart bulb T7S"), driver.texts());
        // Each model's picture as the server serves it: W20 blue, W10 green, T7S yellow.
        int[] colours = {0xFF2F6FD6, 0xFF3FA34D, 0xFFF2B134};
        // The centre pixel of each picture must match its model's colour, which shows the app
        // loaded the picture the server serves for that model.
        for (int i = 0; i < 3; i++) {
            Bitmap picture = ((BitmapDrawable) list().getChildAt(i).<ImageView>findViewById(R.id.imv_device).getDrawable()).getBitmap();
            assertEquals(colours[i], picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        }

        list().getChildAt(0).performClick();
        driver.runUntil(BaseActivity.class, WAIT);
        // The W20 row leads to the band's initialise fragment, and the T7S row, tapped below,
        // leads to the lamp's.
        assertTrue(hosted(BandDeviceInitializeFragment.class));
        // The guide page is the one the server's catalogue gives for its first model, read back
        // from the WebView's last loaded URL.
        assertEquals(Backend.get().area(Devices.class).catalogue().get(0).guidePageUrl,
                shadowOf(driver.<WebView>view(R.id.view_web)).getLastLoadedUrl());
        // Closing the setup screen returns to the catalogue, so row 2 can be tapped in the same
        // list.
        driver.finishTop(WAIT);
        list().getChildAt(2).performClick();
        driver.runUntil(BaseActivity.class, WAIT);
        assertTrue(hosted(LampDeviceInitializeFragment.class));
    }

    /**
     * True when any fragment in the top activity's fragment manager is of this type or a subclass
     * of it; false when none is.
     */
    private boolean hosted(Class<? extends Fragment> type) {
        for (Fragment f : driver.fragmentActivity().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return true;
        }
        return false;
    }

    @Test
    public void pairingFindsTheBandAuthorisesAndBindsIt() throws Exception {
        WearbudsBand band = paired("C0:FF:EE:00:05:02");
        // After pairing, the band holds the account's id, so the app has authorised it on the band
        // itself.
        assertEquals(Account.getId(), band.boundId());
        List<Devices.Device> bound = Backend.get().area(Devices.class).of(BandUser.userId());
        // Exactly one device is bound, so pairing does not add the band twice.
        assertEquals(1, bound.size());
        assertEquals("W20", bound.get(0).deviceModel);
        assertEquals(band.getMac(), bound.get(0).deviceMac);
        // The card shows the band's name, its connection and the battery it reported.
        assertTrue(driver.texts().containsAll(Arrays.asList("Wearbuds-Band", "Connected", "Battery " + band.battery() + "%")));
    }

    @Test
    public void openingABandConnectsToItWhenItComesInRange() throws Exception {
        // The band is bound on the server only: it is not added to the radio until further down,
        // so the screen opens disconnected.
        WearbudsBand band = BandUser.boundBefore(driver, "W20", "C0:FF:EE:00:05:03", true);
        BandUser.tapCard(driver);
        BandMainActivity screen = driver.runUntil(BandMainActivity.class, WAIT);
        View tip = driver.view(R.id.lay_container);
        // While the band is not connected, the container is shown and the settings button only
        // raises a toast without opening a screen.
        assertTrue(tip.isShown());
        driver.click(R.id.lay_action_bar_right);
        assertEquals("Please connect the device first.", driver.toast());
        assertEquals(screen, driver.top());

        // The band comes into range only now, and the screen has to connect without any tap.
        BleRadio.add(band);
        driver.runUntil(() -> !tip.isShown(), WAIT, () -> "still not connected");
        assertTrue(band.isLinked());
        // Once connected, the same button opens the band's settings screen.
        driver.click(R.id.lay_action_bar_right).runUntil(BandBaseActivity.class, WAIT);
    }

    @Test
    public void todaysSummaryFollowsTheBandsLiveData() throws Exception {
        WearbudsBand band = BandUser.boundBefore(driver, "W20", "C0:FF:EE:00:05:04", false);
        BandUser.open(driver);
        // Walking changes the band's live counters, which it then reports to the app.
        band.walk(1200);
        int[] live = band.live();
        // Live values are indexed 0 steps, 1 kcal times ten, 2 metres, 3 active time, 4 floors,
        // each shown followed by a space.
        driver.runUntil(() -> driver.texts().contains(live[0] + " "), WAIT, "no live data");
        DecimalFormat twoPlaces = new DecimalFormat("0.00");
        // Example: metres 1530 give "1.53 ", kcal 873 gives "87.30 ", and active time 2700 doubles
        // to 5400, shown as hours 5400 / 3600 = 1 and minutes 5400 / 60 % 60 = 30.
        assertTrue(driver.texts().containsAll(Arrays.asList(twoPlaces.format(live[2] / 1000f) + " ", twoPlaces.format(live[1] / 10f) + " ",
                live[3] * 2 / 3600 + " ", live[3] * 2 / 60 % 60 + " ", live[4] + " ",
                "Heart rate", "Sleep", "Walking", "Running", "Cycling")));

        // One CurrentInfo row a type: 1 steps, 2 m, 3 floors, 4 active time, 5 kcal x 10.
        List<CurrentInfo> rows = SQLite.select().from(CurrentInfo.class).where(CurrentInfo_Table.deviceMac.eq(band.getMac()))
                .orderBy(CurrentInfo_Table.type, true).queryList();
        // The live values reordered to match the rows sorted by type 1 to 5.
        int[] expected = {live[0], live[2], live[4], live[3], live[1]};
        // Exactly five rows, so every type is written for this band and none is written twice.
        assertEquals(5, rows.size());
        for (int i = 0; i < 5; i++) assertEquals(expected[i], rows.get(i).getValue1(), 0);
    }

    @Test
    public void aReconnectedBandGetsItsTimeAndLanguageAndShowsItsBattery() throws Exception {
        WearbudsBand band = paired("C0:FF:EE:00:05:05");
        // The default locale is JVM-wide, so it is saved here and restored in finally, whatever
        // the outcome, to keep it from leaking into other tests.
        Locale before = Locale.getDefault();
        try {
            // Away from the phone, the band runs down and its clock is set back; the phone turns German.
            BleRadio.remove(band.getMac());
            band.setBattery(57);
            // Setting the clock back two hours means the time check below can only pass if the app
            // sets the clock again on reconnect.
            band.setTime(band.time() - 7200);
            Locale.setDefault(Locale.GERMANY);
            BleRadio.add(band);
            driver.runUntil(() -> driver.texts().contains("Battery 57%"), WAIT, "battery not shown");
            assertTrue(driver.texts().contains("Connected"));
            // The band's clock has to be local time in seconds: UTC seconds plus the zone's raw
            // offset, e.g. 3600 s in a zone one hour ahead, within 5 s.
            assertEquals(System.currentTimeMillis() / 1000 + TimeZone.getDefault().getRawOffset() / 1000, band.time(), 5);
            // The app writes the band's 0x2B setting on reconnect, and with the phone now German
            // its byte 1 has to read 3.
            assertEquals(3, band.setting(0x2B, 0)[1]);
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void removingTheBandUnbindsAndResetsItAndForgetsItsSync() throws Exception {
        WearbudsBand band = BandUser.boundBefore(driver, "W20", "C0:FF:EE:00:05:06", false);
        BandUser.open(driver);
        // A day synced from the band: its walks uploaded and its resume index kept.
        String yesterday = new SimpleDateFormat("yy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L));
        List<int[]> walks = band.records(1, yesterday);
        // Starts reading that day's records from the band, as a sync would.
        ZhiFeiHelper.getDataDetailFromBand(yesterday, 1);
        // Waits for the resume index to carry a walk and for the sync flag to clear, so the index
        // is final before it is checked.
        driver.runUntil(() -> index(band, yesterday) != null && index(band, yesterday).getWalk() != null && !ZhiFeiHelper.isSyncNow(),
                WAIT, () -> "no sync");
        // The walk index kept is the second field of the band's last walk record, so the next sync
        // resumes after it.
        assertEquals(walks.get(walks.size() - 1)[1], (int) index(band, yesterday).getWalk());
        // Every walk read from the band has to reach the server before removal, so removal is
        // shown to clear synced data.
        driver.runUntil(() -> Backend.get().area(BandRecords.class).rows("walk", BandUser.userId(), band.getMac(), yesterday).size() == walks.size(),
                WAIT, () -> "walks not uploaded");

        driver.click(R.id.lay_action_bar_right).runUntil(BandBaseActivity.class, WAIT);
        driver.click(R.id.bt_remove_device);
        // Removal waits for the confirm button in the dialog.
        driver.dialog().findViewById(R.id.tv_dialog_enter).performClick();
        driver.runUntil(MainActivity.class, WAIT);
        // "No data" on the main screen means the device list is empty.
        driver.runUntil(() -> driver.texts().contains("No data"), WAIT, "still listed");
        assertTrue(Backend.get().area(Devices.class).of(BandUser.userId()).isEmpty());
        // An unbound band holds id 0, the app has forgotten the day's resume index and the link is
        // closed.
        assertEquals(0, band.boundId());
        assertNull(index(band, yesterday));
        assertFalse(band.isLinked());
    }

    /**
     * The resume index BandHelper keeps for this user, band and date, or null once removal has
     * cleared it.
     */
    private static RecordIndex index(WearbudsBand band, String date) {
        return BandHelper.getRecordIndex(BandUser.userId(), band.getMac(), date);
    }
}
