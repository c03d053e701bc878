/*
 * Loads W20 heart-rate history through BandW20HeartHelper and acts as the callback for that
 * request. start, and each W20_HEART_HISTORY_GET bus message, fetch page 1 for the current device
 * address. A loaded page goes to the view, ZhiFeiHelper.getHeartHistory is then called, and the
 * page's first record is republished through BandDispatcher as current data. The presenter
 * registers on the EventBus in its constructor and must be destroyed to unregister.
 */
package com.melderel.factory_band.presenter.heart;

import com.melderel.com.common.Common;
import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.model.api.PageRspModel;
import com.melderel.com.factory.persistence.Account;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.factory_band.data.BandDispatcher;
import com.melderel.factory_band.data.helper.BandW20HeartHelper;
import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;
import com.melderel.factory_band.model.api.W20HeartHistoryRspModel;
import com.melderel.factory_band.model.db.CurrentInfo;

import net.qiujuer.genius.kit.handler.Run;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BandHeartHistoryPresenter extends BasePresenter<BandHeartHistoryContract.View> implements BandHeartHistoryContract.Presenter, DataSource.Callback<PageRspModel<W20HeartHistoryRspModel>> {

    public BandHeartHistoryPresenter(BandHeartHistoryContract.View mView) {
        super(mView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void start() {
        super.start();
        //获取完整历史信息
        getHistory(1);
    }

    @Override
    public void onDataLoaded(PageRspModel<W20HeartHistoryRspModel> modelPageRspModel) {

        final BandHeartHistoryContract.View view = getView();
        if (view == null) {
            return;
        }
        // The view receives the page's list even when it is empty or null.
        Run.onUiAsync(() -> view.onDataGet(modelPageRspModel.getListData()));

        // Called on every successful load, before the empty check, so it runs even when the page
        // is empty.
        ZhiFeiHelper.getHeartHistory();
        if(modelPageRspModel.getListData() == null || modelPageRspModel.getListData().size() == 0){
            return;
        }
        // Publish the latest heart rate value as current data
        CurrentInfo currentInfo = new CurrentInfo();
        // Index 0 is taken as the latest reading, so this relies on the page being ordered newest
        // first.
        currentInfo.setType(6);
        currentInfo.setValue1(modelPageRspModel.getListData().get(0).getHrValue());
        currentInfo.setCreateDate(modelPageRspModel.getListData().get(0).getTimeIndex());
        currentInfo.setUserId(Account.getUserId());
        currentInfo.setDeviceMac(Factory.app().getAddress());
        BandDispatcher.instance().dispatch(currentInfo);
    }

    @Override
    public void onDataNotAvailable(final int strRes) {
        final BandHeartHistoryContract.View view = getView();
        if (view == null) {
            return;
        }
        Run.onUiAsync(() -> view.showError(strRes));
    }

    @Override
    public void getHistory(int page) {
        // Every call uses the current app address; the page number the view passes goes through
        // unchanged.
        BandW20HeartHelper.getHeartHistory(Factory.app().getAddress(), page,500,this);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageGet(MessageEvent messageEvent){
        // Any other message ID is ignored.
        if(messageEvent.getMessageId() == Common.MessageID.W20_HEART_HISTORY_GET){
            getHistory(1);
        }
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        super.destroy();
    }
}
