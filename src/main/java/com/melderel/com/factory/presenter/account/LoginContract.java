/*
 * Pairs a login presenter with its view. The presenter covers email and password login with a
 * device id and OS code, Google id-token login, a login-state check and email validation. The view
 * receives the TokenRspModel on success.
 */
package com.melderel.com.factory.presenter.account;

import com.melderel.com.factory.model.api.account.TokenRspModel;
import com.melderel.com.factory.presenter.BaseContract;

public interface LoginContract {
    interface Presenter extends BaseContract.Presenter {
        void login(String email, String password, String deviceId, int os);

        void loginFromGoogle(String idToken);

        void getLoginState();

        boolean checkEmail(String email);
    }

    interface View extends BaseContract.View<Presenter> {
        void loginSuccess(TokenRspModel tokenRspModel);
    }
}
