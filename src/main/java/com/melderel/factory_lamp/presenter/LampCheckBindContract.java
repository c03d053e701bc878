/*
 * Declares how the bind-check screen and its presenter work together: the presenter polls a
 * device's bind state, and the view receives one of four outcomes.
 */
package com.melderel.factory_lamp.presenter;

import com.melderel.com.factory.presenter.BaseContract;

public interface LampCheckBindContract {
    interface View extends BaseContract.View<LampCheckBindContract.Presenter> {
        void bindSuccess(String mac);

        void bindFail();

        void bindNeedRetry();

        void jumpMainPage();
    }

    interface Presenter extends BaseContract.Presenter {
        void check(String userDeviceId);

        void reTry();
    }
}
