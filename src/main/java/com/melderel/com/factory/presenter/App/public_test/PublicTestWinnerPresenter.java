/*
 * Fetches the winner list for an id through AppHelper with this presenter as the callback. The
 * list or the error code is posted to the view on the UI thread, but only while getView returns a
 * view.
 */
package com.melderel.com.factory.presenter.App.public_test;

import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.AppHelper;
import com.melderel.com.factory.model.api.app.PTWinnerRspModel;
import com.melderel.com.factory.presenter.BasePresenter;

import java.util.List;

import net.qiujuer.genius.kit.handler.Run;

public class PublicTestWinnerPresenter extends BasePresenter<PublicTestWinnerContract.View> implements
        PublicTestWinnerContract.Presenter, DataSource.Callback<List<PTWinnerRspModel>> {
    public PublicTestWinnerPresenter(PublicTestWinnerContract.View view) {
        super(view);
    }

    @Override
    public void getWinners(String id) {
        AppHelper.getPublicTestWinnerList(id, this);
    }

    @Override
    public void onDataLoaded(final List<PTWinnerRspModel> list) {
        // A null list returns early, so the view gets neither winners nor an error.
        if (list==null) return;
        final PublicTestWinnerContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(() -> view.winnersGet(list));
    }

    @Override
    public void onDataNotAvailable(final int errorCode) {
        final PublicTestWinnerContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(() -> view.showError(errorCode));
    }
}
