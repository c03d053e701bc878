/*
 * Entry points for the lamp module: init sets up the factory layer, and dispatch routes a Bundle
 * command by its "type" string to LampHelper.
 */
package com.melderel.com.lamp;

import android.content.Context;
import android.os.Bundle;

import com.melderel.factory_lamp.FactoryLamp;
import com.melderel.factory_lamp.data.LampHelper;

import java.util.Objects;

/**
 * 项目配置启动类
 */

public class Lamp {

    public static void init(Context context){
        FactoryLamp.setup();
    }

    public static void dispatch(Bundle bundle){
        if (bundle == null){
            throw new NullPointerException("bundle is Null");
        }
        // Unknown or missing types match neither branch and do nothing; absent extras default to
        // "", false or 0.
        if (Objects.equals(bundle.getString("type"), "changeOpen")) {
            LampHelper.changeSwitch(bundle.getString("address", ""), bundle.getBoolean("open", false));
        }else if (Objects.equals(bundle.getString("type"), "changeLight")) {
            LampHelper.changeLight(bundle.getString("address", ""), bundle.getInt("light", 0));
        }
    }
}
