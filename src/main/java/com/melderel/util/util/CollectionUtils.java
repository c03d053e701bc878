package com.melderel.util.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 集合工具：select / newArrayListNotNull 交给 utilcode，newArray 在此实现
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * 过滤条件，evaluate 返回 true 的元素被选中
     */
    public interface Predicate<E> extends com.blankj.utilcode.util.CollectionUtils.Predicate<E> {
    }

    /**
     * Copies the collection, in its iteration order, into a new array of the given element type.
     * A null collection gives an empty array, so callers can hand the result on directly.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] newArray(Collection<? extends T> collection, Class<T> clazz) {
        int size = collection == null ? 0 : collection.size();
        T[] array = (T[]) Array.newInstance(clazz, size);
        return collection == null ? array : collection.toArray(array);
    }

    /**
     * null 元素被丢弃
     */
    @SafeVarargs
    public static <E> ArrayList<E> newArrayListNotNull(E... array) {
        return com.blankj.utilcode.util.CollectionUtils.newArrayListNotNull(array);
    }

    /**
     * 返回满足条件的元素；集合或条件为 null 时返回空集合
     */
    public static <E> Collection<E> select(Collection<E> collection, Predicate<E> predicate) {
        return com.blankj.utilcode.util.CollectionUtils.select(collection, predicate);
    }
}
