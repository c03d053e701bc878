/*
 * Defines the banner-list screen contract: the presenter adds nothing beyond start and destroy,
 * and the view receives the loaded banner models.
 */
package com.melderel.com.factory.presenter.App.banner;

import com.melderel.com.factory.model.api.app.MainBannerRspModel;
import com.melderel.com.factory.presenter.BaseContract;

import java.util.List;

public interface MainBannerContract {
    public interface View extends BaseContract.View<Presenter>{
        /**
         * 返回广告页
         */
        public void listGetSuccess(List<MainBannerRspModel> dataList);
    }
    public interface Presenter extends BaseContract.Presenter{
    }
}
