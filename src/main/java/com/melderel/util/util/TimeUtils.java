package com.melderel.util.util;

import java.text.DateFormat;
import java.util.Date;

/**
 * 时间工具，交给 utilcode 处理
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static long getNowMills() {
        return com.blankj.utilcode.util.TimeUtils.getNowMills();
    }

    public static String millis2String(long millis, String pattern) {
        return com.blankj.utilcode.util.TimeUtils.millis2String(millis, pattern);
    }

    /**
     * Returns -1 when the text does not match the pattern.
     */
    public static long string2Millis(String time, String pattern) {
        return com.blankj.utilcode.util.TimeUtils.string2Millis(time, pattern);
    }

    /**
     * Returns null when the text does not match the format.
     */
    public static Date string2Date(String time, DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.string2Date(time, format);
    }
}
