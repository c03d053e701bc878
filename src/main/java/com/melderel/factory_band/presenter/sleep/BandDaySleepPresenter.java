/*
 * Loads one day's sleep records for the bound device, turns each valid record into a SleepCard and
 * posts the list to the view on the UI thread. When the cards fall on today, it also sums their
 * durations and dispatches the total as a CurrentInfo through BandDispatcher. requestData only
 * starts a background search for the stored date. The day repository built from that same date is
 * the base presenter's data source.
 */
package com.melderel.factory_band.presenter.sleep;

import android.text.TextUtils;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.persistence.Account;
import com.melderel.com.factory.presenter.BaseViewSourcePresenter;
import com.melderel.factory_band.data.BandDispatcher;
import com.melderel.factory_band.data.helper.BandW20SleepHelper;
import com.melderel.factory_band.data.sleep.BandDaySleepRepository;
import com.melderel.factory_band.data.sleep.BandSleepDataSource;
import com.melderel.factory_band.model.card.SleepCard;
import com.melderel.factory_band.model.db.CurrentInfo;
import com.melderel.factory_band.model.db.W20SleepInfo;
import com.melderel.util.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.qiujuer.genius.kit.handler.Run;

public class BandDaySleepPresenter extends BaseViewSourcePresenter<W20SleepInfo, BandSleepDataSource,
        BandSleepContract.View> implements BandSleepContract.Presenter {

    private String date;

    public BandDaySleepPresenter(BandSleepContract.View view, String date) {
        super(new BandDaySleepRepository(date), view);
        this.date = date;
    }

    @Override
    protected void requestData() {
        // No search is started when the app has no device address.
        if (TextUtils.isEmpty(Factory.app().getAddress())) return;

        Factory.runOnAsync(() -> BandW20SleepHelper.search(Factory.app().getAddress(), date));
    }

    @Override
    public void onDataLoaded(List<W20SleepInfo> sportInfos) {
        super.onDataLoaded(sportInfos);

        // Null or empty input returns before the view is read, so nothing is shown or dispatched.
        if (sportInfos == null || sportInfos.size() == 0) {
            return;
        }


        BandSleepContract.View view = getView();

        final List<SleepCard> cards = new ArrayList<>();

        for (W20SleepInfo sleepInfo : sportInfos) {
            // Records without a user id or device MAC are skipped, so an empty list can still
            // reach the view.
            if (sleepInfo == null || TextUtils.isEmpty(sleepInfo.getUserId()) ||
                    TextUtils.isEmpty(sleepInfo.getDeviceMac())) continue;

            cards.add(sleepInfo.build());
        }

        Run.onUiAsync(() -> {
            view.notifySleepUpdate(cards);
        });

        saveCurrent(cards);
    }

    private void saveCurrent(List<SleepCard> cards) {

        // An empty list dispatches nothing, which also keeps the get(0) and last-index reads below
        // in range.
        if (cards.size() == 0) return;

        int sleepSum = 0;

        for (SleepCard card : cards) {
            // Durations are added as they come. For example, cards spanning 1000 to 4000 and 5000
            // to 6000 give 4000.
            sleepSum += card.getTimeEnd() - card.getTimeStart();
        }

        // Only today's sleep is dispatched as the current value
        if (Objects.equals(cards.get(0).getDate(), TimeUtils.millis2String(TimeUtils.getNowMills(), "yy-MM-dd"))) {

            CurrentInfo currentInfo = new CurrentInfo();
            currentInfo.setType(7);
            // The user id comes from the signed-in account, while the MAC is the first card's and
            // the create date is the last card's end time.
            currentInfo.setUserId(Account.getUserId());
            currentInfo.setDeviceMac(cards.get(0).getDeviceMac());
            currentInfo.setValue1(sleepSum);
            currentInfo.setCreateDate(cards.get(cards.size() - 1).getTimeEnd());
            BandDispatcher.instance().dispatch(currentInfo);
        }
    }
}
