/*
 * Serves the detail screen by starting two independent requests for the same id. The detail
 * request uses this presenter as its callback, and the applicant-count request uses an anonymous
 * callback. Each result is posted to the view on the UI thread only if getView returns a view. The
 * code does not tie the two responses together or fix their order.
 */
package com.melderel.com.factory.presenter.App.public_test;

import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.AppHelper;
import com.melderel.com.factory.model.api.app.PTApplyUserModel;
import com.melderel.com.factory.model.api.app.PTDetailRspModel;
import com.melderel.com.factory.presenter.BasePresenter;

import net.qiujuer.genius.kit.handler.Run;

public class PublicTestDetailsPresenter extends BasePresenter<PublicTestDetailsContract.View> implements
        PublicTestDetailsContract.Presenter, DataSource.Callback<PTDetailRspModel> {
    public PublicTestDetailsPresenter(PublicTestDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getProductDetail(final String id) {
        AppHelper.getPublicTestDetail(id, this);
        // The count request has its own callback, so its result never passes through this
        // presenter's onDataLoaded or onDataNotAvailable.
        AppHelper.getPublicTestApplyUser(id, new DataSource.Callback<PTApplyUserModel>() {
            @Override
            public void onDataLoaded(final PTApplyUserModel model) {
                final PublicTestDetailsContract.View view = getView();
                if (view == null)
                    return;
                // Only the applicant number is passed on; the rest of the model goes unused.
                Run.onUiAsync(() -> view.notifyPTApplyUserNumber(model.getApplicantNumber()));
            }

            // A failed count request is ignored: the view gets no error, and
            // notifyPTApplyUserNumber is not called.
            @Override
            public void onDataNotAvailable(int errorCode) {

            }
        });
    }

    /**
     * Receives the result of the detail request from getProductDetail and forwards the item
     * without a null check, unlike the list presenters.
     */
    @Override
    public void onDataLoaded(final PTDetailRspModel item) {
        final PublicTestDetailsContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(() -> view.detailGet(item));
    }

    @Override
    public void onDataNotAvailable(final int errorCode) {
        final PublicTestDetailsContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(() -> view.showError(errorCode));
    }
}
