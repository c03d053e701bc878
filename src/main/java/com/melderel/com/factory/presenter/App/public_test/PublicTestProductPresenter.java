/*
 * Fetches the product list through AppHelper with this presenter as the callback. A loaded list or
 * an error code is posted to the view on the UI thread, but only while getView returns a view.
 */
package com.melderel.com.factory.presenter.App.public_test;

import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.AppHelper;
import com.melderel.com.factory.model.api.app.PublicTestRspModel;
import com.melderel.com.factory.presenter.BasePresenter;

import java.util.List;

import net.qiujuer.genius.kit.handler.Run;

public class PublicTestProductPresenter extends BasePresenter<PublicTestProductContract.View> implements
        PublicTestProductContract.Presenter, DataSource.Callback<List<PublicTestRspModel>> {
    public PublicTestProductPresenter(PublicTestProductContract.View view) {
        super(view);
    }
    @Override
    public void getProductList() {
        AppHelper.getPublicTestList(this);
    }

    @Override
    public void onDataLoaded(final List<PublicTestRspModel> list) {
        // A null list ends here without any call to the view, so the screen gets no data and no
        // error.
        if (list==null) return;
        final PublicTestProductContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(() -> view.productListGetSuccess(list));
    }

    @Override
    public void onDataNotAvailable(final int errorCode) {
        final PublicTestProductContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(() -> view.showError(errorCode));
    }
}
