/*
 * Converts between objects and JSON text through two static calls, each forwarding its arguments
 * unchanged to utilcode's GsonUtils; fromJson parses into the class it is given.
 */
package com.melderel.util.util;

/**
 * Json 工具，交给 utilcode 的 GsonUtils
 */
public final class GsonUtils {

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return com.blankj.utilcode.util.GsonUtils.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(json, type);
    }
}
