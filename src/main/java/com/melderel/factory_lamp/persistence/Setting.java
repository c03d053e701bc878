/*
 * Keeps one scene type per lamp in the SharedPreferences file named after the factory Setting
 * class, under a key made of a fixed prefix plus the lamp's MAC address.
 */
package com.melderel.factory_lamp.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.melderel.com.factory.Factory;

/**
 * 关于灯光的本地存储
 */

public class Setting {
    /**
     * Joined with the MAC to form one key per lamp; a null MAC yields a key ending in "null".
     */
    private static final String KEY_LAMP_SCENE_TYPE = "KEY_LAMP_SCENE_TYPE:";
    /**
     * 获取灯具的场景类型
     */
    public static int getLampSceneType(String macAddress) {
        SharedPreferences sp = Factory.app().getSharedPreferences(com.melderel.com.factory.persistence.Setting.class.getName(),Context.MODE_PRIVATE);
        // Returns 1 when no type has been stored for this lamp.
        return sp.getInt(KEY_LAMP_SCENE_TYPE + macAddress, 1);
    }

    public static void setLampSceneType(String macAddress, int type) {
        SharedPreferences sp = Factory.app().getSharedPreferences(com.melderel.com.factory.persistence.Setting.class.getName(), Context.MODE_PRIVATE);
        // apply saves in the background, but a later read still sees the new value.
        sp.edit().putInt(KEY_LAMP_SCENE_TYPE + macAddress, type).apply();
    }
}
