/*
 * Builds a new BandRemoteService client from the Retrofit instance returned by the common
 * factory's Network.
 */
package com.melderel.factory_band.net;

// 手环基本网络处理类
public class Network {

    // 获取基本连接
    public static BandRemoteService remoteBand() {
        return com.melderel.com.factory.net.Network.getRetrofit().create(BandRemoteService.class);
    }
}
