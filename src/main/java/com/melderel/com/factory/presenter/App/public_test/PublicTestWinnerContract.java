/*
 * Declares the winner screen's presenter and view. The presenter fetches the winners for an id,
 * and the view receives the list or, through the base view, an error.
 */
package com.melderel.com.factory.presenter.App.public_test;

import com.melderel.com.factory.model.api.app.PTWinnerRspModel;
import com.melderel.com.factory.presenter.BaseContract;

import java.util.List;

/**
 * 公测
 */
public interface PublicTestWinnerContract {
    interface Presenter extends BaseContract.Presenter {
        //外部获取Winner列表
        void getWinners(String id);

    }

    interface View extends BaseContract.View<Presenter> {
        //获取Winner列表
        void winnersGet(List<PTWinnerRspModel> list);

    }
}
