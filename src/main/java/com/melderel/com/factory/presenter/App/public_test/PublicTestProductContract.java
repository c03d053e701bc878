/*
 * Declares the presenter and view for the product list screen. The presenter fetches the list, and
 * the view receives the records or, through the base view, an error.
 */
package com.melderel.com.factory.presenter.App.public_test;

import com.melderel.com.factory.model.api.app.PublicTestRspModel;
import com.melderel.com.factory.presenter.BaseContract;

import java.util.List;

/**
 * 公测
 */
public interface PublicTestProductContract {
    interface Presenter extends BaseContract.Presenter {
        //外部获取列表
        void getProductList();

    }

    interface View extends BaseContract.View<Presenter> {
        //获取列表
        void productListGetSuccess(List<PublicTestRspModel> list);

    }
}
