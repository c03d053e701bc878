/*
 * Drives the question screen. Loading the questions by id uses this presenter as the callback,
 * while submitting an answer uses a separate anonymous callback. Before any submission the
 * answer's email is checked locally, and the request is only sent if the check passes. Every
 * outcome is posted to the view on the UI thread only while getView returns a view.
 */
package com.melderel.com.factory.presenter.App.public_test;

import com.melderel.com.factory.R;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.AppHelper;
import com.melderel.com.factory.model.api.app.PublicTestAnswerModel;
import com.melderel.com.factory.model.api.app.PublicTestQuestionRspModel;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.util.util.RegexUtils;
import com.melderel.util.util.ToastUtils;

import net.qiujuer.genius.kit.handler.Run;

public class PublicTestQuestionPresenter extends BasePresenter<PublicTestQuestionContract.View> implements
        PublicTestQuestionContract.Presenter, DataSource.Callback<PublicTestQuestionRspModel> {
    public PublicTestQuestionPresenter(PublicTestQuestionContract.View view) {
        super(view);
    }
    @Override
    public void getQuestionList(String id) {
        AppHelper.getPublicTestQuestionList(id,this);
    }

    @Override
    public void submitAnswer(PublicTestAnswerModel answer) {
        // A malformed email stops the submission before any request: the user sees a short toast,
        // and the view gets no error call.
        if (!RegexUtils.isEmail(answer.getPtEmail())){
            ToastUtils.showShort(R.string.error_email_format);
            return;
        }
        // The raw callback type makes the loaded value an Object, which is ignored; only success
        // or failure matters here.
        AppHelper.submitAnswer(answer, new DataSource.Callback() {
            @Override
            public void onDataNotAvailable(final int errorCode) {
                final PublicTestQuestionContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(() -> view.showError(errorCode));
            }

            @Override
            public void onDataLoaded(Object o) {
                final PublicTestQuestionContract.View view = getView();
                if (view == null)
                    return;
                // The view is told only that the submission succeeded, without any data from the
                // response.
                Run.onUiAsync(view::submitSuccess);
            }
        });
    }

    /**
     * Receives the question list loaded by getQuestionList; a null response is dropped without
     * telling the view.
     */
    @Override
    public void onDataLoaded(final PublicTestQuestionRspModel list) {
        if (list==null) return;
        final PublicTestQuestionContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(() -> view.productListGetSuccess(list));
    }

    @Override
    public void onDataNotAvailable(final int errorCode) {
        final PublicTestQuestionContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(() -> view.showError(errorCode));
    }


}
