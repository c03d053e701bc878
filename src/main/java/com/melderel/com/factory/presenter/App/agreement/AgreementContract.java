/*
 * Declares the view and presenter pair for fetching an agreement link: the presenter takes an
 * integer type and the view receives the resulting URL string.
 */
package com.melderel.com.factory.presenter.App.agreement;

import com.melderel.com.factory.presenter.BaseContract;

public interface AgreementContract {
    interface View extends BaseContract.View<Presenter> {

        //返回成功
        public void urlGet(String url);
    }

    interface Presenter extends BaseContract.Presenter {

        //获取协议链接
        public void getAgreement(int type);
    }
}
