package com.melderel.util.util;

/**
 * 网络状态，交给 utilcode 的 NetworkUtils
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Wi-Fi is on and the phone is connected through it, as the phone itself reports; no outside
     * host is asked.
     */
    public static boolean isWifiAvailable() {
        return com.blankj.utilcode.util.NetworkUtils.getWifiEnabled() && isWifiConnected()
                && com.blankj.utilcode.util.NetworkUtils.isConnected();
    }

    /**
     * The active connection is Wi-Fi.
     */
    public static boolean isWifiConnected() {
        return com.blankj.utilcode.util.NetworkUtils.isWifiConnected();
    }
}
