/*
 * Pairs a password-reset presenter, which requests a code for an email, updates the password with
 * that code and checks email format, with a view that is told when a code arrives and when the
 * update succeeds.
 */
package com.melderel.com.factory.presenter.account;

import com.melderel.com.factory.presenter.BaseContract;

public interface UpdatePasswordContract {

    interface Presenter extends BaseContract.Presenter {

        void getCode(String email, int type);

        void updatePassword(String email, String password, String code);

        boolean checkEmail(String email);
    }

    interface View extends BaseContract.View<Presenter> {
        void codeGain();

        void updateSuccess();
    }
}
