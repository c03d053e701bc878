/*
 * Wraps the system WifiManager to read the current connection, scan for networks, switch Wi-Fi on
 * and join a network by SSID. connect stores the caller's listener in a static field, then either
 * reports at once or enables a saved or newly added network and registers a broadcast receiver.
 * When a network-state or location-provider broadcast yields a WifiInfo, notify checks Wi-Fi
 * availability on a background thread and passes the info to the listener, and the receiver
 * unregisters itself. The listener, the receiver and its registered flag are static, so every
 * caller shares them.
 */
package com.melderel.com.factory.data.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.DataSource;
import com.melderel.util.util.CollectionUtils;
import com.melderel.util.util.LogUtils;
import com.melderel.util.util.NetworkUtils;
import com.melderel.util.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WlanHelper {
    /**
     * Replaced by each connect call, so only the most recent caller receives later notifications.
     */
    private static OnWifiChangeListener listener;
    /**
     * Resolved once at class load from Factory.app(), so the application must be available before
     * any method here is first used.
     */
    private static WifiManager wifiManager = (WifiManager) Factory.app().getApplicationContext()
            .getSystemService(Context.WIFI_SERVICE);

    /**
     * Runs NetworkUtils.isWifiAvailable on ThreadUtils' single worker and passes connectionInfo to
     * the listener only when the result is true; a false result drops the notification.
     */
    private static void notify(WifiInfo connectionInfo) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                return NetworkUtils.isWifiAvailable();
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    if (listener != null) {
                        listener.wifiChange(connectionInfo);
                    } else {
                        // With no listener set, the same availability check is queued again with
                        // the same info.
                        WlanHelper.notify(connectionInfo);
                    }
                }
            }
        });

    }

    /**
     * The three security setups createConfig can build, chosen by createCapability from a scan
     * result's capabilities string.
     */
    enum WifiCapability {
        WIFI_CIPHER_WEP, WIFI_CIPHER_WPA, WIFI_CIPHER_NO_PASS;
    }

    public interface OnWifiChangeListener {
        void wifiChange(WifiInfo connectionInfo);
    }

    /**
     * Returns null unless NetworkUtils reports an active Wi-Fi connection, so callers must check
     * for null.
     */
    public static WifiInfo getConnectWIfi() {
        if (NetworkUtils.isWifiConnected()) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            return connectionInfo;
        }
        return null;
    }


    /**
     * Starts a scan, then after a fixed 1500 ms reads whatever results the manager holds, which
     * may be from an earlier scan. The no-argument Handler binds to the calling thread's Looper,
     * so the caller needs one, and the callback runs on that thread.
     */
    public static void getWIFIList(DataSource.SuccessCallback<List<ScanResult>> callback) {
        wifiManager.startScan();
        new Handler().postDelayed(() -> {
            List<ScanResult> scanResults = wifiManager.getScanResults();
            List<String> ssidList = new ArrayList<>();
            List<ScanResult> result = new ArrayList<>();
            for (ScanResult item : scanResults) {
                // Entries with an empty SSID and SSIDs already kept are dropped, so the first
                // qualifying result per SSID wins and the order of getScanResults decides which
                // one is returned.
                if (TextUtils.isEmpty(item.SSID) || ssidList.contains(item.SSID)) {
                    continue;
                }


                // skip 5 GHz networks
                if (!(item.frequency > 4900 && item.frequency < 5900)) {
                    // Frequencies are in MHz: 2437 passes, 5180 falls in the open range 4900–5900
                    // and is dropped. The SSID is recorded only when kept, so a dropped entry does
                    // not block a later entry with the same name on another band.
                    ssidList.add(item.SSID);
                    result.add(item);
                }
            }

            callback.onDataLoaded(result);
        }, 1500);
    }

    public static void enableWIFI() {
        wifiManager.setWifiEnabled(true);
    }


    public static boolean isWifiEnable() {
        return wifiManager.isWifiEnabled();
    }


    /**
     * Reports through listener: immediately with the current info if already joined, immediately
     * with null if no network could be enabled, or later via mReceiver once a broadcast yields a
     * connection.
     */
    public static void connect(String ssid, String pwd, OnWifiChangeListener listener) {
        WlanHelper.listener = listener;
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks == null) {
            configuredNetworks = new ArrayList<>();
        }
        List<ScanResult> scanResults = wifiManager.getScanResults();
        boolean enabled = false;
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        // getSSID wraps UTF-8 names in quotes, so quotes are stripped before comparing with the
        // plain ssid argument.
        String currentSSID = connectionInfo.getSSID().replace("\"", "");
        if (Objects.equals(currentSSID, ssid)) {
            listener.wifiChange(connectionInfo);
            return;
        }

        List<WifiConfiguration> savedMatches = new ArrayList<>(CollectionUtils.select(configuredNetworks, new CollectionUtils.Predicate<WifiConfiguration>() {
            @Override
            public boolean evaluate(WifiConfiguration object) {
                // Saved configurations hold the SSID in quotes, while scan results compare against
                // the bare name.
                return object.SSID.equals("\"" + ssid + "\"");
            }
        }));
        List<ScanResult> scannedMatches = new ArrayList<>(CollectionUtils.select(scanResults, new CollectionUtils.Predicate<ScanResult>() {
            @Override
            public boolean evaluate(ScanResult object) {
                return object.SSID.equals(ssid);
            }
        }));


        // A saved configuration takes precedence and pwd is not used; only the first match is
        // enabled. With neither a saved nor a scanned match, enabled stays false.
        if (savedMatches.size() > 0) {
            enabled = wifiManager.enableNetwork(savedMatches.get(0).networkId, true);


        } else {
            if (scannedMatches.size() > 0) {
                WifiConfiguration config = createConfig(scannedMatches.get(0).SSID, pwd, createCapability(scannedMatches.get(0).capabilities));
                // addNetwork returns -1 when the configuration is rejected; enableNetwork then
                // returns false and the listener receives null.
                int networkId = wifiManager.addNetwork(config);
                enabled = wifiManager.enableNetwork(networkId, true);
            }
        }

        // True here only means the request was accepted; the actual outcome arrives later through
        // mReceiver.
        if (enabled) {
            registerWifiBroadcastReceiver();
        } else {
            if (listener != null) {
                listener.wifiChange(null);
            }
        }
        LogUtils.e("configuredNetworks.size: " + configuredNetworks.size());

    }


    /**
     * All bit sets are cleared first so only the flags chosen below apply. The SSID and any
     * password are wrapped in quotes; for the open case pwd is not used.
     */
    private static WifiConfiguration createConfig(String SSID, String pwd, WifiCapability capability) {
        WifiConfiguration config = new WifiConfiguration();
        config.allowedAuthAlgorithms.clear();
        config.allowedGroupCiphers.clear();
        config.allowedKeyManagement.clear();
        config.allowedPairwiseCiphers.clear();
        config.allowedProtocols.clear();
        config.SSID = "\"" + SSID + "\"";

        if (capability == WifiCapability.WIFI_CIPHER_NO_PASS) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (capability == WifiCapability.WIFI_CIPHER_WPA) {
            config.preSharedKey = "\"" + pwd + "\"";
            config.hiddenSSID = true;
            config.allowedAuthAlgorithms
                    .set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedGroupCiphers
                    .set(WifiConfiguration.GroupCipher.TKIP);
            config.allowedGroupCiphers
                    .set(WifiConfiguration.GroupCipher.CCMP);
            config.allowedKeyManagement
                    .set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.allowedPairwiseCiphers
                    .set(WifiConfiguration.PairwiseCipher.TKIP);
            config.allowedPairwiseCiphers
                    .set(WifiConfiguration.PairwiseCipher.CCMP);
            config.status = WifiConfiguration.Status.ENABLED;
        } else if (capability == WifiCapability.WIFI_CIPHER_WEP) {
            config.hiddenSSID = true;
            config.wepKeys[0] = "\"" + pwd + "\"";
            config.allowedAuthAlgorithms
                    .set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedGroupCiphers
                    .set(WifiConfiguration.GroupCipher.CCMP);
            config.allowedGroupCiphers
                    .set(WifiConfiguration.GroupCipher.TKIP);
            config.allowedGroupCiphers
                    .set(WifiConfiguration.GroupCipher.WEP40);
            config.allowedGroupCiphers
                    .set(WifiConfiguration.GroupCipher.WEP104);
            config.allowedKeyManagement
                    .set(WifiConfiguration.KeyMgmt.NONE);
            config.wepTxKeyIndex = 0;
        }
        return config;
    }

    /**
     * Substrings are tested in order, so WEP wins over WPA: "[WPA2-PSK-CCMP][ESS]" gives
     * WIFI_CIPHER_WPA, "[ESS]" gives WIFI_CIPHER_NO_PASS, and a string with only "WPS" also gives
     * WIFI_CIPHER_NO_PASS.
     */
    private static WifiCapability createCapability(String capabilities) {

        if (capabilities.contains("WEP")) {
            return WifiCapability.WIFI_CIPHER_WEP;
        } else if (capabilities.contains("PSK")
                || capabilities.contains("WPA")
                || capabilities.contains("WPA2")) {
            return WifiCapability.WIFI_CIPHER_WPA;
        } else if (capabilities.contains("WPS")) {
            return WifiCapability.WIFI_CIPHER_NO_PASS;
        } else {
            return WifiCapability.WIFI_CIPHER_NO_PASS;
        }

    }

    /**
     * Set by registerWifiBroadcastReceiver and read by unRegister to avoid unregistering a
     * receiver that was never registered.
     */
    private static boolean isRegistered;

    private static void registerWifiBroadcastReceiver() {
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // On API 28 and later, location provider changes also make the receiver re-read the
        // current connection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        Factory.app().registerReceiver(mReceiver, filter);
        isRegistered = true;
    }

    private static void unRegister() {
        if (isRegistered) {
            Factory.app().unregisterReceiver(mReceiver);
        }
    }

    /**
     * Prefers the WifiInfo carried in the network-state intent and otherwise queries the manager.
     * A null result leaves the receiver registered for the next broadcast; a non-null one notifies
     * and unregisters.
     */
    private static BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }

            WifiInfo info = null;

            switch (action) {
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    if (intent.hasExtra(WifiManager.EXTRA_WIFI_INFO)) {
                        info = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                    } else {
                        info = getConnectWIfi();
                    }
                    break;
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                    info = getConnectWIfi();
                    break;
            }
            if (info != null) {
                WlanHelper.notify(info);
                unRegister();
            }

        }
    };


}
