/*
 * Shows one week's heart-rate summaries: the week repository built for the given date supplies
 * stored rows, and requestData asks BandW20HeartHelper, in an async task, to search that week on
 * the current device. Loaded rows are filtered and built into cards for the view. The flow matches
 * the month presenter except for the repository and the search call.
 */
package com.melderel.factory_band.presenter.heart;

import android.text.TextUtils;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.presenter.BaseViewSourcePresenter;
import com.melderel.factory_band.data.heart.BandWeekAndMonthHeartDataSource;
import com.melderel.factory_band.data.heart.BandWeekHeartRepository;
import com.melderel.factory_band.data.helper.BandW20HeartHelper;
import com.melderel.factory_band.model.card.HeartCard;
import com.melderel.factory_band.model.db.HeartMonthOrWeekInfo;

import java.util.ArrayList;
import java.util.List;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

public class BandWeekHeartPresenter extends BaseViewSourcePresenter<HeartMonthOrWeekInfo, BandWeekAndMonthHeartDataSource, BandHeartContract.View> implements BandHeartContract.Presenter {

    /**
     * The date string passed to both the repository and searchFromWeek.
     */
    private String date = "";

    public BandWeekHeartPresenter(BandHeartContract.View mView,String date) {
        super(new BandWeekHeartRepository(date), mView);
        this.date = date;
    }

    @Override
    protected void requestData() {
        // With no saved device address, no search is started.
        if(!TextUtils.isEmpty(Factory.app().getAddress())){
            //拉取数据
            Factory.runOnAsync(()->{
                BandW20HeartHelper.searchFromWeek(Factory.app().getAddress(),date);
            });
        }
    }

    @Override
    public void onDataLoaded(List<HeartMonthOrWeekInfo> heartInfos) {
        super.onDataLoaded(heartInfos);
        // A null or empty list sends nothing to the view.
        if(heartInfos != null && heartInfos.size() != 0){
            final BandHeartContract.View view = getView();
            List<HeartCard> heartCardList = new ArrayList<>();
            for (HeartMonthOrWeekInfo heartInfo : heartInfos) {
                // Rows without a user ID or device MAC are skipped, so the view can still receive
                // an empty list.
                if(heartInfo == null || TextUtils.isEmpty(heartInfo.getUserId()) || TextUtils.isEmpty(heartInfo.getDeviceMac())){
                    continue;
                }
                heartCardList.add(heartInfo.build());
            }
            Run.onUiAsync(new Action() {
                @Override
                public void call() {
                    view.notifyHeartUpdate(heartCardList);
                }
            });
        }
    }
}
