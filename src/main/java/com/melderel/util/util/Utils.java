package com.melderel.util.util;

import android.app.Application;

/**
 * 工具包入口：init 必须在 Application.onCreate 中调用，其余工具依赖它拿到 Application
 */
public final class Utils {

    private Utils() {
    }

    public static void init(Application app) {
        com.blankj.utilcode.util.Utils.init(app);
    }

    /**
     * Runs at once when already on the main thread, otherwise posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(runnable);
    }
}
