package com.melderel.util.util;

/**
 * 网络状态，交给 utilcode 的 NetworkUtils
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Wi-Fi is on and the network answers; blocking, so call it off the main thread.
     */
    public static boolean isWifiAvailable() {
        return com.blankj.utilcode.util.NetworkUtils.isWifiAvailable();
    }

    /**
     * The active connection is Wi-Fi.
     */
    public static boolean isWifiConnected() {
        return com.blankj.utilcode.util.NetworkUtils.isWifiConnected();
    }
}
