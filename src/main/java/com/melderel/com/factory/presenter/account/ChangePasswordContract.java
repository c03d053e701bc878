/*
 * Pairs a presenter that changes the password from old and new values with a view that is told
 * when the update succeeds.
 */
package com.melderel.com.factory.presenter.account;

import com.melderel.com.factory.presenter.BaseContract;

public interface ChangePasswordContract {

    interface Presenter extends BaseContract.Presenter {

        void changePassword(String oldPassword, String newPassword);
    }

    interface View extends BaseContract.View<Presenter> {
        void passwordUpdateSuccess();
    }
}
