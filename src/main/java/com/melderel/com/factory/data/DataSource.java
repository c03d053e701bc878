package com.melderel.com.factory.data;

import androidx.annotation.StringRes;

/**
 * 数据源接口定义
 */
public interface DataSource {

    /**
     * 同时包括了成功与失败的回调接口
     * Extends both, so a null argument picks the full callback where both overloads exist.
     */
    interface Callback<T> extends SuccessCallback<T>, FailedCallback {

    }

    /**
     * 只关注成功的接口
     */
    interface SuccessCallback<T> {
        // 数据加载成功
        void onDataLoaded(T t);
    }

    /**
     * 只关注失败的接口
     */
    interface FailedCallback {
        // 数据加载失败，strRes 是错误信息的字符串资源
        void onDataNotAvailable(@StringRes int strRes);
    }

    /**
     * 销毁操作，取消对数据的监听
     */
    void dispose();
}
