/*
 * The static d and e calls hand their whole varargs array, unchanged, to utilcode's debug and
 * error logging.
 */
package com.melderel.util.util;

/**
 * 日志，交给 utilcode 的 LogUtils 打印（多个参数逐个打印，Throwable 打印堆栈）
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void d(Object... contents) {
        com.blankj.utilcode.util.LogUtils.d(contents);
    }

    public static void e(Object... contents) {
        com.blankj.utilcode.util.LogUtils.e(contents);
    }
}
