/*
 * Creates a LampRemoteService proxy from the shared factory Retrofit instance; each call to
 * remoteLamp builds a new proxy.
 */
package com.melderel.factory_lamp.net;

import retrofit2.Retrofit;

/**
 * 灯光的网络请求工具类
 */

public class Network {
    /**
     * 获得一个LampRemoteService代理
     */
    public static LampRemoteService remoteLamp() {
        Retrofit retrofit = com.melderel.com.factory.net.Network.getRetrofit();
        LampRemoteService service = retrofit.create(LampRemoteService.class);
        return service;
    }
}
