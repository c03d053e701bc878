package com.melderel.com.factory.net;

import android.text.TextUtils;

import com.melderel.com.common.Common;
import com.melderel.com.factory.Factory;
import com.melderel.com.factory.net.remote.AppRemoteService;
import com.melderel.com.factory.persistence.Account;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求的封装：全局唯一的 Retrofit
 * The base URL is Common.Constance.API_URL, or the Java system property aipower.api.url when it
 * is set. Every request carries the stored login token in the "token" header.
 */
public class Network {
    /**
     * Header that carries Account.getLoginToken().
     */
    public static final String HEADER_TOKEN = "token";
    /**
     * System property that points the REST API elsewhere (tests, a local server).
     */
    public static final String PROPERTY_API_URL = "aipower.api.url";

    private static Retrofit retrofit;

    /**
     * 构建一个Retrofit，第一次调用时创建
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit != null) {
            return retrofit;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                // 给所有的请求添加一个拦截器，带上登录的token
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    Request.Builder builder = original.newBuilder();
                    // The token is read for each request, so a login or logout applies at once.
                    String token = Account.getLoginToken();
                    if (!TextUtils.isEmpty(token)) {
                        builder.header(HEADER_TOKEN, token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                // 设置一个Json解析器，与全局的Gson一致
                .addConverterFactory(GsonConverterFactory.create(Factory.getGson()))
                .build();
        return retrofit;
    }

    /**
     * 返回一个请求代理
     */
    public static AppRemoteService remoteApp() {
        return getRetrofit().create(AppRemoteService.class);
    }

    private static String getBaseUrl() {
        String url = System.getProperty(PROPERTY_API_URL);
        return TextUtils.isEmpty(url) ? Common.Constance.API_URL : url;
    }
}
