/*
 * Holds user preferences in static fields backed by a private SharedPreferences file named after
 * this class. These include a step target, heart-rate warning and sedentary switches, the Alexa
 * map and language, and the last connected device MAC. load must be called before the getters
 * report stored values, and it also supplies the defaults used when a key was never written. Each
 * setter updates one field and then calls save, which rewrites all ten keys through Factory.app().
 * The file therefore always holds the full in-memory set.
 */
package com.melderel.com.factory.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.melderel.com.factory.Factory;

public class Setting {
    private static final String KEY_ALEXA_MAP = "KEY_ALEXA_MAP";
    private static final String KEY_STEP_TARGET = "KEY_STEP_TARGET";
    private static final String KEY_HR_WARNING = "KEY_HR_WARNING";
    private static final String KEY_SEDENTARY = "KEY_SEDENTARY";
    private static final String KEY_MESSAGE_REMIND = "KEY_MESSAGE_REMIND";
    private static final String KEY_REMEMBER_ME = "KEY_REMEMBER_ME";
    private static final String KEY_ALEXA_LANGUAGE = "KEY_ALEXA_LANGUAGE";
    private static final String KEY_W20_DIS_UNIT = "KEY_W20_DIS_UNIT";
    private static final String KEY_LAST_CONNECT_DEVICE_MAC = "KEY_LAST_CONNECT_DEVICE_MAC";
    private static final String KEY_BAND_SYNC_LANGUAGE = "KEY_BAND_SYNC_LANGUAGE";

    private static String alexaMap;
    private static int stepTarget;
    private static String hrWarning;
    private static String sedentary;
    private static int messageRemind;
    private static boolean rememberMe;
    private static String alexaLanguage;
    private static int w20DisUnit;
    private static String lastConnectDeviceMac;
    private static boolean bandSyncLanguage;

    /**
     * Saves all ten fields together, so calling any setter before load would replace the stored
     * preferences with nulls and zeros. apply queues the write without blocking the caller.
     */
    private static void save(Context context) {
        Class clazz = Setting.class;
        SharedPreferences sp = context.getSharedPreferences(clazz.getName(), Context.MODE_PRIVATE);
        sp.edit()
                .putString(KEY_ALEXA_MAP, alexaMap)
                .putInt(KEY_STEP_TARGET, stepTarget)
                .putString(KEY_HR_WARNING, hrWarning)
                .putString(KEY_SEDENTARY, sedentary)
                .putInt(KEY_MESSAGE_REMIND, messageRemind)
                .putBoolean(KEY_REMEMBER_ME, rememberMe)
                .putString(KEY_ALEXA_LANGUAGE, alexaLanguage)
                .putInt(KEY_W20_DIS_UNIT, w20DisUnit)
                .putString(KEY_LAST_CONNECT_DEVICE_MAC, lastConnectDeviceMac)
                .putBoolean(KEY_BAND_SYNC_LANGUAGE, bandSyncLanguage)
                .apply();
    }

    /**
     * 进行cache数据的初始化
     *
     * @param context Context
     */
    public static void load(Context context) {
        Class clazz = Setting.class;
        SharedPreferences sp = context.getSharedPreferences(clazz.getName(), Context.MODE_PRIVATE);
        // Defaults differ by key. alexaMap falls back to "google" and, below, alexaLanguage falls
        // back to "America", so code comparing these strings sees those values until a setter
        // runs.
        alexaMap = sp.getString(KEY_ALEXA_MAP, "google");
        // A user who never set a goal reads a step target of 10000.
        stepTarget = sp.getInt(KEY_STEP_TARGET, 10000);
        // Both alert switches are stored as strings defaulting to "off", not as booleans.
        hrWarning = sp.getString(KEY_HR_WARNING, "off");
        sedentary = sp.getString(KEY_SEDENTARY, "off");
        messageRemind = sp.getInt(KEY_MESSAGE_REMIND, 0);
        rememberMe = sp.getBoolean(KEY_REMEMBER_ME, false);
        alexaLanguage = sp.getString(KEY_ALEXA_LANGUAGE, "America");
        w20DisUnit = sp.getInt(KEY_W20_DIS_UNIT, 0);
        lastConnectDeviceMac = sp.getString(KEY_LAST_CONNECT_DEVICE_MAC, "");
        // Unlike rememberMe, which starts false, this starts true, so isBandSyncLanguage() returns
        // true until setBandSyncLanguage(false) is called.
        bandSyncLanguage = sp.getBoolean(KEY_BAND_SYNC_LANGUAGE, true);
    }

    public static String getAlexaMap() {
        return alexaMap;
    }

    /**
     * Every setter follows this pattern: assign, then save the whole set. A run of setters
     * therefore performs several full writes, and the new in-memory value is visible at once,
     * before the disk write lands.
     */
    public static void setAlexaMap(String alexaMap) {
        Setting.alexaMap = alexaMap;
        Setting.save(Factory.app());
    }

    public static int getStepTarget() {
        return stepTarget;
    }

    public static void setStepTarget(int stepTarget) {
        Setting.stepTarget = stepTarget;
        Setting.save(Factory.app());
    }

    public static String getHrWarning() {
        return hrWarning;
    }

    public static void setHrWarning(String hrWarning) {
        Setting.hrWarning = hrWarning;
        Setting.save(Factory.app());
    }

    public static String getSedentary() {
        return sedentary;
    }

    public static void setSedentary(String sedentary) {
        Setting.sedentary = sedentary;
        Setting.save(Factory.app());
    }

    public static int getMessageRemind() {
        return messageRemind;
    }

    public static void setMessageRemind(int messageRemind) {
        Setting.messageRemind = messageRemind;
        Setting.save(Factory.app());
    }

    public static boolean isRememberMe() {
        return rememberMe;
    }

    public static void setRememberMe(boolean rememberMe) {
        Setting.rememberMe = rememberMe;
        Setting.save(Factory.app());
    }

    public static String getAlexaLanguage() {
        return alexaLanguage;
    }

    public static void setAlexaLanguage(String alexaLanguage) {
        Setting.alexaLanguage = alexaLanguage;
        Setting.save(Factory.app());
    }

    public static int getW20DisUnit() {
        return w20DisUnit;
    }

    public static void setW20DisUnit(int w20DisUnit) {
        Setting.w20DisUnit = w20DisUnit;
        Setting.save(Factory.app());
    }

    public static String getLastConnectDeviceMac() {
        return lastConnectDeviceMac;
    }

    public static void setLastConnectDeviceMac(String lastConnectDeviceMac) {
        Setting.lastConnectDeviceMac = lastConnectDeviceMac;
        Setting.save(Factory.app());
    }

    public static boolean isBandSyncLanguage() {
        return bandSyncLanguage;
    }

    public static void setBandSyncLanguage(boolean bandSyncLanguage) {
        Setting.bandSyncLanguage = bandSyncLanguage;
        Setting.save(Factory.app());
    }
}
