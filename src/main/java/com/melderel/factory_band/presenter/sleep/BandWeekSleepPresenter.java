/*
 * Loads a week's sleep records for the bound device, builds a SleepCard from each valid one and
 * posts the list to the view on the UI thread. requestData starts a background week search for the
 * stored date. The week repository made from that date feeds the base presenter.
 */
package com.melderel.factory_band.presenter.sleep;

import android.text.TextUtils;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.presenter.BaseViewSourcePresenter;
import com.melderel.factory_band.data.helper.BandW20SleepHelper;
import com.melderel.factory_band.data.sleep.BandSleepDataSource;
import com.melderel.factory_band.data.sleep.BandWeekSleepRepository;
import com.melderel.factory_band.model.card.SleepCard;
import com.melderel.factory_band.model.db.W20SleepInfo;

import java.util.ArrayList;
import java.util.List;

import net.qiujuer.genius.kit.handler.Run;

public class BandWeekSleepPresenter extends BaseViewSourcePresenter<W20SleepInfo, BandSleepDataSource,
        BandSleepContract.View> implements BandSleepContract.Presenter {

    String date;

    public BandWeekSleepPresenter(BandSleepContract.View view, String date) {
        super(new BandWeekSleepRepository(date), view);
        this.date = date;
    }

    @Override
    protected void requestData() {
        // The device address is read inside the background task when it runs, not when requestData
        // is called.
        Factory.runOnAsync(() -> BandW20SleepHelper.searchFromWeek(Factory.app().getAddress(), date));
    }

    @Override
    public void onDataLoaded(List<W20SleepInfo> sleepInfos) {
        super.onDataLoaded(sleepInfos);

        // Null or empty input returns early, so the view receives no update.
        if (sleepInfos == null || sleepInfos.size() == 0) {
            return;
        }


        BandSleepContract.View view = getView();
        final List<SleepCard> cards = new ArrayList<>();

        for (W20SleepInfo sleepInfo : sleepInfos) {

            // Entries lacking a user id or device MAC are skipped. If every entry is skipped, an
            // empty list still reaches the view.
            if (sleepInfo == null || TextUtils.isEmpty(sleepInfo.getUserId()) ||
                    TextUtils.isEmpty(sleepInfo.getDeviceMac())) continue;

            cards.add(sleepInfo.build());
        }

        Run.onUiAsync(() -> {
            view.notifySleepUpdate(cards);
        });
    }
}
