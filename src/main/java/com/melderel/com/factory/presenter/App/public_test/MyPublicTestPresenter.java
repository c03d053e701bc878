/*
 * Requests the list from AppHelper and registers this presenter as the callback. The loaded list
 * or the error code is then forwarded to the view on the UI thread. Each delivery first checks
 * that getView still returns a view, so a result that arrives with no view attached is dropped.
 */
package com.melderel.com.factory.presenter.App.public_test;

import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.AppHelper;
import com.melderel.com.factory.model.api.app.MyPublicTestRspModel;
import com.melderel.com.factory.presenter.BasePresenter;

import java.util.List;

import net.qiujuer.genius.kit.handler.Run;

public class MyPublicTestPresenter extends BasePresenter<MyPublicTestContract.View> implements
        MyPublicTestContract.Presenter, DataSource.Callback<List<MyPublicTestRspModel>> {
    public MyPublicTestPresenter(MyPublicTestContract.View view) {
        super(view);
    }
    @Override
    public void getMyPublicTestList() {
        AppHelper.getMyPublicTestList(this);
    }

    @Override
    public void onDataLoaded(final List<MyPublicTestRspModel> list) {
        // A null list is dropped silently, so the view receives neither data nor an error in that
        // case.
        if (list==null) return;
        final MyPublicTestContract.View view = getView();
        if (view == null)
            return;
        // Posts the view call to the UI thread through Run.onUiAsync instead of calling it on the
        // callback's thread.
        Run.onUiAsync(() -> view.productListGetSuccess(list));
    }

    @Override
    public void onDataNotAvailable(final int errorCode) {
        final MyPublicTestContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(() -> view.showError(errorCode));
    }
}
