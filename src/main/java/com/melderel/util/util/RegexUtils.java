/*
 * Checks text as an email address by forwarding it unchanged to utilcode.
 */
package com.melderel.util.util;

/**
 * 正则校验，交给 utilcode 的 RegexUtils
 */
public final class RegexUtils {

    private RegexUtils() {
    }

    public static boolean isEmail(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isEmail(input);
    }
}
