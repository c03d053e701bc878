/*
 * Checks registration input, sends a RegisterModel through AccountHelper, and handles the response
 * as its own callback. A successful response saves the returned email as the last email in
 * Account, even with no view attached, then calls registerSuccess on the UI thread. One error, the
 * account-not-active resource, is also treated as success.
 */
package com.melderel.com.factory.presenter.account;

import com.melderel.com.factory.R;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.AccountHelper;
import com.melderel.com.factory.model.api.account.RegisterModel;
import com.melderel.com.factory.model.api.account.RegisterRspModel;
import com.melderel.com.factory.persistence.Account;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.util.util.RegexUtils;

import net.qiujuer.genius.kit.handler.Run;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter, DataSource.Callback<RegisterRspModel> {

    public RegisterPresenter(RegisterContract.View view) {
        super(view);
    }

    @Override
    public void register(String email, String password, String firstName) {
        RegisterContract.View view = getView();
        start();
        // Email is checked first, then the password must be 6 to 50 characters long. For example,
        // a 51-character password shows the length error.
        if (!checkEmail(email)) {
            view.showError(R.string.error_email_format);
        } else if (password.length() < 6 || password.length() > 50) {
            view.showError(R.string.error_password_length);
        } else {
            RegisterModel registerModel = new RegisterModel();
            registerModel.setUserEmail(email);
            registerModel.setUserPassword(password);
            registerModel.setFirstName(firstName);
            AccountHelper.register(registerModel, this);
        }
    }

    @Override
    public boolean checkEmail(String email) {
        return RegexUtils.isEmail(email);
    }

    @Override
    public void onDataLoaded(RegisterRspModel rspModel) {
        // The email is saved before the view check, so it is kept even if no view is attached.
        Account.setLastEmail(rspModel.getUserEmail());
        RegisterContract.View view = getView();
        if (view == null) {
            return;
        }
        Run.onUiAsync(view::registerSuccess);
    }

    @Override
    public void onDataNotAvailable(final int errorResId) {
        final RegisterContract.View view = getView();
        if (view == null) {
            return;
        }
        Run.onUiAsync(() -> {
            // This one error resource is handled as success, so the view gets registerSuccess
            // instead of a message.
            if (errorResId == R.string.rsp_error_account_is_not_active) {
                view.registerSuccess();
            } else {
                view.showError(errorResId);
            }
        });
    }
}
