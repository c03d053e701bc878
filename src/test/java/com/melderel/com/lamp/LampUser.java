package com.melderel.com.lamp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.melderel.com.aipower.AppDriver;
import com.melderel.com.aipower.TestUser;
import com.melderel.com.aipower.activity.AddDeviceActivity;
import com.melderel.com.aipower.activity.MainActivity;
import com.melderel.com.factory.persistence.Account;
import com.melderel.com.lamp.activities.LampMainActivity;
import com.melderel.com.lamp.widget.ColorPicker;
import com.melderel.factory_lamp.model.db.LampStateInfo;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.time.Duration;
import java.util.List;

import standin.backend.Accounts;
import standin.backend.Backend;
import standin.backend.Lamps;
import standin.lamp.LampDevice;

/** The steps the lamp's tests share: a new user whose account has a lamp, logged in, the lamp opened. */
final class LampUser {
    static final String EMAIL = "lea@example.com";
    static final String MAC = "a0:20:a6:00:00:01";
    static final Duration WAIT = Duration.ofSeconds(60);

    private LampUser() {
    }

    /**
     * A new user, logged in, whose lamp is plugged into the server and was added on another phone
     * of the account: the list shows its card once the user comes back to it.
     */
    static LampDevice addedBefore(AppDriver driver) throws Exception {
        TestUser.loggedIn(driver, EMAIL);
        Lamps lamps = Backend.get().area(Lamps.class);
        LampDevice lamp = lamps.connect(new LampDevice(MAC));
        String userId = userId();
        lamps.provisioned(lamps.newUserDeviceId(userId), MAC);
        driver.runUntil(() -> userId.equals(Account.getUserId()), WAIT, () -> "no account info");
        driver.click(R.id.tv_add).runUntil(AddDeviceActivity.class, WAIT);
        driver.back(MainActivity.class, WAIT);
        driver.runUntil(() -> driver.texts().contains("T7S"), WAIT, "no card");
        return lamp;
    }

    /** Opens the lamp from its card, once the list is laid out, and waits for its state. */
    static void open(AppDriver driver) {
        open(driver, "T7S");
    }

    /** Opens the lamp whose card shows this name. */
    static void open(AppDriver driver, String name) {
        RecyclerView list = driver.view(R.id.view_recycler);
        driver.runUntil(() -> !list.hasPendingAdapterUpdates() && !list.isLayoutRequested(), WAIT, () -> "list not laid out");
        driver.click(name).runUntil(LampMainActivity.class, WAIT);
        driver.runUntil(() -> kept().getDeviceMac() != null, WAIT, () -> "no state");
        driver.run(Duration.ofMillis(500));
    }

    static AppDriver backToTheList(AppDriver driver) {
        driver.click(R.id.lay_action_bar_left).runUntil(MainActivity.class, WAIT);
        return driver;
    }

    static String userId() throws Backend.ApiError {
        return Backend.get().area(Accounts.class).find(EMAIL).userId;
    }

    /** Picks a hue on the colour wheel, once the screen has settled, and gives it. */
    static int pickHue(AppDriver driver) {
        ColorPicker picker = driver.run(Duration.ofSeconds(1)).view(R.id.picker);
        float c = picker.getWidth() / 2f;
        float ring = c - picker.getWidth() / 10f;
        driver.touch(picker, c - ring * 0.5f, c + ring * 0.866f);
        float[] hsv = new float[3];
        Color.colorToHSV(picker.getColor(), hsv);
        return (int) hsv[0];
    }

    /** Taps the bar where it shows this progress, once the screen has settled. */
    static void slide(AppDriver driver, int id, int progress) {
        driver.run(Duration.ofSeconds(1));
        SeekBar bar = driver.view(id);
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        driver.touch(bar, bar.getPaddingLeft() + width * (float) progress / bar.getMax(), bar.getHeight() / 2f).run(Duration.ofMillis(300));
    }

    /** Taps the bulb's centre, which switches the lamp off or on. */
    static void tapBulb(AppDriver driver) {
        View bulb = driver.view(R.id.view_bulb);
        driver.touch(bulb, bulb.getWidth() / 2f, bulb.getHeight() / 2f);
    }

    /** The lamp's state as the app keeps it (of the lamp kept first). */
    static LampStateInfo kept() {
        List<LampStateInfo> kept = SQLite.select().from(LampStateInfo.class).queryList();
        return kept.isEmpty() ? new LampStateInfo() : kept.get(0);
    }

    /** The colour at the bulb's centre, as drawn. */
    static int bulb(AppDriver driver) {
        View bulb = driver.view(R.id.view_bulb);
        Bitmap bitmap = Bitmap.createBitmap(bulb.getWidth(), bulb.getHeight(), Bitmap.Config.ARGB_8888);
        bulb.draw(new Canvas(bitmap));
        return bitmap.getPixel(bulb.getWidth() / 2, bulb.getHeight() / 2);
    }

    static boolean shows(AppDriver driver, int id) {
        View v = driver.top() == null ? null : driver.top().getWindow().getDecorView().findViewById(id);
        return v != null && v.isShown();
    }
}
