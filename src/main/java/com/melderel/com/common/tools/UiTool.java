/*
 * Gives the display width and height in pixels as reported by the given context's resources. Each
 * call reads the metrics afresh, and no value is cached.
 */
package com.melderel.com.common.tools;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 界面工具
 */
public class UiTool {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }
}
