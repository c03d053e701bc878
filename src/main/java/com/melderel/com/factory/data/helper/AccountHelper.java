/*
 * Wraps the account endpoints of the remote app API. Each method builds a Retrofit call from
 * Network.remoteApp() and enqueues it with a BaseResponse.RspCallback, which unwraps the response
 * envelope and passes data or an error id to the caller's callback. The methods return at once,
 * and results arrive later through the callback. getLoginState is the only method that can answer
 * without the network, using the token and date held by Account.
 */
package com.melderel.com.factory.data.helper;

import android.text.TextUtils;

import com.melderel.com.factory.R;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.model.api.RspModel;
import com.melderel.com.factory.model.api.account.ActivateRspModel;
import com.melderel.com.factory.model.api.account.ChangePasswordModel;
import com.melderel.com.factory.model.api.account.LoginModel;
import com.melderel.com.factory.model.api.account.RegisterModel;
import com.melderel.com.factory.model.api.account.RegisterRspModel;
import com.melderel.com.factory.model.api.account.TokenRspModel;
import com.melderel.com.factory.model.api.account.UpdatePasswordModel;
import com.melderel.com.factory.net.Network;
import com.melderel.com.factory.persistence.Account;
import com.melderel.util.util.TimeUtils;

import retrofit2.Call;

/**
 * 登录和注册辅助类
 *
 */
public class AccountHelper {
    /**
     * 注册
     *
     * @param model           注册用户对象
     * @param successCallback 成功访问接口
     */
    public static void register(RegisterModel model, final DataSource.Callback<RegisterRspModel> successCallback) {
        // The user's email is sent as a separate argument next to the full model; login and
        // updatePassword take it from their models in the same way.
        Call<RspModel<RegisterRspModel>> call = Network.remoteApp().accountRegister(model.getUserEmail(), model);
        call.enqueue(new BaseResponse.RspCallback<>(successCallback));
    }

    /**
     * 登录
     *
     * @param model           登录数据对象
     * @param successCallback 登录接口
     */
    public static void login(LoginModel model, final DataSource.Callback<TokenRspModel> successCallback) {
        Call<RspModel<TokenRspModel>> call = Network.remoteApp().accountLogin(model.getUserEmail(), model);
        call.enqueue(new BaseResponse.RspCallback<>(successCallback));
    }

    /**
     * 谷歌登录
     */
    public static void loginFromGoogle(String accessToken, final DataSource.Callback<TokenRspModel> successCallback) {
        Call<RspModel<TokenRspModel>> call = Network.remoteApp().loginFromGoogle(accessToken);
        call.enqueue(new BaseResponse.RspCallback<>(successCallback));
    }


    /**
     * 获取登录状态
     *
     * @param successCallback 登录接口
     */
    public static void getLoginState(final DataSource.Callback<TokenRspModel> successCallback) {
        // With no stored token the caller gets onDataNotAvailable at once and no request is made.
        if (!TextUtils.isEmpty(Account.getLoginToken())) {
            //小于13天 再下次时间 刷新一下用户信息
            if ((TimeUtils.getNowMills() - Account.getLoginDate()) < 1123200000) {
                // 1,123,200,000 ms equals 13 × 86,400,000 ms. A login 10 days ago (864,000,000 ms)
                // is answered from the stored values, while one from 14 days ago goes to the
                // server.
                TokenRspModel rspModelDb = new TokenRspModel();
                rspModelDb.setLoginToken(Account.getLoginToken());
                rspModelDb.setLoginDate(Account.getLoginDate());
                // On this path the callback runs synchronously, before getLoginState returns.
                successCallback.onDataLoaded(rspModelDb);
            } else {
                // Older logins ask the server for the login state, and the answer goes to the same
                // callback.
                Call<RspModel<TokenRspModel>> call = Network.remoteApp().accountGetLogin();
                call.enqueue(new BaseResponse.RspCallback<>(successCallback));
            }
        } else {
            successCallback.onDataNotAvailable(R.string.error_please_log_in_to_continue);
        }

    }

    /**
     * 是否已经激活
     *
     * @param userEmail       邮箱
     * @param successCallback 成功接口
     */
    public static void isActivate(String userEmail, final DataSource.Callback<ActivateRspModel> successCallback) {
        Call<RspModel<ActivateRspModel>> call = Network.remoteApp().accountIsActivated(userEmail);
        call.enqueue(new BaseResponse.RspCallback<>(successCallback));
    }

    /**
     * 更新密码
     *
     * @param model           重置密码模型
     * @param successCallback 成功接口
     */
    public static void updatePassword(UpdatePasswordModel model, final DataSource.Callback successCallback) {
        // The response data is typed Object, so the callback is raw and receives whatever the
        // envelope carries.
        Call<RspModel<Object>> call = Network.remoteApp().accountUpdatePassword(model.getUserEmail(), model);
        call.enqueue(new BaseResponse.RspCallback<>(successCallback));
    }

    /**
     * 登出
     *
     * @param successCallback 回调
     */
    public static void logout(final DataSource.Callback successCallback) {
        // Only the server call is made here; nothing held by Account is cleared in this method.
        Call<RspModel<Object>> call = Network.remoteApp().accountLogout();
        call.enqueue(new BaseResponse.RspCallback<>(successCallback));
    }

    /**
     * 修改密码
     *
     * @param changePasswordModel 密码修改模型
     * @param successCallback     成功接口
     */
    public static void changePassword(ChangePasswordModel changePasswordModel, final DataSource.Callback successCallback) {
        Call<RspModel<Object>> call = Network.remoteApp().accountChangePassword(changePasswordModel);
        call.enqueue(new BaseResponse.RspCallback<>(successCallback));
    }


}
