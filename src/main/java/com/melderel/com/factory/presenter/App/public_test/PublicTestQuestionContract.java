/*
 * Declares the question screen's presenter and view. Questions are loaded by id, answers are
 * submitted, and the view is told when the list loads or the submission succeeds.
 */
package com.melderel.com.factory.presenter.App.public_test;

import com.melderel.com.factory.model.api.app.PublicTestAnswerModel;
import com.melderel.com.factory.model.api.app.PublicTestQuestionRspModel;
import com.melderel.com.factory.presenter.BaseContract;

/**
 * 公测
 */
public interface PublicTestQuestionContract {
    interface Presenter extends BaseContract.Presenter {
        //外部获取列表
        void getQuestionList(String id);
        void submitAnswer(PublicTestAnswerModel answer);
    }

    interface View extends BaseContract.View<Presenter> {
        //获取列表
        void productListGetSuccess(PublicTestQuestionRspModel list);
        /**
         * Called only after the server accepts an answer. An email failing the local check never
         * reaches this point.
         */
        void submitSuccess();
    }
}
