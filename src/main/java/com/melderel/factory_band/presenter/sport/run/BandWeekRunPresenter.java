/*
 * Loads a week's run records for the bound device, turns each valid W20RunInfo into a RunCard and
 * posts the list to the view on the UI thread. requestData starts a background week search for the
 * stored date. The week repository built from that date is the base presenter's source.
 */
package com.melderel.factory_band.presenter.sport.run;

import android.text.TextUtils;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.presenter.BaseViewSourcePresenter;
import com.melderel.factory_band.data.helper.BandW20SportHelper;
import com.melderel.factory_band.data.sport.run.BandRunDataSource;
import com.melderel.factory_band.data.sport.run.BandWeekRunRepository;
import com.melderel.factory_band.model.card.RunCard;
import com.melderel.factory_band.model.db.W20RunInfo;

import java.util.ArrayList;
import java.util.List;

import net.qiujuer.genius.kit.handler.Run;

public class BandWeekRunPresenter extends BaseViewSourcePresenter<W20RunInfo, BandRunDataSource,
        BandRunContract.View> implements BandRunContract.Presenter {

    String date;

    public BandWeekRunPresenter(BandRunContract.View view, String date) {
        super(new BandWeekRunRepository(date), view);
        this.date = date;
    }

    @Override
    protected void requestData() {
        Factory.runOnAsync(() -> BandW20SportHelper.searchRunForWeek(Factory.app().getAddress(), date));
    }

    @Override
    public void onDataLoaded(List<W20RunInfo> runInfos) {
        super.onDataLoaded(runInfos);

        // Null or empty input returns early, so the view is not notified.
        if (runInfos == null || runInfos.size() == 0){
            return;
        }


        BandRunContract.View view = getView();
        final List<RunCard> cards = new ArrayList<>();
        for (W20RunInfo runInfo : runInfos) {

            // Entries lacking a user id or device MAC are skipped. If every entry is skipped, an
            // empty list is still posted to the view.
            if (runInfo == null || TextUtils.isEmpty(runInfo.getUserId()) ||
                    TextUtils.isEmpty(runInfo.getDeviceMac())) continue;

            cards.add(runInfo.build());
        }

        Run.onUiAsync(() -> {
            view.notifyStepUpdate(cards);
        });
    }
}
