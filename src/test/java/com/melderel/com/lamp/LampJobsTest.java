/*
 * Runs each lamp job from a logged-in account against Backend and a LampDevice: adding a lamp over
 * Wi-Fi, opening it, switching it, and setting brightness, colour and white light, plus the
 * off-line and server-pushed cases. Most tests start from LampUser.addedBefore and open, then act
 * through AppDriver and check the lamp's state, the stored LampStateInfo and SceneAttr rows, and
 * the colour the bulb view shows. Some state outlives a test, so it is reset in finally: a system
 * property, the paused frame clock and the running lamp. The phone's Wi-Fi is set on the
 * WifiManager that WlanHelper holds statically.
 */
package com.melderel.com.lamp;

import static com.melderel.com.lamp.LampUser.EMAIL;
import static com.melderel.com.lamp.LampUser.MAC;
import static com.melderel.com.lamp.LampUser.WAIT;
import static com.melderel.com.lamp.LampUser.addedBefore;
import static com.melderel.com.lamp.LampUser.backToTheList;
import static com.melderel.com.lamp.LampUser.bulb;
import static com.melderel.com.lamp.LampUser.kept;
import static com.melderel.com.lamp.LampUser.open;
import static com.melderel.com.lamp.LampUser.pickHue;
import static com.melderel.com.lamp.LampUser.shows;
import static com.melderel.com.lamp.LampUser.slide;
import static com.melderel.com.lamp.LampUser.tapBulb;
import static com.melderel.com.lamp.LampUser.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;


import com.melderel.com.aipower.AppDriver;
import com.melderel.com.aipower.TestUser;
import com.melderel.com.aipower.activity.MainActivity;
import com.melderel.com.factory.data.helper.WlanHelper;
import com.melderel.factory_lamp.model.db.LampStateInfo;
import com.melderel.factory_lamp.model.db.SceneAttr;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import standin.backend.Accounts;
import standin.backend.Backend;
import standin.backend.Devices;
import standin.backend.Lamps;
import standin.lamp.LampDevice;
import standin.lamp.LampState;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The lamp jobs, each from the app's start as a new user, against the backend and lamp stand-ins.
 * Only adding a lamp uses the lamp's UDP ports, which are fixed: no other test adds a lamp this way.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LampJobsTest {
    /**
     * Each test gets a new AppDriver.
     */
    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void addALamp() throws Exception {
        TestUser.loggedIn(driver, EMAIL);
        // The phone is on a 5 GHz network, which the lamp can't join; HomeNet is in reach.
        WifiManager wifi = phoneOnWifi(wifiInfo("Office", "00:11:22:33:44:55", 5180));
        // HomeNet has two access points, one at 5200 MHz and one at 2437 MHz. The phone later
        // moves to the 2437 MHz one.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HomeNet", "a0:b1:c2:d3:e4:f6", "[WPA2-PSK-CCMP][ESS]", -40, 5200),
                ShadowScanResult.newInstance("HomeNet", "a0:b1:c2:d3:e4:f5", "[WPA2-PSK-CCMP][ESS]", -50, 2437),
                ShadowScanResult.newInstance("Office", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -60, 5180)));
        // The lamp is registered with the Lamps area before the set-up starts, so the server can
        // bind it once it joins.
        LampDevice lamp = Backend.get().area(Lamps.class).connect(new LampDevice(MAC));
        // The finally block undoes the property, the paused clock and the running lamp even if a
        // wait or an assertion fails.
        try {
            // Animations run on the app's clock, not to their end at the first idle: the set-up
            // page's two-minute progress ring, whose end fails the set-up, takes two minutes.
            ShadowChoreographer.setPaused(true);
            // First try: the lamp is switched off and never answers.
            lamp.start().stop();
            // The property is in force for the first try only. It is cleared after the fail page
            // and again in finally.
            System.setProperty("aipower.esptouch.timeout", "1500");
            // The second after the add button gives the list of lamp types time to appear before
            // "Smart bulb T7S" is chosen.
            driver.click(R.id.tv_add).run(Duration.ofSeconds(1)).click("Smart bulb T7S");
            driver.click(R.id.cb_agree).click(R.id.btn_next);
            // The Wi-Fi field starts with the phone's current network.
            assertEquals("Office", driver.text(R.id.edt_wifi_ssid));
            // Two seconds give the network list time to load from the scan results set above.
            driver.click(R.id.tv_change_wifi).run(Duration.ofSeconds(2));
            driver.click("HomeNet").type(R.id.edt_wifi_password, "secret").click(R.id.btn_next);
            // Android moves the phone to the chosen network.
            WifiInfo home = wifiInfo("HomeNet", "a0:b1:c2:d3:e4:f5", 2437);
            // The connection info and the broadcast together tell the app that the phone now sits
            // on HomeNet's 2437 MHz point.
            shadowOf(wifi).setConnectionInfo(home);
            RuntimeEnvironment.getApplication().sendBroadcast(
                    new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_INFO, home));
            // The lamp is off, so the set-up must end on the fail page.
            driver.runUntil(() -> shows(driver, R.id.btn_try_again), WAIT, "no fail page");
            driver.click(R.id.btn_try_again);
            System.clearProperty("aipower.esptouch.timeout");

            // Second try, the lamp on: it joins HomeNet and the server binds it to the account.
            lamp.start();
            // The lamp is now running, so the same settings are sent again.
            driver.click(R.id.btn_next);
            driver.runUntil(() -> shows(driver, R.id.btn_complete), WAIT, "not added");
            // The lamp received the SSID, the BSSID the phone moved to and the password typed.
            assertEquals(Arrays.asList("HomeNet", "a0:b1:c2:d3:e4:f5", "secret"),
                    Arrays.asList(lamp.ssid(), lamp.bssid(), lamp.wifiPassword()));
            // The serial line appears once the server has bound the lamp.
            driver.runUntil(() -> driver.texts().contains("SN:T7SA020A6000001"), WAIT, "no SN");
            driver.type(R.id.edt_name, "Desk lamp").click(R.id.btn_complete).runUntil(MainActivity.class, WAIT);
            driver.runUntil(() -> driver.texts().contains("Desk lamp"), WAIT, "not listed");
            String userId = Backend.get().area(Accounts.class).find(EMAIL).userId;
            // The name typed on the last page is the one the server keeps for this MAC.
            assertEquals("Desk lamp", Backend.get().area(Devices.class).find(userId, MAC).deviceName);
        } finally {
            System.clearProperty("aipower.esptouch.timeout");
            ShadowChoreographer.setPaused(false);
            lamp.stop();
        }
    }

    @Test
    public void openALamp() throws Exception {
        // addedBefore gives a lamp that is already bound to the account and in reach.
        LampDevice lamp = addedBefore(driver);
        lamp.setScene(7, 40, Arrays.asList(new LampState.SceneColour(0, 100, 100), new LampState.SceneColour(240, 100, 100)));
        open(driver);

        LampStateInfo kept = kept();
        // The stored state carries the control type 7 and speed 40 set above, with the lamp on.
        assertEquals(Arrays.asList(userId(), MAC, 7, 40, true), Arrays.asList(kept.getUserId(), kept.getDeviceMac(),
                kept.getControlType(), kept.getSceneSpeed(), kept.isLampOpen()));
        // Each SceneAttr row is reduced to type:index:hue, so order and values can be compared at
        // once.
        List<String> colours = SQLite.select().from(SceneAttr.class).queryList().stream()
                .map(a -> a.getType() + ":" + a.getIndex() + ":" + a.getShHue()).collect(Collectors.toList());
        // There is one row for each scene colour, in the order given: hue 0, then 240.
        assertEquals(Arrays.asList("7:0:0", "7:1:240"), colours);
        // The colour run shows the scene's colours in turn.
        assertTrue(driver.<RadioButton>view(R.id.rb_scene).isChecked());
        // The bulb shows red (hue 0) or blue (hue 240), depending on where the run is when the
        // bulb is read.
        assertTrue(Arrays.asList(Color.RED, Color.BLUE).contains(bulb(driver)));
    }

    @Test
    public void switchALampOffAndOn() throws Exception {
        LampDevice lamp = addedBefore(driver);
        // Off from the lamp screen: the menu offers light only while the lamp is on.
        open(driver);
        // A tap on the bulb switches the lamp off.
        tapBulb(driver);
        // The light menu is offered only while the lamp is on, so its disappearance shows the lamp
        // is off.
        driver.runUntil(() -> !shows(driver, R.id.rb_white), WAIT, () -> "menu still shown");
        // The lamp reports outlet power 0 and control type 2.
        assertEquals(Arrays.asList(0, 2), Arrays.asList(lamp.state().outletPowerState, lamp.state().controlType));
        // On from its card.
        CompoundButton card = backToTheList(driver).view(R.id.cb_switch);
        // The card has to catch up with the lamp being off before its switch is tapped.
        driver.runUntil(() -> !card.isChecked(), WAIT, () -> "the card shows the lamp on");
        // The card's switch turns the lamp back on (outlet power 1).
        driver.click(R.id.cb_switch).runUntil(() -> lamp.state().outletPowerState == 1, WAIT, () -> "still off");
    }

    @Test
    public void aControlOnAnUnpluggedLampShowsItOffLine() throws Exception {
        addedBefore(driver);
        open(driver);
        // Removing the lamp from Lamps makes the next control go unanswered.
        Backend.get().area(Lamps.class).disconnect(MAC);
        tapBulb(driver);
        // The control that finds the lamp gone opens the off-line dialog.
        driver.runUntil(() -> driver.dialogShows("Lamp off line"), WAIT, "no off-line dialog");
        // Exit leaves the lamp screen for the main list.
        driver.click("Exit").runUntil(MainActivity.class, WAIT);
    }

    @Test
    public void brightness() throws Exception {
        LampDevice lamp = addedBefore(driver);
        // A scene with two colours, so the brightness has to reach both of them.
        lamp.setScene(7, 40, Arrays.asList(new LampState.SceneColour(0, 100, 100), new LampState.SceneColour(240, 100, 100)));
        // From the lamp screen: the scene's colours, through its paint and adjust pages.
        open(driver);
        // Choosing the scene reveals the paint button.
        driver.click(R.id.rb_scene).runUntil(() -> shows(driver, R.id.imv_paint), WAIT, () -> "no paint button");
        // The paint page shows the scene's two colours.
        driver.click(R.id.imv_paint).runUntil(() -> shows(driver, R.id.imv_adjust)
                && driver.<ImageView>view(R.id.imv_color2).getImageTintList() != null, WAIT, () -> "no paint page");
        // The adjust page shows 60% for the scene speed of 40 set above.
        driver.click(R.id.imv_adjust).runUntil(() -> shows(driver, R.id.sb_speed)
                && "60%".equals(driver.text(R.id.tv_speed_percent)), WAIT, () -> "no adjust page");
        slide(driver, R.id.sb_light, 60);
        // The slider sets every scene colour's brightness, not the lamp's overall brightnessLevel.
        driver.runUntil(() -> lamp.state().sceneAttrList.stream().allMatch(c -> c.brightnessLevel == 60), WAIT, () -> "not dimmed");
        driver.runUntil(() -> "60%".equals(driver.text(R.id.tv_light_percent)), WAIT, () -> "not shown");
        // The lamp keeps control type 7 and both colours after the change.
        assertEquals(Arrays.asList(7, 2), Arrays.asList(lamp.state().controlType, lamp.state().sceneAttrList.size()));
        // From its card.
        backToTheList(driver);
        // The card's slider sets the lamp's overall brightnessLevel.
        slide(driver, R.id.sb_brightness, 30);
        driver.runUntil(() -> lamp.state().brightnessLevel == 30, WAIT, () -> "brightness " + lamp.state().brightnessLevel);
    }

    @Test
    public void colourAndWhiteLight() throws Exception {
        LampDevice lamp = addedBefore(driver);
        open(driver);
        // Colour: the saturation, then a hue from the wheel.
        driver.click(R.id.rb_color).runUntil(() -> bulb(driver) == Color.RED, WAIT, () -> "no colour: " + lamp.state().controlType);
        slide(driver, R.id.sb_saturation, 50);
        // At 50 saturation the bulb shows HSV(0, 0.5, 1).
        driver.runUntil(() -> bulb(driver) == Color.HSVToColor(new float[]{0, 0.5f, 1}), WAIT, () -> "saturation " + lamp.state().shSaturation);
        // pickHue returns the hue it picked from the wheel, which the bulb and the lamp must then
        // carry.
        int hue = pickHue(driver);
        driver.runUntil(() -> bulb(driver) == Color.HSVToColor(new float[]{hue, 0.5f, 1}), WAIT, () -> "hue " + lamp.state().shHue);
        // The lamp reports control type 1, the picked hue, saturation 50 and brightness 100.
        assertEquals(Arrays.asList(1, hue, 50, 100), Arrays.asList(lamp.state().controlType, lamp.state().shHue,
                lamp.state().shSaturation, lamp.state().brightnessLevel));
        driver.runUntil(() -> "50%".equals(driver.text(R.id.tv_saturation_percent)), WAIT, () -> "not shown");

        // White: half brightness, then the coldest light.
        driver.click(R.id.imv_back).runUntil(() -> shows(driver, R.id.rb_white), WAIT, () -> "no menu");
        // A tap on the lamp while the menu still fades out to the white page brings the menu back.
        // With frames paused the fade stands part-way until the page is drawn again.
        ShadowChoreographer.setPaused(true);
        driver.view(R.id.rb_white).performClick();
        driver.run(Duration.ofMillis(50)).click(R.id.lay_main);
        ShadowChoreographer.setPaused(false);
        driver.view(R.id.lay_test).invalidate();
        // After a second of running, the menu is shown again.
        assertTrue("menu not back", shows(driver.run(Duration.ofSeconds(1)), R.id.rb_white));
        driver.click(R.id.rb_white);
        // Waits for the white page and for the stored state to reach control type 2.
        driver.runUntil(() -> shows(driver, R.id.sb_color_temperature) && kept().getControlType() == 2, WAIT, () -> "no white");
        slide(driver, R.id.sb_brightness, 50);
        driver.runUntil(() -> "50%".equals(driver.text(R.id.tv_percent)), WAIT, () -> "not shown");
        // 40000 is taken as the coldest end of the temperature slider.
        slide(driver, R.id.sb_color_temperature, 40000);
        // The white bulb has no hue or saturation, and its value of 0.5 follows the 50 brightness
        // set above.
        driver.runUntil(() -> bulb(driver) == Color.HSVToColor(new float[]{0, 0, 0.5f}), WAIT, () -> "temperature " + lamp.state().colorTemperature);
        // White light keeps its brightness in brightnessTemp rather than in brightnessLevel.
        assertEquals(Arrays.asList(2, 40000, 50), Arrays.asList(lamp.state().controlType, lamp.state().colorTemperature,
                lamp.state().brightnessTemp));
    }

    @Test
    public void aStateChangeIsPushedToTheOpenLamp() throws Exception {
        addedBefore(driver);
        open(driver);
        Lamps lamps = Backend.get().area(Lamps.class);
        Devices.Device device = Backend.get().area(Devices.class).find(userId(), MAC);
        // The change comes from the server side; the open screen must follow it without any tap.
        lamps.change(device, lamp -> lamp.setColour(200, 80, 60));
        // Hue 200 with 80 and 60 shows as HSV(200, 0.8, 0.6), with the percentages taken as
        // fractions.
        driver.runUntil(() -> driver.<RadioButton>view(R.id.rb_color).isChecked()
                && bulb(driver) == Color.HSVToColor(new float[]{200, 0.8f, 0.6f}), WAIT, () -> "not followed");
        lamps.change(device, lamp -> lamp.setPower(false));
        // Power off hides the colour menu.
        driver.runUntil(() -> !shows(driver, R.id.rb_color), WAIT, () -> "still on");
    }

    /**
     * Gives the phone Wi-Fi, connected to this network. WlanHelper keeps the WifiManager of the
     * first Application of this JVM: that one gets it.
     */
    private static WifiManager phoneOnWifi(WifiInfo network) {
        // The field is read by reflection, so the shadow set here is the one the app actually
        // queries.
        WifiManager wifi = ReflectionHelpers.getStaticField(WlanHelper.class, "wifiManager");
        wifi.setWifiEnabled(true);
        // The app also checks the active network, so it is marked as a connected Wi-Fi network.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        shadowOf(wifi).setConnectionInfo(network);
        return wifi;
    }

    private static WifiInfo wifiInfo(String ssid, String bssid, int frequency) {
        // Builds a WifiInfo with the SSID, BSSID and frequency the add-lamp steps compare.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setFrequency(frequency);
        return info;
    }
}
