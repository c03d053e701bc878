/*
 * Loads the reports for an id with this presenter as the callback and posts the list or error to
 * the view on the UI thread. It also passes visitor records to AppHelper, with no callback, so the
 * view never hears about them.
 */
package com.melderel.com.factory.presenter.App.public_test;

import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.AppHelper;
import com.melderel.com.factory.model.api.app.PTReportsRspModel;
import com.melderel.com.factory.model.api.app.PTVisitorModel;
import com.melderel.com.factory.presenter.BasePresenter;

import java.util.List;

import net.qiujuer.genius.kit.handler.Run;

public class PublicTestReportsPresenter extends BasePresenter<PublicTestReportsContract.View> implements
        PublicTestReportsContract.Presenter, DataSource.Callback<List<PTReportsRspModel>> {
    public PublicTestReportsPresenter(PublicTestReportsContract.View view) {
        super(view);
    }
    @Override
    public void getReports(String id) {
        AppHelper.getPublicTestReportsList(id, this);
    }

    @Override
    public void addVisitor(PTVisitorModel model) {
        // Fire-and-forget: no callback is given, so the view learns nothing of whether the visitor
        // was added.
        AppHelper.addPublicTestVisitor(model);
    }

    @Override
    public void onDataLoaded(final List<PTReportsRspModel> list) {
        // A null list is dropped without any view call, so the screen gets neither reports nor an
        // error.
        if (list==null) return;
        final PublicTestReportsContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(() -> view.reportsGet(list));
    }

    @Override
    public void onDataNotAvailable(final int errorCode) {
        final PublicTestReportsContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(() -> view.showError(errorCode));
    }
}
