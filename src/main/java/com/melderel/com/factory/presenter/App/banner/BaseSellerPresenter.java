/*
 * Loads the hot-sale list for a given type through AppHelper, with this presenter as the callback.
 * It hands the list, or an error string resource, to the view on the UI thread, and drops any
 * result that arrives after destroy has cleared the view.
 */
package com.melderel.com.factory.presenter.App.banner;

import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.AppHelper;
import com.melderel.com.factory.model.api.app.BaseSellerRspModel;
import com.melderel.com.factory.presenter.BasePresenter;

import java.util.List;

import net.qiujuer.genius.kit.handler.Run;

public class BaseSellerPresenter extends BasePresenter<BastSellerContract.View> implements
        BastSellerContract.Presenter, DataSource.Callback<List<BaseSellerRspModel>> {

    public BaseSellerPresenter(BastSellerContract.View view) {
        super(view);
    }
    @Override
    public void getHotSale(int type) {
        // Unlike getAgreement, this does not call start(), so showLoading is not triggered here.
        AppHelper.getHotSaleList(type,this);
    }
    @Override
    public void onDataLoaded(final List<BaseSellerRspModel> dataList) {
        // A null list is ignored, and the view gets neither a success nor an error call.
        if(dataList==null){
            return;
        }
        final BastSellerContract.View view = getView();

        if (view == null) {
            return;
        }
        Run.onUiAsync(() -> view.hotSaleGetSuccess(dataList));
    }

    @Override
    public void onDataNotAvailable(final int strRes) {
        final BastSellerContract.View view = getView();
        if (view == null) {
            return;
        }
        Run.onUiAsync(() -> view.showError(strRes));
    }
}
