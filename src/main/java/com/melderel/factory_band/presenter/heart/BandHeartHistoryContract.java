/*
 * Contract for the heart history screen: the presenter fetches one page of W20 history, and the
 * view receives that page's records.
 */
package com.melderel.factory_band.presenter.heart;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.factory_band.model.api.W20HeartHistoryRspModel;

import java.util.List;

public interface BandHeartHistoryContract {
    interface Presenter extends BaseContract.Presenter{
        void getHistory(int page);
    }

    interface View extends BaseContract.View<Presenter>{
        void onDataGet(List<W20HeartHistoryRspModel> rspModelList);
    }
}
