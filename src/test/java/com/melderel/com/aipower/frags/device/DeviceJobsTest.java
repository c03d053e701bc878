package com.melderel.com.aipower.frags.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melderel.com.aipower.AppDriver;
import com.melderel.com.aipower.R;
import com.melderel.com.aipower.TestUser;
import com.melderel.com.aipower.activity.AddDeviceActivity;
import com.melderel.com.aipower.activity.MainActivity;
import com.melderel.com.band.activities.BandMainActivity;
import com.melderel.com.common.app.Application;
import com.melderel.com.lamp.activities.LampMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Accounts;
import standin.backend.Backend;
import standin.backend.Devices;
import standin.backend.Storage;
import standin.band.WearbudsBand;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The device list, push and crash capture jobs, from the app's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    private static final Duration WAIT = Duration.ofSeconds(10);
    private static final String BAND = "C0:00:00:00:00:01";
    private static final String LAMP = "C0:00:00:00:00:02";

    @Rule
    public final AppDriver driver = new AppDriver();

    private RecyclerView list() {
        return driver.view(R.id.view_recycler);
    }

    /** Runs until the device tab shows these texts, in this order, between its title and the tabs. */
    private void shows(String... texts) {
        driver.runUntil(() -> driver.texts().equals(screen(texts)), WAIT, "shown");
    }

    private static List<String> screen(String... texts) {
        List<String> all = new ArrayList<>(List.of("Devices", "Add a device"));
        all.addAll(List.of(texts));
        all.addAll(List.of("Devices", "Account"));
        return all;
    }

    /** Opens "add" and comes back to the list, which asks the server again. */
    private void reopen() {
        driver.click(R.id.tv_add).runUntil(AddDeviceActivity.class, WAIT);
        driver.back(MainActivity.class, WAIT);
    }

    /** Removes the first device on the list: a long press, and the dialog's OK. */
    private void remove() {
        list().getChildAt(0).performLongClick();
        driver.dialog().findViewById(R.id.tv_dialog_enter).performClick();
    }

    @Test
    public void deviceList() throws Exception {
        String email = "dana@example.com";
        TestUser.loggedIn(driver, email);
        shows("No data");

        // Bound on another phone of the account: the list shows them when the tab is back.
        Devices devices = Backend.get().area(Devices.class);
        String userId = Backend.get().area(Accounts.class).find(email).userId;
        devices.bind(userId, "W20", BAND, "My band", "W20000");
        devices.bind(userId, "T7S", LAMP, "Desk lamp", null).isReachable = 1;
        reopen();
        shows("Desk lamp", "Online", "My band", "Not connected", "Battery 0%");

        // The lamp card hands its switch and brightness to the lamp's server endpoint.
        List<JsonObject> sent = new CopyOnWriteArrayList<>();
        Backend.get().route("POST smarthome/devicestate/v1/control/state", r -> {
            sent.add(r.jsonObject());
            return null;
        });
        View lampCard = list().getChildAt(0);
        ((CompoundButton) lampCard.findViewById(R.id.cb_switch)).setChecked(true);
        SeekBar brightness = lampCard.findViewById(R.id.sb_brightness);
        brightness.setProgress(60);
        shadowOf(brightness).getOnSeekBarChangeListener().onStopTrackingTouch(brightness);
        driver.runUntil(() -> sent.size() == 2, WAIT, () -> "sent: " + sent);
        // The two requests run at once and may arrive in either order.
        JsonObject power = sent.get(sent.get(0).has("outletPowerState") ? 0 : 1);
        assertEquals(LAMP, power.get("deviceMac").getAsString());
        assertEquals(1, power.get("outletPowerState").getAsInt());
        assertEquals(60, sent.get(sent.indexOf(power) ^ 1).get("brightnessLevel").getAsInt());

        lampCard.performClick();
        LampMainActivity lamp = driver.runUntil(LampMainActivity.class, WAIT);
        assertEquals(LAMP, lamp.getIntent().getStringExtra("mac"));
        driver.back(MainActivity.class, WAIT);
        // The band card opens the band's screen, which links to the band.
        WearbudsBand band = driver.nearby(new WearbudsBand(BAND));
        list().getChildAt(1).performClick();
        assertEquals(BAND, driver.runUntil(BandMainActivity.class, WAIT).getIntent().getStringExtra("mac"));
        driver.run(Duration.ofSeconds(2));
        driver.back(MainActivity.class, WAIT);
        shows("Desk lamp", "Online", "My band", "Connected", "Battery " + band.battery() + "%");

        // A long press removes a device, on the server too.
        remove();
        shows("My band", "Connected", "Battery " + band.battery() + "%");
        remove();
        shows("No data");
        assertTrue(devices.of(userId).isEmpty());
    }

    @Test
    public void push() throws Exception {
        String email = "pia@example.com";
        TestUser.loggedIn(driver, email);
        Devices devices = Backend.get().area(Devices.class);
        Devices.Device lamp = devices.bind(Backend.get().area(Accounts.class).find(email).userId, "T7S", "C0:00:00:00:00:03", "Hall lamp", null);
        reopen();
        shows("Hall lamp", "Offline");

        // The server publishes each change of the lamp's state on its topic; the list reloads.
        lamp.isReachable = 1;
        devices.publish(lamp, 1, lamp);
        shows("Hall lamp", "Online");
        lamp.outletPowerState = 1;
        devices.publish(lamp, 2, lamp);
        driver.runUntil(() -> ((CompoundButton) list().getChildAt(0).findViewById(R.id.cb_switch)).isChecked(), WAIT, () -> "the switch shows the lamp off");
    }

    @Test
    public void crashCapture() throws Exception {
        String email = "cora@example.com";
        TestUser.loggedIn(driver, email);
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("test crash");
        }, "worker");
        worker.start();
        worker.join();

        // Saved in the app's crash folder, and uploaded to the bucket under the user's id.
        String report = null;
        for (File file : Application.getCrashTmpFile().getParentFile().listFiles()) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            if (text.contains("IllegalStateException: test crash")) report = text;
        }
        String folder = "aipower/" + Backend.get().area(Accounts.class).find(email).userId + "/";
        boolean uploaded = false;
        for (Map.Entry<String, byte[]> object : Backend.get().area(Storage.class).objects.entrySet()) {
            uploaded |= object.getKey().startsWith(folder) && new String(object.getValue(), StandardCharsets.UTF_8).equals(report);
        }
        assertTrue(report + " not uploaded", report != null && uploaded);
    }
}
