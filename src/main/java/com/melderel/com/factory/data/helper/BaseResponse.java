/*
 * Turns Retrofit responses wrapped in RspModel envelopes into data or error ids. rspDataExecute is
 * the blocking form and returns the data or null. RspCallback is the enqueued form and holds
 * either a success-only callback or a full callback, depending on which constructor built it. A
 * successful envelope hands its data to whichever callback is set, a failing one goes to
 * Factory.decodeRspCode, and transport errors are mapped to string resources or a toast.
 */
package com.melderel.com.factory.data.helper;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.R;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.model.api.RspModel;
import com.melderel.util.util.LogUtils;
import com.melderel.util.util.ToastUtils;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求回调基类
 */
public class BaseResponse {
    /**
     * 返回同步的具体数据
     *
     * @param call response
     * @param <T>  数据类型
     * @return 解析数据
     */
    public static <T> T rspDataExecute(Call<RspModel<T>> call) {
        try {
            // This blocks the calling thread for the whole request.
            Response<RspModel<T>> response = call.execute();
            if (response.body() == null) {
                return null;
            }
            if (response.body().success()) {
                return response.body().getData();
            } else {
                // A failing code is decoded with no callback, and the method then falls through to
                // return null, as it also does after an IOException.
                Factory.decodeRspCode(response.body(), null);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 请求接口回调
     */
    public static class RspCallback<T extends RspModel<V>, V> implements Callback<T> {
        /**
         * Each constructor sets only one of these two fields, and the other stays null.
         */
        private DataSource.SuccessCallback<V> successCallback;
        private DataSource.Callback<V> callback;

        public RspCallback(DataSource.SuccessCallback<V> successCallback) {
            this.successCallback = successCallback;
        }

        public RspCallback(DataSource.Callback<V> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            T model = response.body();
            // When the body is empty, nothing is delivered; as with other failures outside the
            // network errors, only a full callback is told.
            if (model == null) {
                if (callback != null) {
                    callback.onDataNotAvailable(R.string.error_system_is_busy_now);
                }
                return;
            }
            // The envelope check and the callbacks run inside Factory.runOnAsync rather than
            // directly in onResponse.
            Factory.runOnAsync(() -> {
                if (model.success()) {
                    if (successCallback != null) {
                        successCallback.onDataLoaded((V) model.getData());
                    }
                    if (callback != null) {
                        callback.onDataLoaded((V) model.getData());
                    }
                } else {
                    // A failing code goes to decodeRspCode with the full callback, which is null
                    // when this object was built from a success-only callback.
                    Factory.decodeRspCode(model, callback);
                }
            });
        }

        @Override
        public void onFailure(Call<T> call, Throwable e) {
            LogUtils.e(BaseResponse.class, e.toString());
            // SocketTimeoutException is not a SocketException, so timeouts reach their own branch.
            if (e instanceof SocketException) {
                notifyErrorMsg(R.string.error_network_error_please_try_again);
            } else if (e instanceof SocketTimeoutException) {
                notifyErrorMsg(R.string.error_request_timeout);
            } else if (e instanceof SSLException) {
                notifyErrorMsg(R.string.error_network_error_please_try_again);
            } else {
                // Any other failure is reported only to a full callback; with none set, nothing is
                // shown.
                if (callback != null) {
                    callback.onDataNotAvailable(R.string.error_system_is_busy_now);
                }
            }
        }

        private void notifyErrorMsg(int msgId) {
            if (callback != null) {
                callback.onDataNotAvailable(msgId);
            } else {
                ToastUtils.showShort(msgId);
            }
        }
    }
}
