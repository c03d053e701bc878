/*
 * Declares the presenter and view pair for a list screen. The presenter is asked to fetch the
 * list, and the view receives the loaded records or, through the base view, an error.
 */
package com.melderel.com.factory.presenter.App.public_test;

import com.melderel.com.factory.model.api.app.MyPublicTestRspModel;
import com.melderel.com.factory.presenter.BaseContract;

import java.util.List;

/**
 * 公测
 */
public interface MyPublicTestContract {
    interface Presenter extends BaseContract.Presenter {
        //外部获取列表
        void getMyPublicTestList();

    }

    interface View extends BaseContract.View<Presenter> {
        //获取
        void productListGetSuccess(List<MyPublicTestRspModel> list);

    }
}
