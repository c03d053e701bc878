/*
 * Checks whether the account for an email address is activated, and can resend the activation
 * email. queryActivateState checks the address format before calling AccountHelper, with this
 * presenter as the ActivateRspModel callback. reSendActivateEmail asks CodeHelper for a code of
 * type REGISTER_EMAIL, using the same callback. Results are posted to the UI thread: an activated
 * account triggers activatingSuccess, while a non-activated account or a failure shows an error
 * resource.
 */
package com.melderel.com.factory.presenter.account;

import com.melderel.com.common.Common;
import com.melderel.com.factory.R;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.AccountHelper;
import com.melderel.com.factory.data.helper.CodeHelper;
import com.melderel.com.factory.model.api.account.ActivateRspModel;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.util.util.RegexUtils;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

public class IsActivatePresenter extends BasePresenter<IsActivatedContract.View> implements IsActivatedContract.Presenter, DataSource.Callback<ActivateRspModel> {

    public IsActivatePresenter(IsActivatedContract.View view) {
        super(view);
    }

    @Override
    public void queryActivateState(String mail) {
        IsActivatedContract.View view = getView();
        if (!checkEmail(mail)) {
            view.showError(R.string.error_email_format);
        } else {
            AccountHelper.isActivate(mail, this);
        }
    }

    @Override
    public void reSendActivateEmail(String mail) {
        // No email format check is made here, and the response goes to the same onDataLoaded as
        // the activation query, so it is read as an ActivateRspModel.
        CodeHelper.getCode(mail, Common.Constance.REGISTER_EMAIL, this);
    }

    @Override
    public boolean checkEmail(String mail) {
        return RegexUtils.isEmail(mail);
    }

    @Override
    public void onDataLoaded(ActivateRspModel rspModel) {
        // A null response is dropped and the view gets no message.
        if (rspModel == null) {
            return;
        }
        // The view is captured before posting, so the null check inside each action tests this
        // captured reference.
        final IsActivatedContract.View view = getView();
        if (rspModel.isIsActived()) {
            Run.onUiAsync(new Action() {
                @Override
                public void call() {
                    if (view != null)
                        view.activatingSuccess();
                }
            });
        } else {
            Run.onUiAsync(new Action() {
                @Override
                public void call() {
                    // A not-yet-activated account is reported through showError rather than
                    // through a separate view method.
                    if (view != null)
                        view.showError(R.string.rsp_error_account_is_not_active);
                }
            });
        }
    }

    @Override
    public void onDataNotAvailable(final int errorResId) {
        final IsActivatedContract.View view = getView();
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                if (view != null)
                    view.showError(errorResId);
            }
        });
    }
}
