package com.melderel.util.util;

/**
 * 对象工具，交给 utilcode 的 ObjectUtils
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * null-safe equals: two nulls are equal.
     */
    public static boolean equals(Object o1, Object o2) {
        return com.blankj.utilcode.util.ObjectUtils.equals(o1, o2);
    }

    /**
     * True for null and for empty strings, collections, maps and arrays.
     */
    public static boolean isEmpty(Object obj) {
        return com.blankj.utilcode.util.ObjectUtils.isEmpty(obj);
    }
}
