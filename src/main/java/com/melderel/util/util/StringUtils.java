/*
 * Tests text for emptiness by forwarding it unchanged to utilcode's StringUtils.
 */
package com.melderel.util.util;

/**
 * 字符串工具
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return com.blankj.utilcode.util.StringUtils.isEmpty(s);
    }
}
