/*
 * Resets a password in two steps. First getCode asks CodeHelper for a code for an email address;
 * then updatePassword sends the email, new password and code through AccountHelper. Code requests
 * use their own anonymous callback that calls codeGain or showError. The update's result comes
 * back to this presenter's own onDataLoaded and onDataNotAvailable. Every view call made from a
 * callback is posted to the UI thread.
 */
package com.melderel.com.factory.presenter.account;

import com.melderel.com.factory.R;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.AccountHelper;
import com.melderel.com.factory.data.helper.CodeHelper;
import com.melderel.com.factory.model.api.account.UpdatePasswordModel;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.util.util.RegexUtils;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordContract.View> implements UpdatePasswordContract.Presenter, DataSource.Callback {

    public UpdatePasswordPresenter(UpdatePasswordContract.View view) {
        super(view);
    }

    @Override
    public void getCode(String email, int type) {
        final UpdatePasswordContract.View view = getView();
        if (view == null) {
            return;
        }
        if (!checkEmail(email)) {
            view.showError(R.string.error_email_format);
        } else {
            // A separate callback keeps code results apart from the update handlers on this class,
            // and it uses the view that was checked for null above.
            CodeHelper.getCode(email, type, new DataSource.Callback() {
                @Override
                public void onDataLoaded(Object data) {
                    Run.onUiAsync(view::codeGain);
                }

                @Override
                public void onDataNotAvailable(final int strRes) {
                    Run.onUiAsync(() -> view.showError(strRes));
                }
            });
        }
    }

    @Override
    public void updatePassword(String email, String password, String code) {
        start();
        UpdatePasswordContract.View view = getView();
        // Checks run in the order email, code, password, and only the first failure is shown.
        if (!checkEmail(email)) {
            view.showError(R.string.error_email_format);
        } else if (code.length() != 6) {
            view.showError(R.string.rsp_error_verification_code);
        } else if (password.length() < 6 || password.length() > 32) {
            view.showError(R.string.error_password_length);
        } else {
            UpdatePasswordModel updatePasswordModel = new UpdatePasswordModel(email, password, code);
            AccountHelper.updatePassword(updatePasswordModel, this);
        }
    }

    @Override
    public boolean checkEmail(String email) {
        return RegexUtils.isEmail(email);
    }

    @Override
    public void onDataLoaded(Object data) {
        final UpdatePasswordContract.View view = getView();
        if (view == null) {
            return;
        }
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.updateSuccess();
            }
        });
    }

    @Override
    public void onDataNotAvailable(final int errorResId) {
        final UpdatePasswordContract.View view = getView();
        if (view == null) {
            return;
        }
        Run.onUiAsync(() -> view.showError(errorResId));
    }
}
