/*
 * Holds band state shared across the process as static fields: a flag that other screens read
 * while a firmware update runs, and a serial number that BandMainActivity.show stores. init sets
 * up the band factory and registers the phone-state listener. getBoundDevice looks up the stored
 * device row whose MAC equals the app's current address.
 */
package com.melderel.com.band;

import android.content.Context;

import com.melderel.com.band.service.MessageNotificationService;
import com.melderel.com.factory.Factory;
import com.melderel.com.factory.model.db.BindDeviceInfo;
import com.melderel.com.factory.model.db.BindDeviceInfo_Table;
import com.melderel.factory_band.FactoryBand;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class Band {

    static {
        new Band();
    }

    public static void init(Context context){
        FactoryBand.setup();

        MessageNotificationService.registerPhoneStateListener();
    }

    /**
     * Set true when the user starts an update and reset only in BandUpdateActivity.onDestroy;
     * BandMainActivity reads it to ignore disconnects.
     */
    private static boolean isUpdating = false;

    public static boolean isIsUpdating() {
        return isUpdating;
    }

    public static void setIsUpdating(boolean isUpdating) {
        Band.isUpdating = isUpdating;
    }

    private static String deviceSN = "";

    public static String getDeviceSN() {
        return deviceSN;
    }

    public static void setDeviceSN(String deviceSN) {
        Band.deviceSN = deviceSN;
    }

    /**
     * The bound device of the band opened now (the app's current address), as the device list
     * stored it; null if it is not there.
     */
    public static BindDeviceInfo getBoundDevice() {
        return SQLite.select().from(BindDeviceInfo.class)
                .where(BindDeviceInfo_Table.deviceMac.eq(Factory.app().getAddress())).querySingle();
    }
}
