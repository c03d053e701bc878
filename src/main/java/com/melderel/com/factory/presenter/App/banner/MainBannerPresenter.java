/*
 * Loads the main banner list when started and delivers it to the view on the UI thread, or an
 * error string resource if loading fails. The request is only issued from start(), so the view
 * must call start to trigger it, and every result is dropped once destroy has cleared the view.
 */
package com.melderel.com.factory.presenter.App.banner;

import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.AppHelper;
import com.melderel.com.factory.model.api.app.MainBannerRspModel;
import com.melderel.com.factory.presenter.BasePresenter;

import java.util.List;

import net.qiujuer.genius.kit.handler.Run;

public class MainBannerPresenter extends BasePresenter<com.melderel.com.factory.presenter.App.banner.MainBannerContract.View> implements
        MainBannerContract.Presenter, DataSource.Callback<List<MainBannerRspModel>> {
    public MainBannerPresenter(MainBannerContract.View view) {
        super(view);
    }
    @Override
    public void start() {
         // super.start() runs first so showLoading fires before the request is made.
         super.start();
        AppHelper.getMainBannerList(this);
    }

    @Override
    public void onDataLoaded(final List<MainBannerRspModel> dataList) {
        // A null list is discarded silently, with no error shown.
        if(dataList==null){
            return;
        }
        final MainBannerContract.View view = getView();
        if (view == null) {
            return;
        }
        Run.onUiAsync(() -> view.listGetSuccess(dataList));
    }

    @Override
    public void onDataNotAvailable(final int strRes) {
        final MainBannerContract.View view = getView();
        if (view == null) {
            return;
        }
        Run.onUiAsync(() -> view.showError(strRes));
    }
}
