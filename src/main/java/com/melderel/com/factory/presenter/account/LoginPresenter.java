/*
 * Signs in by email and password, by Google id token, or by checking the current login state,
 * always through AccountHelper with this presenter as the callback. A successful response must
 * carry a login token. The token, its date and the credentials last entered are saved to Account,
 * account info is requested, and the view is told on the UI thread. Errors reach the view as
 * string resources, also on the UI thread.
 */
package com.melderel.com.factory.presenter.account;

import android.text.TextUtils;

import com.melderel.com.factory.R;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.AccountHelper;
import com.melderel.com.factory.data.helper.UserHelper;
import com.melderel.com.factory.model.api.account.LoginModel;
import com.melderel.com.factory.model.api.account.TokenRspModel;
import com.melderel.com.factory.persistence.Account;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.util.util.RegexUtils;

import net.qiujuer.genius.kit.handler.Run;

public class LoginPresenter extends BasePresenter<LoginContract.View>
        implements LoginContract.Presenter, DataSource.Callback<TokenRspModel> {

    /**
     * These fields are set only by login, so a Google or login-state response saves whatever they
     * held before, which is empty on a new presenter.
     */
    private String email = "";
    private String password = "";

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    public void login(final String email, final String password, final String deviceId, final int os) {
        final LoginContract.View view = getView();
        if (view == null) {
            return;
        }
        start();
        // Email is checked before the password, so a bad email and a bad password together show
        // only the email error.
        if (!checkEmail(email)) {
            Run.onUiAsync(() -> view.showError(R.string.error_email_format));
        } else if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 50) {
            Run.onUiAsync(() -> view.showError(R.string.error_password_length));
        } else {
            // The credentials are stored only after both checks pass.
            this.email = email;
            this.password = password;
            LoginModel loginModel = new LoginModel(email, password, deviceId, os);
            AccountHelper.login(loginModel, this);
        }
    }

    @Override
    public void loginFromGoogle(final String idToken) {
        AccountHelper.loginFromGoogle(idToken, this);
    }

    @Override
    public void getLoginState() {
        AccountHelper.getLoginState(this);
    }

    @Override
    public boolean checkEmail(String email) {
        return RegexUtils.isEmail(email);
    }

    @Override
    public void onDataLoaded(TokenRspModel rspModel) {
        LoginContract.View view = getView();
        if (view == null) {
            return;
        }
        // An empty token counts as a failure even though the call returned data.
        if (TextUtils.isEmpty(rspModel.getLoginToken())) {
            Run.onUiAsync(() -> view.showError(R.string.rsp_error_login_token));
        } else {
            Account.setLoginToken(rspModel.getLoginToken());
            Account.setLoginDate(rspModel.getLoginDate());
            if (!TextUtils.isEmpty(email)) {
                Account.setLastEmail(email);
            }
            if(!TextUtils.isEmpty(password)){
                Account.setLastPassword(password);
            }
            // This request is started before the view is notified, and its result is not awaited
            // here.
            UserHelper.getAccountInfo();
            Run.onUiAsync(() -> view.loginSuccess(rspModel));
        }
    }

    @Override
    public void onDataNotAvailable(int errorResId) {
        LoginContract.View view = getView();
        if (view == null) {
            return;
        }
        Run.onUiAsync(() -> view.showError(errorResId));
    }
}
