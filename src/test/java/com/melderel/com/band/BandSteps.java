package com.melderel.com.band;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleRadio;
import com.melderel.com.aipower.AppDriver;
import com.melderel.com.aipower.TestUser;
import com.melderel.com.band.activities.BandBaseActivity;
import com.melderel.com.band.activities.BandMainActivity;

import java.time.Duration;

import standin.backend.Accounts;
import standin.backend.Backend;
import standin.backend.Devices;
import standin.band.WearbudsBand;

/** Steps the band's tests share: a new user whose account has a band, its screen opened, its settings. */
public class BandSteps {
    public static final String EMAIL = "band@example.com";
    /** The longest wait for the app (in its time, of which a tenth passes for its threads and the network). */
    public static final Duration WAIT = Duration.ofSeconds(30);
    private final AppDriver driver;

    public BandSteps(AppDriver driver) {
        this.driver = driver;
    }

    /**
     * A new user whose account has this band already (bound on another phone), logged in with
     * Bluetooth on; the band is in range unless away.
     */
    public WearbudsBand boundBefore(String mac, boolean away) throws Exception {
        Backend.start();
        TestUser.activeAccount(EMAIL);
        Backend.get().area(Devices.class).bind(Backend.get().area(Accounts.class).find(EMAIL).userId, "W20", mac,
                WearbudsBand.NAME, "W20000");
        WearbudsBand band = driver.nearby(new WearbudsBand(mac));
        if (away) BleRadio.remove(mac);
        TestUser.logIn(driver, EMAIL);
        driver.runUntil(() -> driver.texts().contains("Not connected"), WAIT, () -> "no band card: " + driver.texts());
        return band;
    }

    /** Opens the band from its card on the device list, connected. */
    public void open() {
        tapCard();
        driver.runUntil(BandMainActivity.class, WAIT);
        driver.runUntil(() -> !driver.view(R.id.lay_container).isShown(), WAIT, () -> "not connected");
    }

    /** boundBefore (in range), open, and the band's settings from the action bar. */
    public WearbudsBand settings(String mac) throws Exception {
        WearbudsBand band = boundBefore(mac, false);
        open();
        driver.click(R.id.lay_action_bar_right).runUntil(BandBaseActivity.class, WAIT);
        return band;
    }

    /** Taps the first card of the list on top. */
    public void tapCard() {
        list().getChildAt(0).performClick();
        driver.run(Duration.ofMillis(300));
    }

    public RecyclerView list() {
        return driver.view(com.melderel.com.aipower.R.id.view_recycler);
    }
}
