/*
 * Shows a short toast from either text or a string resource id, which @StringRes lets lint check;
 * both overloads forward to utilcode's ToastUtils.
 */
package com.melderel.util.util;

import androidx.annotation.StringRes;

/**
 * 短提示；可在任意线程调用，显示总是切到主线程
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }

    public static void showShort(@StringRes int resId) {
        com.blankj.utilcode.util.ToastUtils.showShort(resId);
    }
}
