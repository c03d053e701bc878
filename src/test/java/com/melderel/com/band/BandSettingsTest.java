/*
 * Runs the band's settings screens, its notification forwarding and its firmware update under
 * Robolectric, each test starting from a user whose band's settings hub is open through
 * BandUser.settings. A test taps a row or control, enters a value through a dialog, then waits
 * until the change shows up in three places: the band's stored setting frame (band.setting with a
 * command byte and an index), the backend's BandSettings record and the text on screen. The
 * helpers row, pick and recharge wrap the steps that repeat: opening a hub row and waiting for its
 * screen, confirming a picker dialog, and cycling the band's connection so its battery is read
 * again. The last two tests cover the update flow from the user's side and BandUpdatePresenter on
 * its own through a view that records only whether an update is offered.
 */
package com.melderel.com.band;

import static com.melderel.com.band.BandUser.WAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleRadio;
import com.google.gson.JsonObject;
import com.melderel.com.aipower.AppDriver;
import com.melderel.com.band.activities.BandBaseActivity;
import com.melderel.com.band.activities.BandUpdateActivity;
import com.melderel.com.band.dfu.DfuService;
import com.melderel.com.band.service.MessageNotificationService;
import com.melderel.com.factory.data.helper.DbHelper;
import com.melderel.com.factory.model.db.AppDatabase;
import com.melderel.com.factory.model.db.UpdateInfo;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;
import com.melderel.factory_band.presenter.update.BandUpdateContract;
import com.melderel.factory_band.presenter.update.BandUpdatePresenter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import no.nordicsemi.android.dfu.DfuBaseService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.backend.Backend;
import standin.backend.BandSettings;
import standin.backend.Devices;
import standin.band.WearbudsBand;

/** The band's settings, notifications and firmware update, each from the app's start as a new user. */
@RunWith(RobolectricTestRunner.class)
public class BandSettingsTest {
    /**
     * A fresh driver for each test, so no screen or device state carries over between tests.
     */
    @Rule
    public final AppDriver driver = new AppDriver();

    /** Taps the settings row with this title and waits for its screen. */
    private void row(String title) {
        // Kept to detect the new screen: the wait ends once the top activity is different.
        Activity settings = driver.top();
        RecyclerView rows = driver.view(R.id.view_recycler);
        // Every row whose title matches is clicked; if none matches, the wait below fails with the
        // title in its message.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (title.equals(rows.getChildAt(i).<TextView>findViewById(R.id.tv_title).getText().toString())) rows.getChildAt(i).performClick();
        }
        driver.runUntil(() -> driver.top() != settings, WAIT, () -> "no screen for " + title);
    }

    private JsonObject kept(String kind, WearbudsBand band) {
        // The server's record of this kind of setting for the user and band, or null until the app
        // has sent one.
        return Backend.get().area(BandSettings.class).get(kind, Account.getUserId(), band.getMac());
    }

    /** Picks this value in a value dialog (SelectValueDialogFragment, the step goal's) and confirms it. */
    private void pick(int pickerId, int value) {
        // The dialog on top is the one opened by the click just before, so pick has to follow that
        // click.
        Dialog picker = driver.dialog();
        picker.<NumberPicker>findViewById(pickerId).setValue(value);
        picker.findViewById(R.id.tv_dialog_enter).performClick();
    }

    private List<JsonObject> alarmsKept(WearbudsBand band, int type) {
        // The alarms the server keeps for this band under this type; the tests use 0 for alarms
        // and 1 for drink reminders.
        return Backend.get().area(BandSettings.class).alarms(Account.getUserId(), band.getMac(), type);
    }

    /**
     * The checked state of each CheckBox child in order; any other kind of child would fail the
     * cast.
     */
    private static List<Boolean> checked(ViewGroup boxes) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < boxes.getChildCount(); i++) out.add(((CheckBox) boxes.getChildAt(i)).isChecked());
        return out;
    }

    /** The band away and back (its battery now at this level), until the app has read its battery again. */
    private void recharge(WearbudsBand band, int percent) {
        // The level is set before the band leaves, so the app reads the new value when the band
        // returns.
        band.setBattery(percent);
        BleRadio.remove(band.getMac());
        // Half a second out of range, so the app sees the band go before it comes back.
        driver.run(Duration.ofMillis(500));
        BleRadio.add(band);
        // Waits until the app's cached battery for this MAC equals the new level, so a later
        // battery check sees it.
        driver.runUntil(() -> ZhiFeiHelper.getElectricity(band.getMac()) == percent, WAIT, "battery not read");
    }

    private static String name(BandSettings server, String model) {
        for (JsonObject version : server.versions()) {
            String url = version.get("fileUrl").getAsString();
            if (version.get("deviceModel").getAsString().equals(model)) return url.substring(url.lastIndexOf('/') + 1);
        }
        return null;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void theHubRenamesTheBandAndSetsItsUnitsAndTimeFormat() throws Exception {
        WearbudsBand band = BandUser.settings(driver, "C0:FF:EE:00:07:01");
        // The texts are also the failure message, so a missing row shows what the hub did list.
        assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList(WearbudsBand.NAME, "Step goal", "Heart rate alert",
                "Sedentary reminder", "Alarms", "Drink reminders", "On-wrist notifications", "Find my Wearbuds", "Clock dial",
                "Firmware update", "Device info")));

        driver.click(R.id.lay_name);
        Dialog rename = driver.dialog();
        rename.<TextView>findViewById(R.id.edt_input).setText("Running band");
        rename.findViewById(R.id.tv_dialog_enter).performClick();
        // The rename is checked on the server's first bound device, the only one this user has.
        driver.runUntil(() -> "Running band".equals(Backend.get().area(Devices.class).of(Account.getUserId()).get(0).deviceName),
                WAIT, "not renamed");
        assertTrue(driver.texts().contains("Running band"));

        driver.click(R.id.lay_distance_unit);
        Dialog unit = driver.dialog();
        unit.<RadioButton>findViewById(R.id.rb_2).setChecked(true);
        unit.findViewById(R.id.tv_ok).performClick();
        // Byte 8 of the 0x21 frame turns 1 once the second choice is confirmed, and byte 7 turns 1
        // below for the time format.
        driver.runUntil(() -> band.setting(0x21, 0)[8] == 1, WAIT, "miles not on the band");
        driver.click(R.id.lay_time_format);
        Dialog format = driver.dialog();
        format.<RadioButton>findViewById(R.id.rb_2).setChecked(true);
        format.findViewById(R.id.tv_ok).performClick();
        driver.runUntil(() -> band.setting(0x21, 0)[7] == 1, WAIT, "24 h not on the band");
        // The server keeps both choices in the "target" record, the same one that holds the step
        // goal.
        JsonObject info = kept("target", band);
        assertEquals(1, info.get("distanceUnit").getAsInt());
        assertEquals(1, info.get("timeSystem").getAsInt());
        driver.runUntil(() -> driver.texts().containsAll(Arrays.asList("mi", "24-hour")), WAIT, "units not shown");
    }

    @Test
    public void theStepGoalIsSetOnTheBandAndKept() throws Exception {
        WearbudsBand band = BandUser.settings(driver, "C0:FF:EE:00:07:02");
        row("Step goal");
        driver.click(R.id.lay_target);
        // The picker counts thousands: 12 puts 12 on the band and 12000 on the server.
        pick(R.id.picker_number, 12);
        driver.runUntil(() -> band.setting(0x21, 0)[6] == 12, WAIT, "goal not on the band");
        assertEquals(12000, kept("target", band).get("sportTarget").getAsInt());
        assertTrue(driver.texts().contains("12000 Steps"));
        // Going back to the hub and opening the row again shows the goal is read back after the
        // screen closes.
        driver.finishTop(WAIT);
        driver.runUntil(() -> driver.texts().contains("12000"), WAIT, "goal not on the hub");
        row("Step goal");
        assertTrue(driver.texts().contains("12000 Steps"));
    }

    @Test
    public void theHeartRateAlertIsSwitchedAndLimitedOnTheBandAndTheServer() throws Exception {
        WearbudsBand band = BandUser.settings(driver, "C0:FF:EE:00:07:03");
        row("Heart rate alert");
        CheckBox alert = driver.view(R.id.cb_heart_warning);
        // The app first mirrors the band's own setting to the server; waiting for that keeps the
        // first read from racing the switch below.
        driver.runUntil(() -> kept("heart", band) != null, WAIT, "the band's setting not mirrored");
        assertFalse(alert.isChecked());
        alert.performClick();
        // The limit row appears only once the alert is on.
        driver.runUntil(() -> band.setting(0x46, 0)[1] == 1 && driver.view(R.id.lay_heart_limit).isShown(), WAIT, "alert not on");
        driver.click(R.id.lay_heart_limit);
        pick(R.id.picker_value, 170);
        // A Java byte is signed, so 170 is stored as -86 and is masked with 0xFF to read back 170.
        driver.runUntil(() -> (band.setting(0x46, 0)[2] & 0xFF) == 170 && driver.texts().contains("170 bpm"), WAIT, "limit not on the band");
        driver.runUntil(() -> kept("heart", band).get("warnValue").getAsInt() == 170, WAIT, "limit not on the server");
        assertTrue(kept("heart", band).get("warnSwitch").getAsBoolean());
        driver.finishTop(WAIT);
        driver.runUntil(() -> driver.texts().contains("170"), WAIT, "limit not on the hub");

        row("Heart rate alert");
        driver.<CheckBox>view(R.id.cb_heart_warning).performClick();
        // Switching off is checked on both sides at once: byte 1 of 0x46 back to 0 and warnSwitch
        // false.
        driver.runUntil(() -> band.setting(0x46, 0)[1] == 0 && !kept("heart", band).get("warnSwitch").getAsBoolean(), WAIT, "alert not off");
    }

    @Test
    public void theSedentaryReminderIsSwitchedAndTimedOnTheBandAndTheServer() throws Exception {
        WearbudsBand band = BandUser.settings(driver, "C0:FF:EE:00:07:04");
        row("Sedentary reminder");
        driver.runUntil(() -> kept("sedentary", band) != null, WAIT, "the band's setting not mirrored");
        // The interval row stays hidden until the reminder is switched on.
        assertFalse(driver.view(R.id.lay_content).isShown());
        driver.<CheckBox>view(R.id.cb_turn_on_reminder).performClick();
        // Switching on writes a default interval of 60 minutes to the band's 0x27 frame.
        driver.runUntil(() -> band.setting(0x27, 0)[1] == 60 && driver.texts().contains("60 min"), WAIT, "reminder not on");
        driver.click(R.id.lay_reminding_interval);
        pick(R.id.picker_value, 90);
        driver.runUntil(() -> band.setting(0x27, 0)[1] == 90 && driver.texts().contains("90 min"), WAIT, "interval not on the band");
        driver.runUntil(() -> kept("sedentary", band).get("sedentaryCycle").getAsInt() == 90, WAIT, "interval not on the server");
        JsonObject kept = kept("sedentary", band);
        assertTrue(kept.get("sedentarySwitch").getAsBoolean());
        // The band reminds from 9:00 to 18:00.
        assertEquals(Arrays.asList(9, 0, 18, 0), Arrays.asList(kept.get("startTimeHour").getAsInt(), kept.get("startTimeMin").getAsInt(),
                kept.get("endTimeHour").getAsInt(), kept.get("endTimeMin").getAsInt()));
        byte[] frame = band.setting(0x27, 0);
        // Bytes 4 to 7 of the band's 0x27 frame hold the same hours and minutes as the server
        // record.
        assertEquals(Arrays.asList(9, 0, 18, 0), Arrays.asList((int) frame[4], (int) frame[5], (int) frame[6], (int) frame[7]));

        driver.<CheckBox>view(R.id.cb_turn_on_reminder).performClick();
        // Off writes 0 in the interval byte and clears the server's switch in the same step.
        driver.runUntil(() -> band.setting(0x27, 0)[1] == 0 && !kept("sedentary", band).get("sedentarySwitch").getAsBoolean(),
                WAIT, "reminder not off");
        driver.finishTop(WAIT);
        // The hub's sedentary row shows "off" after the screen is closed.
        driver.runUntil(() -> driver.texts().contains("off"), WAIT, "off not on the hub");
    }

    @Test
    public void alarmsAndDrinkRemindersAreReadFromTheBandAndChangedOnBothSides() throws Exception {
        WearbudsBand band = BandUser.settings(driver, "C0:FF:EE:00:07:05");
        row("Alarms");
        RecyclerView alarms = driver.view(R.id.view_recycler);
        // The band's five slots, none set, are added to the server and listed.
        driver.runUntil(() -> alarms.getChildCount() == 5 && alarmsKept(band, 0).size() == 5, WAIT, "alarms not listed");
        alarms.getChildAt(0).findViewById(R.id.tv_time).performClick();
        Dialog time = driver.dialog();
        time.<NumberPicker>findViewById(R.id.picker_hour).setValue(7);
        time.<NumberPicker>findViewById(R.id.picker_minute).setValue(30);
        time.findViewById(R.id.tv_dialog_enter).performClick();
        // The first alarm lives in the band's 0x23 frame at index 1: byte 2 the hour, byte 3 the
        // minute, byte 4 the days.
        driver.runUntil(() -> band.setting(0x23, 1)[2] == 7 && band.setting(0x23, 1)[3] == 30 && driver.texts().contains("07:30"),
                WAIT, "time not on the band");
        // Monday and Sunday: the ends of the days' bitmask.
        ViewGroup days = alarms.getChildAt(0).findViewById(R.id.lay_days);
        days.getChildAt(0).performClick();
        // Monday is bit 0, giving 1; adding Sunday, bit 6 worth 64, gives 1 + 64 = 65.
        driver.runUntil(() -> band.setting(0x23, 1)[4] == 1, WAIT, "Monday not on the band");
        days.getChildAt(6).performClick();
        driver.runUntil(() -> band.setting(0x23, 1)[4] == 65, WAIT, "Sunday not on the band");
        JsonObject first = alarmsKept(band, 0).get(0);
        assertEquals(Arrays.asList(7, 30, 65), Arrays.asList(first.get("alarmHour").getAsInt(), first.get("alarmMin").getAsInt(),
                first.get("alarmCycle").getAsInt()));
        // The seven day boxes show Monday and Sunday ticked and the rest cleared.
        assertEquals(Arrays.asList(true, false, false, false, false, false, true), checked(days));
        driver.finishTop(WAIT);

        row("Drink reminders");
        RecyclerView drinks = driver.view(R.id.view_recycler);
        // Two groups of five.
        driver.runUntil(() -> drinks.getAdapter().getItemCount() == 10, WAIT, "drink reminders not listed");
        // Scrolling to the end and running 300 ms lays out the later rows;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        drinks.scrollToPosition(9);
        driver.run(Duration.ofMillis(300));
        // Position 5 opens the second group of five, which the band keeps under index 2 of 0x25.
        drinks.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tv_time).performClick();
        time = driver.dialog();
        time.<NumberPicker>findViewById(R.id.picker_hour).setValue(15);
        time.<NumberPicker>findViewById(R.id.picker_minute).setValue(0);
        time.findViewById(R.id.tv_dialog_enter).performClick();
        driver.runUntil(() -> band.setting(0x25, 2)[2] == 15 && alarmsKept(band, 1).get(5).get("alarmHour").getAsInt() == 15,
                WAIT, "reminder not changed");
        // The first group's frame keeps hour 0, so only the changed group is rewritten.
        assertEquals(0, band.setting(0x25, 1)[2]);
    }

    @Test
    public void aClockDialFromTheServerIsChosenOnTheBand() throws Exception {
        WearbudsBand band = BandUser.settings(driver, "C0:FF:EE:00:07:06");
        driver.click(R.id.lay_clock_dial);
        driver.runUntil(() -> driver.texts().containsAll(Arrays.asList("Classic", "Sport", "Digital")), WAIT, "no dials");
        RecyclerView dials = driver.view(R.id.view_recycler);
        // The band shows its first dial; each dial's picture as the server serves it.
        driver.runUntil(() -> dials.getChildAt(0).isSelected(), WAIT, "the band's dial not marked");
        // The centre colour each dial's picture must have, in list order.
        int[] colours = {0xFF2F6FD6, 0xFFE0533D, 0xFF3FA34D};
        for (int i = 0; i < 3; i++) {
            // The lambda needs an effectively final copy of the loop index.
            int at = i;
            // Pictures load asynchronously, so each waits until its ImageView holds a bitmap
            // before its pixel is read.
            driver.runUntil(() -> dials.getChildAt(at).<ImageView>findViewById(R.id.imv_dial).getDrawable() instanceof BitmapDrawable,
                    WAIT, "no picture");
            Bitmap picture = ((BitmapDrawable) dials.getChildAt(i).<ImageView>findViewById(R.id.imv_dial).getDrawable()).getBitmap();
            assertEquals(colours[i], picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        }
        dials.getChildAt(2).performClick();
        // Choosing dial 2 moves the selection on screen and writes 2 to byte 1 of the band's 0x39
        // frame.
        driver.runUntil(() -> band.setting(0x39, 0)[1] == 2 && dials.getChildAt(2).isSelected() && !dials.getChildAt(0).isSelected(),
                WAIT, "dial not chosen");
    }

    @Test
    public void findMyBandMakesItVibrateAndDeviceInfoNamesIt() throws Exception {
        WearbudsBand band = BandUser.settings(driver, "C0:FF:EE:00:07:08");
        row("Find my Wearbuds");
        driver.click(R.id.btn_find);
        // One tap of find makes exactly one request to the band.
        driver.runUntil(() -> band.finds() == 1, WAIT, "the band not asked");
        driver.finishTop(WAIT);
        driver.click(R.id.lay_other_info);
        // Device info lists the model, the MAC and the string "W20000".
        driver.runUntil(() -> driver.texts().containsAll(Arrays.asList("W20", band.getMac(), "W20000")), WAIT, "no device info");
    }

    /**
     * The six boxes one at a time: each passes its own app's notifications (their titles) to the
     * band as 0x61 text of the app's type, and the call box the ringing number too; no box passes
     * another's.
     */
    @Test
    public void onWristNotificationsPassEachChosenAppAndCallsToTheBand() throws Exception {
        WearbudsBand band = BandUser.settings(driver, "C0:FF:EE:00:07:07");
        Application app = RuntimeEnvironment.getApplication();
        // The user has let the app read notifications in Android's settings.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, MessageNotificationService.class).flattenToString());
        row("On-wrist notifications");
        // The service is created directly, so notifications can be posted to it without the system
        // binding it.
        MessageNotificationService service = Robolectric.setupService(MessageNotificationService.class);
        int[] boxes = {R.id.cb_call_remind, R.id.cb_message_remind, R.id.cb_facebook, R.id.cb_instagram, R.id.cb_what_up, R.id.cb_we_chat};
        String[] apps = {"com.android.incallui", "com.android.mms", "com.facebook.katana", "com.instagram.android", "com.whatsapp", "com.tencent.mm"};
        // The band's message type for each box, in the same order as boxes and apps.
        int[] types = {1, 2, 6, 9, 8, 4};
        List<String> expected = new ArrayList<>();
        // Box i is ticked, all six apps post, a call rings, and box i is cleared again before the
        // next one.
        for (int i = 0; i < boxes.length; i++) {
            driver.click(boxes[i]);
            for (String from : apps) {
                // Each title carries the package and the round, e.g. "com.whatsapp 4", so a
                // forwarded title shows which round sent it.
                Notification notification = new Notification.Builder(app, "band").setContentTitle(from + " " + i).build();
                service.onNotificationPosted(new StatusBarNotification(from, from, 1, null, 0, 0, notification, Process.myUserHandle(), null, 0));
            }
            // A ring to +4930123 followed by the round, then idle, so the call is over before the
            // next round.
            shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING, "+4930123" + i);
            shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
            // Only app i's own title is expected, with its type first, e.g. "8:com.whatsapp 4";
            // the list keeps growing because band.messages() returns every message so far.
            expected.add(types[i] + ":" + apps[i] + " " + i);
            // Only the call box forwards the ringing number, with type 1.
            if (i == 0) expected.add("1:+49301230");
            // Forwarding runs asynchronously, so the band's messages are compared only after 300
            // ms.
            driver.run(Duration.ofMillis(300));
            assertEquals(expected, band.messages());
            driver.click(boxes[i]);
        }
    }

    /**
     * Versions compared with the server's, refused under 50 % battery; then the resource image
     * downloaded and sent to the band sector by sector, the firmware zip downloaded and the band
     * restarted in its bootloader (at its MAC + 1), and the zip handed to Nordic's DFU service for
     * that address, where the run stops (the bootloader is not rebuilt).
     */
    @Test
    public void theFirmwareUpdateSendsTheResourceImageAndStartsDfuOnTheBootloader() throws Exception {
        WearbudsBand band = BandUser.settings(driver, "C0:FF:EE:00:07:FF");
        // 49 % is one below the limit, so this first attempt has to be refused.
        recharge(band, 49);
        driver.click(R.id.lay_software_update).runUntil(BandUpdateActivity.class, WAIT);
        driver.runUntil(() -> driver.view(R.id.btn_submit).isShown(), WAIT, "no update offered");
        // The band reports 1.0.5 and the server offers 1.0.6, shown with a V in front.
        assertEquals("V1.0.5", driver.text(R.id.tv_current_ota_version));
        assertEquals("V1.0.6", driver.text(R.id.tv_new_ota_version));
        driver.click(R.id.btn_submit);
        Dialog refused = driver.dialog();
        assertEquals(app().getString(R.string.firmware_update_cannot_be_initiated_if_the_battery_is_lower_than_50_please_recharge_the_band_first),
                refused.<TextView>findViewById(R.id.tv_dialog_content).getText().toString());
        // Confirming the refusal returns to the settings screen, so the update screen has to be
        // opened again.
        refused.findViewById(R.id.tv_dialog_only_enter).performClick();
        driver.runUntil(BandBaseActivity.class, WAIT);

        // 50 % is the lowest level at which the update goes ahead.
        recharge(band, 50);
        driver.click(R.id.lay_software_update).runUntil(BandUpdateActivity.class, WAIT);
        driver.runUntil(() -> driver.view(R.id.btn_submit).isShown(), WAIT, "no update offered");
        driver.click(R.id.btn_submit);
        BandSettings server = Backend.get().area(BandSettings.class);
        byte[] image = server.file(name(server, "W20_verNum_flash"));
        // Only the image's length is compared, as the band's resource area may be larger than the
        // file sent.
        driver.runUntil(() -> Arrays.equals(image, Arrays.copyOf(band.resourceImage(), image.length)), WAIT, "image not on the band");
        driver.runUntil(() -> "DfuTarg".equals(band.getName()), WAIT, "the band not in its bootloader");
        // The bootloader takes the MAC plus one, carrying over: 07:FF + 1 gives 08:00.
        assertEquals("C0:FF:EE:00:08:00", band.getMac());
        // The band's screen, told of the bootloader, opens the update screen again for its address.
        driver.runUntil(() -> "C0:FF:EE:00:08:00".equals(driver.top().getIntent().getStringExtra("mac")), WAIT, "no update for the bootloader");
        Intent dfu = null;
        // Polls every 100 ms until WAIT for the first service the app started; if none starts, dfu
        // stays null and the assertions below fail.
        for (long ms = 0; dfu == null && ms < WAIT.toMillis(); ms += 100) {
            driver.run(Duration.ofMillis(100));
            dfu = shadowOf(app()).getNextStartedService();
        }
        assertEquals(DfuService.class.getName(), dfu.getComponent().getClassName());
        assertEquals("C0:FF:EE:00:08:00", dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        // The zip handed to DFU must match the server's W20 firmware file byte for byte.
        byte[] zip = Files.readAllBytes(new File(dfu.getStringExtra(DfuBaseService.EXTRA_FILE_PATH)).toPath());
        assertTrue(Arrays.equals(server.file(name(server, "W20")), zip));
    }

    /**
     * BandUpdatePresenter offers an update when the server's resource image (a date in seconds) or
     * firmware ("1.0.6", or "2.0": numbers are compared one by one) is newer than the band's, after the
     * band's 0x3D and 0x16 answers.
     */
    @Test
    public void anUpdateIsOfferedOnlyForANewerImageOrFirmware() {
        // A resource image date in seconds; it fits in four bytes, which the band's 0x3D answer
        // carries.
        long image = 1_700_000_000L;
        // Each case is {server image, server firmware, offered}: the band is at this image and
        // 1.0.5, and only a strictly newer image or firmware offers; e.g. "2.0" beats "1.0.5" on
        // its first number, 2 > 1.
        Object[][] cases = {{image, "1.0.5", false}, {image + 1, "1.0.5", true}, {image, "1.0.6", true}, {image, "1.0.4", false},
                {image - 1, "1.0.5", false}, {image, "2.0", true}};
        for (Object[] c : cases) {
            UpdateInfo flash = version(1, "W20_verNum_flash", String.valueOf(c[0])), firmware = version(2, "W20", (String) c[1]);
            // Both versions are saved as the server's latest for the two models before the
            // presenter starts.
            DbHelper.save(AppDatabase.class, UpdateInfo.class, flash, firmware);
            driver.runUntil(() -> SQLite.select().from(UpdateInfo.class).queryList().containsAll(Arrays.asList(flash, firmware)), WAIT,
                    () -> "no versions");
            AtomicReference<Boolean> offered = new AtomicReference<>();
            // A new presenter for each case, destroyed at the end of the loop, so no answer or
            // result carries into the next case.
            BandUpdatePresenter presenter = new BandUpdatePresenter(new OfferView(offered));
            presenter.start();
            byte[] imageFrame = new byte[20], info = new byte[20];
            imageFrame[0] = 0x3D;
            // The image date goes in bytes 4 to 7, lowest byte first: (byte)(image >> 0) in byte 4
            // up to (byte)(image >> 24) in byte 7.
            for (int i = 0; i < 4; i++) imageFrame[4 + i] = (byte) (image >> 8 * i);
            // Fed to the helper as if the band had answered, as the first of the two answers the
            // presenter waits for.
            ZhiFeiHelper.bandAtW20(imageFrame);
            driver.run(Duration.ofMillis(300));
            info[0] = 0x16;
            info[2] = 5;
            info[4] = 1;
            // The version answer is sent second; only after both does the presenter report whether
            // an update is offered.
            ZhiFeiHelper.bandAtW20(info);
            driver.runUntil(() -> offered.get() != null, WAIT, () -> "no versions shown");
            // The case itself is the failure message, so a failing row is named.
            assertEquals(Arrays.toString(c), c[2], offered.get());
            presenter.destroy();
        }
    }

    /**
     * An UpdateInfo row with this id, model and version number and empty release notes.
     */
    private static UpdateInfo version(int id, String model, String number) {
        UpdateInfo info = new UpdateInfo();
        info.setId(id);
        info.setDeviceModel(model);
        info.setVerNum(number);
        info.setVerContent("");
        return info;
    }

    /** Keeps whether the update screen would offer an update. */
    private static class OfferView implements BandUpdateContract.View {
        /**
         * Shared with the test, which waits until it is non-null and then reads it.
         */
        private final AtomicReference<Boolean> offered;

        OfferView(AtomicReference<Boolean> offered) {
            this.offered = offered;
        }

        @Override
        public void newVersionInfo(String curImg, String newImg, String curOta, String newOta, String content, boolean haveNew) {
            // Only the offered flag is kept; the versions and notes are not needed for the check.
            offered.set(haveNew);
        }

        @Override public void updateFail(String msg) {}
        @Override public void progress(BandUpdatePresenter.UpdateState state, int progress) {}
        @Override public void downloadOTAFileSuccess(String path) {}
        @Override public void updateReady(String path, String name, String address) {}
        @Override public void updateState(BandUpdatePresenter.UpdateState state) {}
        @Override public void showError(int strRes) {}
        @Override public void showError(String info) {}
        @Override public void showLoading() {}
        @Override public void setPresenter(BandUpdateContract.Presenter presenter) {}
    }
}
