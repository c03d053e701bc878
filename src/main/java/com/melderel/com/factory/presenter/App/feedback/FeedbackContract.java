/*
 * Declares the feedback screen contract: the presenter validates and sends a feedback model, and
 * the view is told when sending succeeded.
 */
package com.melderel.com.factory.presenter.App.feedback;

import com.melderel.com.factory.model.api.app.FeedbackModel;
import com.melderel.com.factory.presenter.BaseContract;

public interface FeedbackContract {
    interface Presenter extends BaseContract.Presenter {
        //检验及发送反馈
        public void sendFeedback(FeedbackModel feedbackModel);
    }

    interface View extends BaseContract.View<Presenter> {
        //返回成功
        public void sendSuccess();
    }
}
