/*
 * Forwards alerts to the band. A notification from one of six known apps, or a ringing call, is
 * sent as a numeric type plus text, but only when the user's remind setting enables that source.
 * onNotificationPosted reads the title, text and subtext, logs them, and decodes the setting
 * through remindArray. The first package that matches and is enabled sends its title and returns,
 * and any other package is ignored. registerPhoneStateListener attaches a call-state listener,
 * which on ringing sends the incoming number under the same call bit.
 */
package com.melderel.com.band.service;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.persistence.Setting;
import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;
import com.melderel.util.util.ConvertUtils;
import com.melderel.util.util.LogUtils;
import com.melderel.util.util.ToastUtils;

/**
 * 通过NotificationListener的服务获得消息
 */
public class MessageNotificationService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        Notification notification = sbn.getNotification();
        //通知解析失败
        if (notification == null) {
            ToastUtils.showShort("通知解析错误");
            return;
        }
        Bundle extras = notification.extras;
        String contentTitle = String.valueOf(extras.getCharSequence(Notification.EXTRA_TITLE, ""));
        // Notifications without a title are dropped before anything is logged or sent.
        if (TextUtils.isEmpty(contentTitle)) {
            //contentTitle内容为空
            return;
        }
        String contentText = extras.getString(Notification.EXTRA_TEXT, "");
        String contentSub = extras.getString(Notification.EXTRA_SUB_TEXT, "");
        String packageName = sbn.getPackageName();
        LogUtils.e("packageName: " + packageName + ",\n "
                + "contentTitle: " + contentTitle + ",\n "
                + "ContentText: " + contentText + ",\n "
                + "contentSub: " + contentSub + ", ");
        // The setting is read again for each notification, so a changed setting takes effect on
        // the next one.
        String[] remindArray = remindArray();
        // The bit index and the band type differ per app. The call bit is element 1 and goes as
        // type 1, while the WeChat check below uses element 6 but sends type 4.
        if (packageName.equals("com.android.incallui") && remindArray[1].equals("1")) {
            //来电
            ZhiFeiHelper.sendMessageToBand(1, contentTitle);
            return;
        }
        if (packageName.equals("com.android.mms") && remindArray[2].equals("1")) {
            //短信
            ZhiFeiHelper.sendMessageToBand(2, contentTitle);
            return;
        }
        if (packageName.equals("com.tencent.mm") && remindArray[6].equals("1")) {
            //微信
            ZhiFeiHelper.sendMessageToBand(4, contentTitle);
            return;
        }
        if (packageName.equals("com.facebook.katana") && remindArray[3].equals("1")) {
            //facebook
            ZhiFeiHelper.sendMessageToBand(6, contentTitle);
            return;
        }
        if (packageName.equals("com.instagram.android") && remindArray[4].equals("1")) {
            //instagram
            ZhiFeiHelper.sendMessageToBand(9, contentTitle);
            return;
        }
        if (packageName.equals("com.whatsapp") && remindArray[5].equals("1")) {
            //whatapp
            ZhiFeiHelper.sendMessageToBand(8, contentTitle);
            return;
        }

    }

    /**
     * The remind setting as six zero-padded binary digits after a blank, so that element 1 is the
     * call bit and element 6 WeChat's, in MessageRemindFragment's order.
     */
    private static String[] remindArray() {
        // split("") gives one element per character with no leading empty element, and the leading
        // blank becomes element 0. For example, if int2Binary yields 101, the string is " 000101",
        // so elements 1 to 6 are 0,0,0,1,0,1.
        return (" " + String.format("%06d", ConvertUtils.int2Binary(Setting.getMessageRemind()))).split("");
    }

    /**
     *  注册电话状态监听
     */
    public static void registerPhoneStateListener(){
        CustomPhoneStateListener customPhoneStateListener = new CustomPhoneStateListener();
        TelephonyManager telephonyManager = (TelephonyManager) Factory.app()
                            .getSystemService(Context.TELEPHONY_SERVICE);
        // getSystemService may return null here, in which case no listener is registered.
        if(telephonyManager != null) {
            // Only call-state changes are requested, so this registration does not deliver
            // onServiceStateChanged.
            telephonyManager.listen(customPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    public static class CustomPhoneStateListener extends PhoneStateListener
    {
        @Override
        public void onServiceStateChanged(ServiceState serviceState)
        {
            super.onServiceStateChanged(serviceState);
        }
        @Override
        public void onCallStateChanged(int state, String incomingNumber)
        {
            switch (state)
            {
                case TelephonyManager.CALL_STATE_IDLE://空闲状态
                    break;
                // Only ringing does anything; the idle and off-hook states are ignored.
                case TelephonyManager.CALL_STATE_RINGING://响铃状态
                    String[] remindArray = remindArray();
                    if(remindArray[1].equals("1")) {
                        // String.valueOf turns a null number into the text "null" rather than
                        // throwing.
                        ZhiFeiHelper.sendMessageToBand(1, String.valueOf(incomingNumber));
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://接通状态
                    break;
            }
        }

    }

}
