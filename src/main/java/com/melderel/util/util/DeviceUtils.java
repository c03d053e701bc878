/*
 * Passes the Android ID query unchanged to utilcode's DeviceUtils.
 */
package com.melderel.util.util;

/**
 * 设备信息
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getAndroidID() {
        return com.blankj.utilcode.util.DeviceUtils.getAndroidID();
    }
}
