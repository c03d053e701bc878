/*
 * Robolectric tests that drive the app through the lamp's scene, timing and settings pages, then
 * check both the screen and what the lamp and backend now hold. Each test starts with addedBefore,
 * which logs in a new user and binds a lamp, then open, which brings up that lamp's page. Most
 * steps poll with runUntil, which fails with the given message after WAIT or UPDATE_WAIT. The
 * helpers at the end either navigate (settings, updatePage, paintPage) or read state back (hues,
 * serverTimings, rows, checkedScenes) through the shared Backend.get() and the driver field.
 */
package com.melderel.com.lamp;

import static com.melderel.com.lamp.LampUser.MAC;
import static com.melderel.com.lamp.LampUser.WAIT;
import static com.melderel.com.lamp.LampUser.addedBefore;
import static com.melderel.com.lamp.LampUser.backToTheList;
import static com.melderel.com.lamp.LampUser.open;
import static com.melderel.com.lamp.LampUser.pickHue;
import static com.melderel.com.lamp.LampUser.shows;
import static com.melderel.com.lamp.LampUser.slide;
import static com.melderel.com.lamp.LampUser.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melderel.com.aipower.AppDriver;
import com.melderel.com.aipower.activity.MainActivity;
import com.melderel.com.lamp.activities.LampMainActivity;
import com.melderel.factory_lamp.persistence.Setting;
import com.melderel.pickerview.view.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.Backend;
import standin.backend.Devices;
import standin.backend.Lamps;
import standin.lamp.LampDevice;
import standin.lamp.LampState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The lamp's scenes, timings and settings, each from the app's start as a new user whose lamp was
 * added on another phone, against the backend and lamp stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LampScenesAndSettingsTest {
    /** The longest wait for the lamp's firmware update, which takes seconds of real time. */
    private static final Duration UPDATE_WAIT = Duration.ofMinutes(10);

    /**
     * JUnit builds a new instance of this class for each test, so every test gets its own driver.
     */
    @Rule
    public final AppDriver driver = new AppDriver();

    /**
     * Checks that the scene page starts the scene remembered for the lamp, and how it handles
     * changes pushed from another phone.
     */
    @Test
    public void scenes() throws Exception {
        LampDevice lamp = addedBefore(driver);
        open(driver);
        // The lamp shows white light: the scene page applies the scene last chosen for it, at first the night.
        driver.click(R.id.rb_scene);
        // On the first visit the lamp must reach control type 3 while the night button is checked.
        driver.runUntil(() -> lamp.state().controlType == 3 && checked(R.id.rb_night), WAIT, () -> "no night: " + lamp.state().controlType);
        // Aurora is expected as type 8 with the paint button shown; rest, on the next line, is
        // type 6 and hides that button.
        driver.click(R.id.rb_aurora).runUntil(() -> lamp.state().controlType == 8 && shows(driver, R.id.imv_paint), WAIT, () -> "no aurora");
        driver.click(R.id.rb_rest).runUntil(() -> lamp.state().controlType == 6 && !shows(driver, R.id.imv_paint), WAIT, () -> "no rest");
        // Among the eight scene buttons only rest stays checked, so the earlier choices were
        // cleared.
        assertEquals(Arrays.asList(R.id.rb_rest), checkedScenes());

        // Another phone turns it to white light: coming back to the scene page brings the rest back.
        driver.click(R.id.imv_back).runUntil(() -> shows(driver, R.id.rb_scene), WAIT, () -> "no menu");
        // The change goes through the backend's change call for the bound device, the way another
        // phone's command would.
        lampChange(lamp2 -> lamp2.setWhite(0, 50));
        // Waits until the app's own stored state reads type 2, so the scene page opens on white
        // light rather than on a state that hasn't caught up.
        driver.runUntil(() -> LampUser.kept().getControlType() == 2, WAIT, () -> "not white");
        driver.click(R.id.rb_scene).runUntil(() -> lamp.state().controlType == 6 && checked(R.id.rb_rest), WAIT,
                () -> "rest not brought back: " + lamp.state().controlType);

        // Another phone starts the night scene: coming back to the scene page leaves it running.
        // The menu's own state fetch is let finish first, so its answer can't land after the push's.
        driver.click(R.id.imv_back).runUntil(() -> shows(driver, R.id.rb_scene), WAIT, () -> "no menu").run(Duration.ofSeconds(1));
        // Night with null speed and colours.
        lampChange(lamp2 -> lamp2.setScene(3, null, null));
        driver.runUntil(() -> LampUser.kept().getControlType() == 3, WAIT, () -> "not night");
        // The extra two seconds let any command the page sends reach the lamp, so the assertion
        // below would catch a page that replaced night.
        driver.click(R.id.rb_scene).runUntil(() -> checked(R.id.rb_night), WAIT, () -> "night not shown").run(Duration.ofSeconds(2));
        assertEquals(3, lamp.state().controlType);
    }

    @Test
    public void theSceneIsKeptPerLamp() throws Exception {
        addedBefore(driver);
        Lamps lamps = Backend.get().area(Lamps.class);
        // A second MAC, so each lamp has its own stored scene.
        String hall = "a0:20:a6:00:00:02";
        LampDevice hallLamp = lamps.connect(new LampDevice(hall));
        // Binds the new lamp to the user under a fresh user device id, so it gets its own card.
        lamps.provisioned(lamps.newUserDeviceId(userId()), hall);
        // The name lets open find this lamp's card by text.
        Backend.get().area(Devices.class).find(userId(), hall).deviceName = "Hall lamp";
        open(driver);
        // The one-second pause lets the scene page settle before read is chosen.
        driver.click(R.id.rb_scene).run(Duration.ofSeconds(1)).click(R.id.rb_read);
        driver.runUntil(() -> Setting.getLampSceneType(MAC) == 2, WAIT, () -> "not kept");

        backToTheList(driver);
        open(driver, "Hall lamp");
        // The hall lamp has no choice of its own yet, so it is expected to start as type 3.
        driver.click(R.id.rb_scene).runUntil(() -> hallLamp.state().controlType == 3, WAIT, () -> "hall lamp in " + hallLamp.state().controlType);
        // The first lamp keeps 2 and the hall lamp stores 1, so choosing read on one lamp didn't
        // touch the other's value.
        assertEquals(Arrays.asList(2, 1), Arrays.asList(Setting.getLampSceneType(MAC), Setting.getLampSceneType(hall)));
    }

    @Test
    public void paintADiyScene() throws Exception {
        LampDevice lamp = addedBefore(driver);
        // Type 7 at speed 40 with two full-saturation colours at hues 0 and 240.
        lamp.setScene(7, 40, Arrays.asList(new LampState.SceneColour(0, 100, 100), new LampState.SceneColour(240, 100, 100)));
        open(driver);
        paintPage();
        // A third colour: the slot after the last, then a hue from the wheel.
        driver.click(R.id.imv_color3);
        int hue = pickHue(driver);
        // Leaving the paint page saves the scene, so the test waits for the lamp to hold three
        // colours.
        driver.click(R.id.imv_back).runUntil(() -> hues(lamp).size() == 3, WAIT, () -> "not saved: " + hues(lamp));
        // The new hue is appended after the existing two, in order.
        assertEquals(Arrays.asList(0, 240, hue), hues(lamp));
        // Shown when the page is opened again.
        driver.runUntil(() -> shows(driver, R.id.imv_paint), WAIT, () -> "no scene page");
        paintPage();
        // The slot's tint is the hue at saturation and value 1; for example, hue 120 gives pure
        // green.
        assertEquals(Color.HSVToColor(new float[]{hue, 1, 1}), driver.<ImageView>view(R.id.imv_color3).getImageTintList().getDefaultColor());
        // An empty slot has no tint list at all.
        assertEquals(null, driver.<ImageView>view(R.id.imv_color4).getImageTintList());
    }

    @Test
    public void adjustADiyScene() throws Exception {
        LampDevice lamp = addedBefore(driver);
        // Type 8 at speed 40 with one colour at hue 120.
        lamp.setScene(8, 40, Arrays.asList(new LampState.SceneColour(120, 100, 100)));
        open(driver);
        paintPage();
        // With the lamp at speed 40 the page shows 60%, since the percentage is 100 minus the
        // lamp's speed.
        driver.click(R.id.imv_adjust).runUntil(() -> shows(driver, R.id.sb_speed)
                && "60%".equals(driver.text(R.id.tv_speed_percent)), WAIT, () -> "no adjust page");
        slide(driver, R.id.sb_saturation, 50);
        // Only the first colour's saturation is checked, as it is the only colour.
        driver.runUntil(() -> lamp.state().sceneAttrList.get(0).shSaturation == 50, WAIT, () -> "saturation not set");
        // The speed is sent the other way round: 20% on the page is 80 on the lamp.
        slide(driver, R.id.sb_speed, 20);
        driver.runUntil(() -> lamp.state().sceneSpeed == 80, WAIT, () -> "speed " + lamp.state().sceneSpeed);
        driver.runUntil(() -> "20%".equals(driver.text(R.id.tv_speed_percent))
                && "50%".equals(driver.text(R.id.tv_saturation_percent)), WAIT, () -> "not shown");
        // Changing saturation and speed leaves the scene type and the hue as they were.
        assertEquals(Arrays.asList(8, 120, 50), Arrays.asList(lamp.state().controlType, lamp.state().sceneAttrList.get(0).shHue,
                lamp.state().sceneAttrList.get(0).shSaturation));
    }

    @Test
    public void timings() throws Exception {
        addedBefore(driver);
        open(driver);
        // The add button is shown only while the timing list is empty.
        driver.click(R.id.rb_timing).runUntil(() -> shows(driver, R.id.btn_add_device), WAIT, () -> "no empty timing list");

        // The first timing: a time from the wheels, Monday and Wednesday, turning the lamp off.
        driver.click(R.id.btn_add_device).runUntil(() -> shows(driver, R.id.picker_minute), WAIT, () -> "no editor");
        // The wheels are moved by taps and then read back, so the test doesn't depend on where
        // they start.
        driver.tapBottom(driver.view(R.id.picker_hour));
        driver.tapBottom(driver.view(R.id.picker_minute));
        driver.tapBottom(driver.view(R.id.picker_minute));
        int hour = driver.<WheelView>view(R.id.picker_hour).getCurrentItem();
        int minute = driver.<WheelView>view(R.id.picker_minute).getCurrentItem();
        // Tapping lay_state opens a dialog for the action, which tv_ok confirms.
        driver.click(R.id.cb_mon).click(R.id.cb_wed).click(R.id.lay_state);
        driver.dialog().findViewById(R.id.tv_ok).performClick();
        // A short pause lets the dialog close before the editor is saved.
        driver.run(Duration.ofMillis(300)).click(R.id.lay_action_bar_right);
        // For example, hour 7 and minute 2 give "07:02", the form the list row shows.
        String time = String.format("%02d:%02d", hour, minute);
        driver.runUntil(() -> driver.texts().containsAll(Arrays.asList(time, "Turn off", "Mon Wed ")), WAIT, "not listed");
        JsonObject first = serverTimings().get(0);
        // The server is expected to hold "10100000" for Monday and Wednesday, as written by the
        // app, with timingOutlet 1.
        assertEquals(Arrays.asList(hour, minute, "10100000", 1), Arrays.asList(first.get("timingHour").getAsInt(),
                first.get("timingMin").getAsInt(), first.get("timingCycle").getAsString(), first.get("timingOutlet").getAsInt()));

        // Switched off from its row.
        driver.click(R.id.cb_switch).runUntil(() -> serverTimings().get(0).get("timingOutlet").getAsInt() == 0, WAIT,
                () -> "still on");

        // Three more, at midnight once; a fifth is refused.
        for (int i = 2; i <= 4; i++) {
            // The loop variable is copied because the lambda needs an effectively final value.
            int count = i;
            // Saving the editor straight away keeps its defaults, which the list shows as "Only
            // once".
            driver.click(R.id.lay_action_bar_right).runUntil(() -> shows(driver, R.id.picker_minute), WAIT, () -> "no editor");
            driver.click(R.id.lay_action_bar_right).runUntil(() -> rows() == count, WAIT, "not added");
        }
        assertTrue(driver.texts().contains("Only once"));
        // The fifth add brings a toast instead of the editor.
        driver.click(R.id.lay_action_bar_right).runUntilToast("The added timing has reached the maximum value", WAIT);
        assertFalse(shows(driver, R.id.picker_minute));

        // The first deleted: the others stay as they were.
        driver.<RecyclerView>view(R.id.lay_recycler).getChildAt(0).performLongClick();
        driver.dialog().findViewById(R.id.tv_dialog_enter).performClick();
        driver.runUntil(() -> rows() == 3, WAIT, () -> "not deleted");
        // The pause lets the server's delete finish before its list is read.
        driver.run(Duration.ofSeconds(1));
        // Only the first timing had other days and state, so the three left are all the once-only
        // defaults.
        assertEquals(Arrays.asList("00000001:1", "00000001:1", "00000001:1"),
                serverTimings().stream().map(t -> t.get("timingCycle").getAsString() + ":" + t.get("timingOutlet").getAsInt())
                        .collect(Collectors.toList()));
        assertFalse(driver.texts().contains(time));
    }

    @Test
    public void aTimingsDaysAreReadAsTheyWereWritten() throws Exception {
        addedBefore(driver);
        // A timing set on another phone: 22:15 on Saturdays and Sundays, turning the lamp on.
        JsonObject weekend = new JsonObject();
        weekend.addProperty("timingHour", 22);
        weekend.addProperty("timingMin", 15);
        weekend.addProperty("timingCycle", "00000111");
        weekend.addProperty("timingOutlet", 1);
        // Saved straight to the backend under the bound device, as another phone would.
        Backend.get().area(Lamps.class).saveTiming(Backend.get().area(Devices.class).find(userId(), MAC), weekend);
        open(driver);
        driver.click(R.id.rb_timing).runUntil(() -> driver.texts().containsAll(Arrays.asList("22:15", "Turn on", "Sat Sun ")), WAIT, "not listed");

        // Its editor shows the same days and action; saving it keeps them, under its number.
        driver.<RecyclerView>view(R.id.lay_recycler).getChildAt(0).performClick();
        driver.runUntil(() -> shows(driver, R.id.picker_minute), WAIT, () -> "no editor");
        List<Boolean> days = new ArrayList<>();
        // The checkboxes are read Monday to Sunday, the same order as the expected list.
        for (int id : new int[]{R.id.cb_mon, R.id.cb_tue, R.id.cb_wed, R.id.cb_thu, R.id.cb_fri, R.id.cb_sat, R.id.cb_sun}) {
            days.add(driver.<CompoundButton>view(id).isChecked());
        }
        assertEquals(Arrays.asList(false, false, false, false, false, true, true), days);
        assertEquals("Turn on", driver.text(R.id.tv_state));
        // Saving returns to the list, which shows the editor closed.
        driver.click(R.id.lay_action_bar_right).runUntil(() -> shows(driver, R.id.lay_recycler), WAIT, () -> "not saved");
        JsonObject saved = serverTimings().get(0);
        // A single timing is left, so saving updated the existing one instead of adding a copy.
        assertEquals(Arrays.asList(1, "00000111", 22, 15), Arrays.asList(serverTimings().size(), saved.get("timingCycle").getAsString(),
                saved.get("timingHour").getAsInt(), saved.get("timingMin").getAsInt()));
    }

    @Test
    public void renameTheLamp() throws Exception {
        addedBefore(driver);
        open(driver);
        settings();
        driver.click(R.id.lay_name);
        // The rename dialog is the one open now; its text field is filled directly.
        Dialog rename = driver.dialog();
        rename.<TextView>findViewById(R.id.edt_input).setText("Desk lamp");
        rename.findViewById(R.id.tv_dialog_enter).performClick();
        // The new name must reach the backend's record for the lamp.
        driver.runUntil(() -> "Desk lamp".equals(device().deviceName), WAIT, () -> "not renamed");
        // Still so after another settings page.
        driver.click(R.id.lay_other_info).run(Duration.ofSeconds(1)).click(R.id.lay_action_bar_left);
        driver.runUntil(() -> "Desk lamp".equals(driver.text(R.id.tv_device_name)), WAIT, () -> "not shown");
        driver.click(R.id.lay_action_bar_left).runUntil(LampMainActivity.class, WAIT);
        // backToTheList returns the driver so the wait can be chained.
        backToTheList(driver).runUntil(() -> driver.texts().contains("Desk lamp"), WAIT, "not on the list");
    }

    @Test
    public void deviceInfo() throws Exception {
        addedBefore(driver);
        open(driver);
        settings();
        // The info page is done loading once the serial shows.
        driver.click(R.id.lay_other_info).runUntil(() -> "T7SA020A6000001".equals(driver.text(R.id.tv_sn)), WAIT, "no info");
        assertEquals(Arrays.asList("T7S", MAC), Arrays.asList(driver.text(R.id.tv_device_type), driver.text(R.id.tv_mac_address)));
    }

    @Test
    public void updateTheFirmware() throws Exception {
        LampDevice lamp = addedBefore(driver);
        open(driver);
        updatePage();
        // The page lists the lamp's version, the released one and its note.
        assertTrue(driver.texts().containsAll(Arrays.asList("v1.0.9", "v1.1.0", "Smoother colour runs")));
        List<String> progress = new ArrayList<>();
        // Each poll records the progress text once, so a failure message shows every stage seen.
        driver.click(R.id.btn_submit).runUntil(() -> {
            String shown = driver.text(R.id.tv_progress);
            if (!progress.contains(shown)) progress.add(shown);
            return driver.dialogShows("Updated");
        }, UPDATE_WAIT, () -> "not updated: " + progress);
        // At least one download percentage from 1 to 99 must have been shown.
        assertTrue(progress.toString(), progress.stream().anyMatch(p -> p.matches("Downloading [1-9][0-9]?%")));
        assertTrue(progress.toString(), progress.contains("Updating"));
        assertEquals("v1.1.0", lamp.firmware());
        // The lamp restarts: back to its settings.
        driver.dialog().findViewById(R.id.tv_dialog_only_enter).performClick();
        driver.runUntil(() -> shows(driver, R.id.lay_remove_device), WAIT, () -> "still on the update page");
    }

    @Test
    public void anUpdateFailsWhenTheLampIsGone() throws Exception {
        addedBefore(driver);
        open(driver);
        updatePage();
        // The lamp is dropped only once progress shows, so the failure happens mid-update.
        driver.click(R.id.btn_submit).runUntil(() -> shows(driver, R.id.lay_progress), UPDATE_WAIT, () -> "not started");
        Backend.get().area(Lamps.class).disconnect(MAC);
        driver.runUntil(() -> driver.dialogShows("Updating failed"), UPDATE_WAIT, "no failure");
    }

    @Test
    public void versionsAreComparedNumberByNumber() throws Exception {
        LampDevice lamp = addedBefore(driver);
        // The lamp runs v1.2 while the release is v1.1.5.
        lamp.firmware("v1.2");
        Backend.get().area(Lamps.class).release("v1.1.5", "An older build");
        open(driver);
        updatePage();
        assertTrue(driver.texts().containsAll(Arrays.asList("v1.2", "v1.1.5")));
        // Compared number by number, 1 equals 1 and then 2 beats 1, so v1.1.5 is older and no
        // update is offered.
        assertFalse(shows(driver, R.id.btn_submit));
    }

    @Test
    public void removeTheLamp() throws Exception {
        addedBefore(driver);
        open(driver);
        settings();
        driver.click(R.id.lay_remove_device);
        driver.dialog().findViewById(R.id.tv_dialog_enter).performClick();
        // Removing the lamp returns to the device list.
        driver.runUntil(MainActivity.class, WAIT);
        driver.runUntil(() -> !driver.texts().contains("T7S"), WAIT, "still listed");
        // The user has no devices left on the backend.
        assertEquals(0, Backend.get().area(Devices.class).of(userId()).size());
    }

    /**
     * The right action bar button opens settings; the remove row showing means the page is up.
     */
    private void settings() {
        driver.click(R.id.lay_action_bar_right).runUntil(() -> shows(driver, R.id.lay_remove_device), WAIT, () -> "no settings");
    }

    /**
     * The new-version text is filled only after the versions have loaded.
     */
    private void updatePage() {
        settings();
        driver.click(R.id.lay_update).runUntil(() -> driver.<TextView>view(R.id.tv_new_version).length() > 0, WAIT, "no versions");
    }

    /** From the menu to the scene page, then its paint page with the scene's colours. */
    private void paintPage() {
        // The scene tab is clicked only when the scene page isn't already showing, as it is after
        // leaving the paint page.
        if (!shows(driver, R.id.imv_paint)) driver.click(R.id.rb_scene).runUntil(() -> shows(driver, R.id.imv_paint), WAIT, () -> "no paint button");
        // A tint on slot 1 means the scene's colours are loaded, so this needs a scene with at
        // least one colour.
        driver.click(R.id.imv_paint).runUntil(() -> shows(driver, R.id.imv_adjust)
                && driver.<ImageView>view(R.id.imv_color1).getImageTintList() != null, WAIT, () -> "no paint page");
    }

    private boolean checked(int id) {
        return driver.<CompoundButton>view(id).isChecked();
    }

    /**
     * Gives the ids of checked scene buttons in a fixed order, so a list with one id means only
     * that scene is checked.
     */
    private List<Integer> checkedScenes() {
        List<Integer> checked = new ArrayList<>();
        for (int id : new int[]{R.id.rb_night, R.id.rb_read, R.id.rb_romance, R.id.rb_rest, R.id.rb_color_run, R.id.rb_aurora,
                R.id.rb_breath, R.id.rb_flash}) {
            if (checked(id)) checked.add(id);
        }
        return checked;
    }

    /**
     * The hues of the lamp's scene colours, in the lamp's order.
     */
    private static List<Integer> hues(LampDevice lamp) {
        return lamp.state().sceneAttrList.stream().map(c -> c.shHue).collect(Collectors.toList());
    }

    /**
     * Turns the checked ApiError into an AssertionError, so it can be used inside runUntil
     * lambdas.
     */
    private static Devices.Device device() {
        try {
            return Backend.get().area(Devices.class).find(userId(), MAC);
        } catch (Backend.ApiError e) {
            throw new AssertionError("not bound", e);
        }
    }

    private static void lampChange(java.util.function.Consumer<LampDevice> command) throws Backend.ApiError {
        Backend.get().area(Lamps.class).change(device(), command);
    }

    /**
     * The lamp's timings in the order the backend returns them; tests rely on get(0) being the
     * first saved.
     */
    private static List<JsonObject> serverTimings() {
        return Backend.get().area(Lamps.class).timings(device());
    }

    /**
     * Counts the adapter's items, not the views laid out on screen.
     */
    private int rows() {
        return driver.<RecyclerView>view(R.id.lay_recycler).getAdapter().getItemCount();
    }

}
