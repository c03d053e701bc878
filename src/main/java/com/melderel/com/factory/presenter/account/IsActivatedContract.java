/*
 * Pairs a presenter that queries activation state, resends the activation email and checks email
 * format with a view that is told when activation succeeds.
 */
package com.melderel.com.factory.presenter.account;

import com.melderel.com.factory.presenter.BaseContract;

public interface IsActivatedContract {

    interface Presenter extends BaseContract.Presenter {

        void queryActivateState(String mail);

        void reSendActivateEmail(String mail);

        boolean checkEmail(String mail);
    }

    interface View extends BaseContract.View<Presenter> {
        void activatingSuccess();
    }
}
