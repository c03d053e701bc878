/*
 * Loads a month of walk records for the band at the app's address and shows them as cards. The
 * base presenter gets a month repository for the date, requestData runs the month search off the
 * UI thread, and onDataLoaded builds WalkCards from the usable rows and posts them to the view on
 * the UI thread.
 */
package com.melderel.factory_band.presenter.sport.walk;

import android.text.TextUtils;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.presenter.BaseViewSourcePresenter;
import com.melderel.factory_band.data.helper.BandW20SportHelper;
import com.melderel.factory_band.data.sport.walk.BandMonthWalkRepository;
import com.melderel.factory_band.data.sport.walk.BandWalkDataSource;
import com.melderel.factory_band.model.card.WalkCard;
import com.melderel.factory_band.model.db.W20WalkInfo;

import java.util.ArrayList;
import java.util.List;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

public class BandMonthWalkPresenter extends BaseViewSourcePresenter<W20WalkInfo, BandWalkDataSource,
        BandWalkContract.View> implements BandWalkContract.Presenter {
    String date;
    public BandMonthWalkPresenter(BandWalkContract.View mView,String date) {
        super(new BandMonthWalkRepository(date), mView);
        this.date=date;
    }

    @Override
    protected void requestData() {
        // The search's return value is ignored here.
        Factory.runOnAsync(() -> BandW20SportHelper.searchWalkForMonth(Factory.app().getAddress(), date));
    }

    @Override
    public void onDataLoaded(List<W20WalkInfo> walkInfos) {
        super.onDataLoaded(walkInfos);
        // A null or empty result leaves the view untouched.
        if(walkInfos==null||walkInfos.size()==0) return;
        BandWalkContract.View view = getView();
        List<WalkCard> cards = new ArrayList<>();
        for (W20WalkInfo walkInfo : walkInfos) {
            // Rows with no user id or MAC are dropped, so a list whose rows are all dropped still
            // reaches the view as an empty list.
            if(walkInfo==null||TextUtils.isEmpty(walkInfo.getUserId())||TextUtils.isEmpty(walkInfo.getDeviceMac())) continue;
            cards.add(walkInfo.build());
        }
        // The view was fetched before posting, so the cards go to the view present when the data
        // loaded.
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.notifyStepUpdate(cards);
            }
        });
    }
}
