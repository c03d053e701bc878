/*
 * Sets up the band module and reacts to app-wide events on the default EventBus. A static block
 * creates the single instance, which registers itself with the bus when the class is first
 * initialised. setup() initialises the band database and starts the Bluetooth service if a
 * last-connected device address is stored. When a device connection opens, the app sends
 * authorisation, a battery request, the clock and the language to the band; when a device is
 * deleted, it removes that device's record index rows for the current user.
 */
package com.melderel.factory_band;

import android.text.TextUtils;

import com.melderel.com.common.Common;
import com.melderel.com.factory.Factory;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.persistence.Account;
import com.melderel.com.factory.persistence.Setting;
import com.melderel.com.factory.service.BluetoothService;
import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;
import com.melderel.factory_band.model.db.RecordIndex;
import com.melderel.factory_band.model.db.RecordIndex_Table;
import com.raizlabs.android.dbflow.config.BandDatabaseGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FactoryBand {
    static {
        new FactoryBand();
    }

    private FactoryBand() {
        EventBus.getDefault().register(this);
    }

    /**
     * Calling setup() also runs the static block, so the subscriber is registered before any band
     * event is handled.
     */
    public static void setup() {
        FlowManager.initModule(BandDatabaseGeneratedDatabaseHolder.class);
        if (!TextUtils.isEmpty(Setting.getLastConnectDeviceMac()))
            BluetoothService.create(Factory.app());
    }

    /**
     * This runs on an EventBus background thread, so the database delete and band calls never
     * block the poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onUserInfoGet(MessageEvent event) {
        // The order on connect is fixed: bind auth to the account id first, then query battery,
        // push system time, and finally sync the language.
        if (event.getMessageId() == Common.MessageID.NOTIFY_OPEN) {
            ZhiFeiHelper.bindAuth(Account.getId());
            ZhiFeiHelper.getElectricity();
            ZhiFeiHelper.setSystemTimeToBand();
            updateBandLanguage();
        } else if (event.getMessageId() == Common.MessageID.DEVICE_DELETE) {
            // The event's extra must be the device MAC as a String, or the cast throws
            // ClassCastException. Only rows matching both that MAC and the current user are
            // removed.
            SQLite.delete()
                    .from(RecordIndex.class)
                    .where(RecordIndex_Table.deviceMac.eq((String) event.getExtra()),
                            RecordIndex_Table.userId.eq(Account.getUserId())).execute();
        }

    }

    private void updateBandLanguage() {
        // 是否开启同步语言
        if (!Setting.isBandSyncLanguage()) return;

        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        // Locale.getLanguage() gives a lowercase ISO 639 code, which is mapped to the band's
        // language index. For example, "fr" becomes 4, while "en" and any unlisted code such as
        // "it" fall to 0.
        int bandLanguage;
        switch (language) {
            case "zh":
                bandLanguage = 1;
                break;
            case "ja":
                bandLanguage = 2;
                break;
            case "de":
                bandLanguage = 3;
                break;
            case "fr":
                bandLanguage = 4;
                break;
            case "es":
                bandLanguage = 5;
                break;
            case "en":
            default:
                bandLanguage = 0;
        }

        ZhiFeiHelper.setLanguage(bandLanguage);
    }
}
