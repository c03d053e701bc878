/*
 * Shows one day's heart-rate readings: the repository built for the given date supplies stored
 * rows, and requestData asks BandW20HeartHelper, in an async task, to search that date on the
 * current device. Each loaded list is filtered and turned into cards for the view.
 */
package com.melderel.factory_band.presenter.heart;

import android.text.TextUtils;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.presenter.BaseViewSourcePresenter;
import com.melderel.factory_band.data.heart.BandDayHeartDataSource;
import com.melderel.factory_band.data.heart.BandDayHeartRepository;
import com.melderel.factory_band.data.helper.BandW20HeartHelper;
import com.melderel.factory_band.model.card.HeartCard;
import com.melderel.factory_band.model.db.HeartInfo;

import java.util.ArrayList;
import java.util.List;

import net.qiujuer.genius.kit.handler.Run;

public class BandDayHeartPresenter extends BaseViewSourcePresenter<HeartInfo,BandDayHeartDataSource, BandHeartContract.View> implements BandHeartContract.Presenter {

    /**
     * The day string given to the constructor, used for both the repository and the search.
     */
    private String date = "";

    public BandDayHeartPresenter(BandHeartContract.View mView,String date) {
        super(new BandDayHeartRepository(date), mView);
        this.date = date;
    }

    @Override
    protected void requestData() {
        // With no saved device address, no search is started.
        if(!TextUtils.isEmpty(Factory.app().getAddress())){
            //拉取数据
            Factory.runOnAsync(()->{
                BandW20HeartHelper.search(Factory.app().getAddress(),date);
            });
        }
    }

    @Override
    public void onDataLoaded(List<HeartInfo> heartInfos) {
        super.onDataLoaded(heartInfos);
        // A null or empty list sends nothing to the view.
        if(heartInfos != null && heartInfos.size() != 0){
            final BandHeartContract.View view = getView();
            List<HeartCard> heartCardList = new ArrayList<>();
            for (HeartInfo heartInfo : heartInfos) {
                // Rows missing a user ID or device MAC are dropped; if every row is dropped, the
                // view still receives an empty list.
                if(heartInfo == null || TextUtils.isEmpty(heartInfo.getUserId()) || TextUtils.isEmpty(heartInfo.getDeviceMac())){
                    continue;
                }
                heartCardList.add(heartInfo.build());
            }
            Run.onUiAsync(()->view.notifyHeartUpdate(heartCardList));
        }
    }
}
