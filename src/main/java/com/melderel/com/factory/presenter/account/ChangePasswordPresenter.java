/*
 * Checks an old and a new password locally, then sends a change request through AccountHelper and
 * relays the outcome to the view on the UI thread. The presenter is its own DataSource.Callback,
 * so success arrives in onDataLoaded and failure in onDataNotAvailable.
 */
package com.melderel.com.factory.presenter.account;

import android.text.TextUtils;

import com.melderel.com.factory.R;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.AccountHelper;
import com.melderel.com.factory.model.api.account.ChangePasswordModel;
import com.melderel.com.factory.presenter.BasePresenter;

import net.qiujuer.genius.kit.handler.Run;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.View>
        implements ChangePasswordContract.Presenter, DataSource.Callback {

    public ChangePasswordPresenter(ChangePasswordContract.View view) {
        super(view);
    }

    @Override
    public void changePassword(String oldPassword, String newPassword) {
        start();
        ChangePasswordContract.View view = getView();
        // Both passwords must be 6 to 50 characters long. For example, an old password of 5
        // characters shows the length error and no request is sent.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || oldPassword.length() < 6 || oldPassword.length() > 50 || newPassword.length() < 6 || newPassword.length() > 50) {
            view.showError(R.string.error_password_length);
        } else {
            // The new password fills both of the model's last two arguments.
            ChangePasswordModel changePasswordModel = new ChangePasswordModel(oldPassword, newPassword, newPassword);
            AccountHelper.changePassword(changePasswordModel, this);
        }
    }

    @Override
    public void onDataLoaded(Object data) {
        // The view is read inside the posted action, so a view that has detached by then is
        // skipped.
        Run.onUiAsync(() -> {
            ChangePasswordContract.View view = getView();
            if (view != null)
                view.passwordUpdateSuccess();
        });
    }

    @Override
    public void onDataNotAvailable(final int errorResId) {
        Run.onUiAsync(() -> {
            final ChangePasswordContract.View view = getView();
            if (view != null)
                view.showError(errorResId);
        });
    }
}
