/*
 * Defines the app shell contract, whose view can be sent to the login screen or shown the home
 * screen.
 */
package com.melderel.com.factory.presenter.App.main;

import com.melderel.com.factory.presenter.BaseContract;

public interface AppContract {
    interface Presenter extends BaseContract.Presenter {

    }

    interface View extends BaseContract.View<Presenter> {
        //跳转到登录界面
        void noLogin();
        //展示首页
        void showHome();
    }
}
