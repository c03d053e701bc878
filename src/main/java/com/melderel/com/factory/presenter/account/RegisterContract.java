/*
 * Pairs a presenter that registers with email, password and first name, and checks email format,
 * with a view that is told when registration succeeds.
 */
package com.melderel.com.factory.presenter.account;

import com.melderel.com.factory.presenter.BaseContract;

public interface RegisterContract {
    interface Presenter extends BaseContract.Presenter {

        void register(String email, String password, String firstName);

        boolean checkEmail(String email);
    }

    interface View extends BaseContract.View<Presenter> {
        void registerSuccess();
    }
}
