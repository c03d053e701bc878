package com.melderel.factory_lamp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.melderel.apconnect.util.ByteUtil;
import com.melderel.apconnect.util.TouchNetUtil;
import com.melderel.com.factory.data.helper.WlanHelper;
import com.melderel.com.factory.presenter.BaseContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import standin.lamp.LampDevice;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LampDisplayNetworkPresenterTest {

    /** The pages' side of the presenters: keeps what they are told. */
    abstract static class Page<P extends BaseContract.Presenter> implements BaseContract.View<P> {
        final List<Object> told = new CopyOnWriteArrayList<>();

        public void showError(int strRes) { told.add("error " + strRes); }

        public void showError(String info) { told.add("error " + info); }

        public void showLoading() { }

        public void setPresenter(P presenter) { }
    }

    static class WifiPage extends Page<LampWifiScanContract.Presenter> implements LampWifiScanContract.View {
        public void wifiGet(List<ScanResult> scanResults) { told.add(scanResults); }

        public void currentConnectWifi(WifiInfo wifiInfo) { told.add(wifiInfo); }
    }

    static class ConnectingPage extends Page<LampDisplayNetworkContract.Presenter> implements LampDisplayNetworkContract.View {
        public void displaySuccess() { told.add("success"); }

        public void displayFail() { told.add("fail"); }

        public void deviceIdGet(String userDeviceId) { }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void lampJoinsTheNetworkChosenOnThePhone() throws Exception {
        // The phone: Wi-Fi on, connected to a 5 GHz network, three networks in reach. WlanHelper
        // keeps the WifiManager of the first Application of this JVM: that one gets them.
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = ReflectionHelpers.getStaticField(WlanHelper.class, "wifiManager");
        wifi.setWifiEnabled(true);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(wifi).setConnectionInfo(wifiInfo("Office", "00:11:22:33:44:55", 5180));
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HomeNet", "a0:b1:c2:d3:e4:f6", "[WPA2-PSK-CCMP][ESS]", -40, 5200),
                ShadowScanResult.newInstance("HomeNet", "a0:b1:c2:d3:e4:f5", "[WPA2-PSK-CCMP][ESS]", -50, 2437),
                ShadowScanResult.newInstance("Office", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -60, 5180)));

        // The Wi-Fi page shows the phone's network and offers the 2.4 GHz ones.
        WifiPage wifiPage = new WifiPage();
        LampWifiScanPresenter scan = new LampWifiScanPresenter(wifiPage);
        scan.start();
        scan.startScan();
        until(() -> wifiPage.told.size() == 2);
        assertEquals("\"Office\"", ((WifiInfo) wifiPage.told.get(0)).getSSID());
        List<ScanResult> offered = (List<ScanResult>) wifiPage.told.get(1);
        assertEquals(1, offered.size());
        ScanResult home = offered.get(0);
        assertEquals("a0:b1:c2:d3:e4:f5", home.BSSID);

        // The phone moves to the chosen network; Android reports it.
        WifiInfo[] joined = new WifiInfo[1];
        WlanHelper.connect(home.SSID, "secret", info -> joined[0] = info);
        WifiInfo homeInfo = wifiInfo(home.SSID, home.BSSID, home.frequency);
        shadowOf(wifi).setConnectionInfo(homeInfo);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_INFO, homeInfo));
        until(() -> joined[0] != null);

        // EspTouch, as startBroadcast runs it once the server has handed out a userDeviceId.
        List<String> reported = new CopyOnWriteArrayList<>();
        ConnectingPage connecting = new ConnectingPage();
        String userDeviceId = LampDevice.newUserDeviceId();
        try (LampDevice lamp = new LampDevice("a0:20:a6:00:00:01").setListener((id, mac) -> {
            reported.add(id);
            reported.add(mac);
        }).start()) {
            LampDisplayNetworkPresenter presenter = new LampDisplayNetworkPresenter(connecting);
            presenter.task = new LampDisplayNetworkPresenter.NetworkAsyncTask(presenter);
            presenter.task.execute(ByteUtil.getBytesByString(home.SSID), TouchNetUtil.parseBssid2bytes(home.BSSID),
                    ByteUtil.getBytesByString("secret" + userDeviceId));
            until(() -> !connecting.told.isEmpty());

            assertEquals(Arrays.asList("success"), connecting.told);
            assertEquals(Arrays.asList(userDeviceId, "a0:20:a6:00:00:01"), reported);
            assertEquals(Arrays.asList("HomeNet", "a0:b1:c2:d3:e4:f5", "secret"),
                    Arrays.asList(lamp.ssid(), lamp.bssid(), lamp.wifiPassword()));
        }
    }

    private static WifiInfo wifiInfo(String ssid, String bssid, int frequency) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setFrequency(frequency);
        return info;
    }

    /** Lets the main looper and the background threads run until done, at most 10 s. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
