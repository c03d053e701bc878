package com.melderel.com.band;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleRadio;
import com.melderel.com.aipower.AppDriver;
import com.melderel.com.aipower.TestUser;
import com.melderel.com.band.activities.BandBaseActivity;
import com.melderel.com.band.activities.BandMainActivity;
import com.melderel.com.factory.persistence.Account;

import java.time.Duration;

import standin.backend.Accounts;
import standin.backend.Backend;
import standin.backend.Devices;
import standin.band.WearbudsBand;

/** The steps the band's tests share: a new user whose account has a band, logged in, the band opened. */
final class BandUser {
    static final String EMAIL = "band@example.com";
    /** The longest wait for the app (in its time, of which a tenth passes for its threads and the network). */
    static final Duration WAIT = Duration.ofSeconds(30);

    private BandUser() {
    }

    /**
     * A new user whose account has this band already (bound on another phone), logged in with
     * Bluetooth on; the band is in range unless away.
     */
    static WearbudsBand boundBefore(AppDriver driver, String model, String mac, boolean away) throws Exception {
        Backend.start();
        TestUser.activeAccount(EMAIL);
        Backend.get().area(Devices.class).bind(Backend.get().area(Accounts.class).find(EMAIL).userId, model, mac,
                WearbudsBand.NAME, model + "000");
        WearbudsBand band = driver.nearby(new WearbudsBand(mac));
        if (away) BleRadio.remove(mac);
        TestUser.logIn(driver, EMAIL);
        driver.runUntil(() -> driver.texts().contains(WearbudsBand.NAME), WAIT, "no band card");
        return band;
    }

    /** Opens the band from its card on the device list, connected. */
    static void open(AppDriver driver) {
        tapCard(driver);
        driver.runUntil(BandMainActivity.class, WAIT);
        driver.runUntil(() -> !driver.view(R.id.lay_container).isShown(), WAIT, () -> "not connected");
    }

    /** boundBefore (a W20 in range), open, and the band's settings from the action bar. */
    static WearbudsBand settings(AppDriver driver, String mac) throws Exception {
        WearbudsBand band = boundBefore(driver, "W20", mac, false);
        open(driver);
        driver.click(R.id.lay_action_bar_right).runUntil(BandBaseActivity.class, WAIT);
        return band;
    }

    /** Taps the first card of the list on top. */
    static void tapCard(AppDriver driver) {
        list(driver).getChildAt(0).performClick();
        driver.run(Duration.ofMillis(300));
    }

    static RecyclerView list(AppDriver driver) {
        return driver.view(com.melderel.com.aipower.R.id.view_recycler);
    }

    static String userId() {
        return Account.getUserId();
    }
}
