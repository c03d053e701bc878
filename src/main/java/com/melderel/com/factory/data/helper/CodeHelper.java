/*
 * Requests a verification code from the remote API, passing target as both of the first two
 * arguments, and sends the result to callback through RspCallback.
 */
package com.melderel.com.factory.data.helper;

import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.net.Network;

public class CodeHelper {

    /**
     * 获取验证码，邮箱、电话、短信、验证码
     *
     * @param target 目标
     * @param type   类型
     */
    public static void getCode(String target, int type, DataSource.Callback callback) {
        Network.remoteApp().getVerifyingCode(target, target, type).enqueue(new BaseResponse.RspCallback<>(callback));
    }

}
