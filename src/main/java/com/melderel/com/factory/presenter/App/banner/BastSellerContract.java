/*
 * Pairs a view that receives a list of hot-sale models with a presenter that requests them by an
 * integer type; BaseSellerPresenter implements the presenter side.
 */
package com.melderel.com.factory.presenter.App.banner;

import com.melderel.com.factory.model.api.app.BaseSellerRspModel;
import com.melderel.com.factory.presenter.BaseContract;

import java.util.List;

public interface BastSellerContract{

    interface  View extends BaseContract.View<BastSellerContract.Presenter>{
        /**
         * 返回热销产品
         */
        public void hotSaleGetSuccess(List<BaseSellerRspModel> dataList);
    }
    interface  Presenter extends BaseContract.Presenter{
        /**
         * 获取热销产品
         */
        public void getHotSale(int type);

    }
}
