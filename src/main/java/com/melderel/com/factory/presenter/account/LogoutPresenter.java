/*
 * Logs out through AccountHelper. On success it clears the saved login token and date and tells
 * the view; on failure it shows the error resource.
 */
package com.melderel.com.factory.presenter.account;

import com.melderel.com.common.Common;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.AccountHelper;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.persistence.Account;
import com.melderel.com.factory.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class LogoutPresenter extends BasePresenter<LogoutContract.View> implements LogoutContract.Presenter, DataSource.Callback{

    public LogoutPresenter(LogoutContract.View view) {
        super(view);
    }

    @Override
    public void logout() {
        AccountHelper.logout(this);
    }

    @Override
    public void onDataLoaded(Object data) {
        LogoutContract.View view = getView();
        if(view == null){
            // With no view attached, a NO_LOGIN MessageEvent is posted on the default EventBus
            // instead, and the stored token and date are left unchanged.
            EventBus.getDefault().post(new MessageEvent(Common.MessageID.NO_LOGIN, null));
            return;
        }
        // The empty token and zero date replace the values that LoginPresenter saves after a
        // successful login.
        Account.setLoginToken("");
        Account.setLoginDate(0L);
        view.logoutSuccess();
    }

    @Override
    public void onDataNotAvailable(int errorResId) {
        LogoutContract.View view = getView();
        if (view != null) {
            view.showError(errorResId);
        }
    }
}
