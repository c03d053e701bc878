package com.melderel.com.band;

import android.content.Context;

import com.melderel.com.band.service.MessageNotificationService;
import com.melderel.factory_band.FactoryBand;

public class Band {

    static {
        new Band();
    }

    public static void init(Context context){
        FactoryBand.setup();

        MessageNotificationService.registerPhoneStateListener();
    }

    /**
     * Set while a firmware update runs. The main screen skips its reconnect prompt while this is
     * true.
     */
    private static boolean isUpdating = false;

    public static boolean isIsUpdating() {
        return isUpdating;
    }

    public static void setIsUpdating(boolean isUpdating) {
        Band.isUpdating = isUpdating;
    }

    /**
     * Starts empty, not null.
     */
    private static String deviceSN = "";

    public static String getDeviceSN() {
        return deviceSN;
    }

    public static void setDeviceSN(String deviceSN) {
        Band.deviceSN = deviceSN;
    }
}
