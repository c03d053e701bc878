/*
 * Requests an agreement link by type through AppHelper, with itself as the callback. It forwards
 * either the URL or an error string resource to the view on the UI thread.
 */
package com.melderel.com.factory.presenter.App.agreement;

import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.AppHelper;
import com.melderel.com.factory.presenter.BasePresenter;

import net.qiujuer.genius.kit.handler.Run;

public class AgreementPresenter extends BasePresenter<AgreementContract.View> implements
        AgreementContract.Presenter, DataSource.Callback<String> {
    public AgreementPresenter(AgreementContract.View view) {
        super(view);
    }
    @Override
    public void getAgreement(int type) {
        // The base start runs first so the view shows its loading state before the request goes
        // out.
        start();
        AppHelper.getAgreement(type, this);
    }
    @Override
    public void onDataLoaded(final String url) {
        final AgreementContract.View view = getView();
        // The view is null after destroy, so a result that arrives late is dropped.
        if (view == null) {
            return;
        }
        Run.onUiAsync(() -> view.urlGet(url));
    }

    @Override
    public void onDataNotAvailable(final int strRes) {
        final AgreementContract.View view = getView();
        if (view == null) {
            return;
        }
        Run.onUiAsync(() -> view.showError(strRes));
    }
}
