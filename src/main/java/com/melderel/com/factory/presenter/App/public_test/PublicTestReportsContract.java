/*
 * Declares the reports screen's presenter and view. The presenter fetches the reports for an id
 * and records a visitor, and only the reports reach the view.
 */
package com.melderel.com.factory.presenter.App.public_test;

import com.melderel.com.factory.model.api.app.PTReportsRspModel;
import com.melderel.com.factory.model.api.app.PTVisitorModel;
import com.melderel.com.factory.presenter.BaseContract;

import java.util.List;

/**
 * 公测
 */
public interface PublicTestReportsContract {
    interface Presenter extends BaseContract.Presenter {
        //外部获取Reports列表
        void getReports(String id);
        void addVisitor(PTVisitorModel model);
    }

    interface View extends BaseContract.View<Presenter> {
        //获取Reports列表
        void reportsGet(List<PTReportsRspModel> list);

    }
}
