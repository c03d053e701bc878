/*
 * Groups app-wide constants in a nested interface: the API base URL, an email pattern, and integer
 * codes for alarm types, request codes, email flows and voucher filters. A private helper picks a
 * regional API host from the default locale's language. The MessageID enum names the messages used
 * for device connection, scanning, Bluetooth state and device-info events.
 */
package com.melderel.com.common;

import java.util.Locale;

public abstract class Common {

    public interface Constance {

        /**
         * Interface fields are implicitly public static final, so code can read these as
         * Common.Constance.NAME.
         */
        String API_URL = "https://app.bandservice.example/api/";


        /**
         * The email regex
         */
        String REGEX_EMAIL = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";

        /**
         * Type Code
         */
        int ALARM_CLOCK = 0;
        /**
         * Together with ALARM_CLOCK (0), this forms the 0/1 alarm type code.
         */
        int ALARM_WATER = 1;
        //跳转到选择国家界面的请求码
        int SELECT_COUNTRY_RESULT_CODE = 291;
        /**
         * The value 2 is also used by TYPE_FORGET_EMAIL, so these codes are only distinguished by
         * the context they are read in.
         */
        int ANDROID = 2;

        /**
         * Type of user info filling
         */
        //注册邮箱和忘记密码发送邮箱的判断标识
        int REGISTER_EMAIL = 1;
        /**
         * Together with REGISTER_EMAIL (1), this tells which email flow, registration or password
         * reset, sent the mail.
         */
        int TYPE_FORGET_EMAIL = 2;



        /**
         * These are voucher list filters: 0 shows all, 1 received, 2 timed out.
         */
        int VOUCHER_ALL = 0;
        int VOUCHER_RECEIVED = 1;
        int VOUCHER_TIME_OUT = 2;

    }

    /**
     * The language is read at each call, so a locale change takes effect immediately. "zh" maps to
     * the cn host, "ja" to the jp host, and any other language to the same host as API_URL.
     */
    private static String getAddressForLocale() {
        String language = Locale.getDefault().getLanguage();
        if (language.equals("zh")) {
            return "https://cn-app.bandservice.example/api/";
        } else if (language.equals("ja")) {
            return "https://jp-app.bandservice.example/api/";
        }


        else {
            return "https://app.bandservice.example/api/";
        }
    }


    /**
     * 前端统一的消息定义
     */
    public enum MessageID {
        /**
         * 未与设备建立连接
         */
        DISCONNECTED,

        /**
         * 开始连接
         */
        START_CONNECT,

        /**
         * 已连接
         */
        CONNECTED,

        /**
         * 连接中
         */
        CONNECTING,

        /**
         * 连接失败
         */
        CONNECT_FAIL,

        /**
         * 扫描失败
         */
        CONNECT_SCAN_FAIL,

        /**
         * 检测通知权限无法打开
         */
        NOTIFY_OPEN,

        /**
         * 获取当前接入设备的步数
         */
        CURRENT_STEP,

        /**
         * 获取当前接入设备的电量
         */
        UPDATE_ELECTRICITY,

        /**
         * 更新电量信息
         */
        CURRENT_ELECTRICITY,

        /**
         * 获取当前登录的用户信息
         */
        GET_BAND_USER_INFO,

        /**
         * 获得账号信息
         */
        ACCOUNT_INFO_GET,

        /**
         * 扫描到设备，用于发现设备
         */
        SCAN_FIND_DEVICE,

        /**
         * 开始扫描蓝牙
         */
        SCAN_START,

        /**
         * 扫描蓝牙完成
         */
        SCAN_FINISH,

        /**
         * 蓝牙处于打开状态
         */
        BLUETOOTH_ON,

        /**
         * 蓝牙处于关闭状态
         */
        BLUETOOTH_OFF,

        /**
         * w10绑定设备完成
         */
        W10_BIND_RESULT,

        /**
         * W20 设备信息
         */
        W20_DEVICE_INFO_GET,

        /**
         * w20 心率设置
         */
        W20_HR_SETTING_GET,

        /**
         * 获得久坐提醒设置信息
         */
        W20_SEDENTARY_GET,
        /**
         * Constants without Javadoc still have ordinals in declaration order, so inserting one in
         * the middle renumbers every constant after it.
         */
        NO_LOGIN,

        LAMP_BULB_SWITCH,
        SHOW_HOME,
        LAMP_UPDATE_FAIL,
        RSP_ERROR,
        W20_AUTH,
        W20_RESET,
        W20_HEART_HISTORY_GET,
        DEVICE_DELETE,
        W20_CLOCK_DIAL_GET,
        W20_FIND_NEED_UPDATE,
        /**
         * The lone semicolon ends the constant list, so members could follow it.
         */
        ;



    }

}
