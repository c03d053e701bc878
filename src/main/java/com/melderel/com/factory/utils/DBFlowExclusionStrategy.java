package com.melderel.com.factory.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Gson 的过滤策略：DBFlow 自己的类和字段不参与 JSON 的读写
 * Fields declared by DBFlow classes (BaseModel and its internals) and fields whose type is a DBFlow
 * class are skipped; the models' own columns are kept.
 */
public class DBFlowExclusionStrategy implements ExclusionStrategy {
    private static final String DBFLOW_PACKAGE = "com.raizlabs.android.dbflow.";

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // 被跳过的字段：在DBFlow的类里声明的字段
        return isDbFlowClass(f.getDeclaringClass());
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        // 被跳过的类：DBFlow 的 ModelAdapter 之类
        return isDbFlowClass(clazz);
    }

    private static boolean isDbFlowClass(Class<?> clazz) {
        return clazz != null && clazz.getName().startsWith(DBFLOW_PACKAGE);
    }
}
