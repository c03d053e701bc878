/*
 * Checks a feedback model locally and, if it passes, sends it through AppHelper with this
 * presenter as the callback. Validation failures are shown as toasts and never reach the view,
 * while server success or failure goes to the view on the UI thread. The callback is raw-typed, so
 * any loaded payload is accepted and ignored.
 */
package com.melderel.com.factory.presenter.App.feedback;

import android.text.TextUtils;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.R;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.AppHelper;
import com.melderel.com.factory.model.api.app.FeedbackModel;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.util.util.RegexUtils;
import com.melderel.util.util.ToastUtils;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements
        FeedbackContract.Presenter, DataSource.Callback {
    public FeedbackPresenter(FeedbackContract.View view) {
        super(view);
    }
    @Override
    public void sendFeedback(FeedbackModel feedbackModel) {
        // The email is checked first, so a model with both a bad email and an empty subject
        // reports only the email error; feedbackModel must not be null.
        if (TextUtils.isEmpty(feedbackModel.getFbEmail()) ||
                !RegexUtils.isEmail(feedbackModel.getFbEmail())) {
            ToastUtils.showShort(
                    Factory.app().getString(R.string.error_email_format));
            return;
        } else if (TextUtils.isEmpty(feedbackModel.getFbSubject())) {
            ToastUtils.showShort(
                    Factory.app().getString(R.string.error_subject_is_empty));
            return;
        }
        // Reached only when the email is non-empty and matches the email pattern and the subject
        // is non-empty.
        AppHelper.feedback(feedbackModel, this);
    }
    @Override
    public void onDataLoaded(Object o) {
        final FeedbackContract.View view = getView();
        if (view == null) {
            return;
        }
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.sendSuccess();
            }
        });
    }
    @Override
    public void onDataNotAvailable(final int strRes) {
        final FeedbackContract.View view = getView();
        if (view == null) {
            return;
        }
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.showError(strRes);
            }
        });
    }
}
