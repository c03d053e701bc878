/*
 * Pairs a presenter that logs out with a view that is told when logout succeeds.
 */
package com.melderel.com.factory.presenter.account;

import com.melderel.com.factory.presenter.BaseContract;

public interface LogoutContract {

    interface Presenter extends BaseContract.Presenter{

        void logout();
    }

    interface View extends BaseContract.View<Presenter>{

        void logoutSuccess();
    }
}
