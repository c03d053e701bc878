/*
 * Keeps a Bluetooth link alive in the background. It reconnects to the last connected device MAC
 * when the service starts and each time the adapter turns on. It also reports adapter on and off
 * changes as BLUETOOTH_ON and BLUETOOTH_OFF events. create starts it as a foreground service on
 * Android O and later, and onCreate then posts the required notification. The receiver is
 * registered in onCreate and removed in onDestroy.
 */
package com.melderel.com.factory.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.melderel.com.common.Common;
import com.melderel.com.factory.data.helper.BluetoothHelper;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.persistence.Setting;
import com.melderel.util.util.LogUtils;
import com.melderel.util.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class BluetoothService extends Service {

    private static final String TAG = "BluetoothService";
    private BluetoothReceiver receiver;

    /**
     * From Android O, a service started with startForegroundService must call startForeground soon
     * after. onCreate does that under the same version check, so the two checks must stay matched.
     */
    public static void create(Context context) {
        Intent intent = new Intent(context, BluetoothService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification id 1. NotificationChannel and setChannelId exist only from Android O,
            // so the builder is called only inside this check.
            startForeground(1, createNotificationWithChannel(this));
        }
        receiver = new BluetoothReceiver();
        // Kept in a field so that onDestroy can unregister the same receiver instance.
        registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        LogUtils.d(TAG, "onCreate 已执行");
    }


    private Notification createNotificationWithChannel(Context context) {
        String CHANNEL_ONE_ID = "aipower";
        String CHANNEL_ONE_NAME = "BluetoothService";
        // The channel uses id "aipower" with high importance, and the notification is tied to it
        // by setChannelId below.
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        manager.createNotificationChannel(notificationChannel);

        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentText("content text");
        builder.setContentTitle("content title");
        builder.setChannelId(CHANNEL_ONE_ID);

        Notification notification = builder.build();
        return notification;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command retries the connection to the saved device. An empty or null saved
        // MAC skips it.
        if (!TextUtils.isEmpty(Setting.getLastConnectDeviceMac())) {
            BluetoothHelper.getInstance().scanAndConnect(Setting.getLastConnectDeviceMac());
        }
        LogUtils.d(TAG, "onStartCommand 已执行");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy 已执行");
    }

    class BluetoothReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are ignored.
            if (intent.getAction() == null) {
                return;
            }
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // A missing extra gives 0, which matches neither STATE_ON nor STATE_OFF, so
                // nothing happens. The turning-on and turning-off states are also ignored.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);

                if (state == BluetoothAdapter.STATE_ON) {
                    // The on event is posted before the reconnect attempt starts.
                    EventBus.getDefault().post(new MessageEvent(Common.MessageID.BLUETOOTH_ON, null));
                    if (!StringUtils.isEmpty(Setting.getLastConnectDeviceMac())) {
                        BluetoothHelper.getInstance().scanAndConnect(Setting.getLastConnectDeviceMac());
                    }

                }
                if (state == BluetoothAdapter.STATE_OFF) {
                    EventBus.getDefault().post(new MessageEvent(Common.MessageID.BLUETOOTH_OFF, null));
                }
            }
        }
    }
}
