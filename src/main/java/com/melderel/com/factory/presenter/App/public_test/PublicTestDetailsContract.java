/*
 * Declares the detail screen's presenter and view. One request by id yields both the detail record
 * and a separate applicant count, and each reaches the view through its own method.
 */
package com.melderel.com.factory.presenter.App.public_test;

import com.melderel.com.factory.model.api.app.PTDetailRspModel;
import com.melderel.com.factory.presenter.BaseContract;

/**
 * 公测
 */
public interface PublicTestDetailsContract {
    interface Presenter extends BaseContract.Presenter {
        //外部获取详情
        void getProductDetail(String id);

    }

    interface View extends BaseContract.View<Presenter> {
        //获取详情
        void detailGet(PTDetailRspModel item);
        void notifyPTApplyUserNumber(int number);
    }
}
