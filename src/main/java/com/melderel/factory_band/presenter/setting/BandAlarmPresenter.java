/*
 * Shows one type of band alarm as cards in a recycler list. The repository built from the type
 * feeds onDataLoaded, which turns each alarm row into a card and diffs the new cards against the
 * adapter's current items before refreshing. requestData asks the band helper to fetch alarms of
 * the same type for the app's current device address.
 */
package com.melderel.factory_band.presenter.setting;

import androidx.recyclerview.widget.DiffUtil;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.presenter.BaseSourcePresenter;
import com.melderel.com.factory.utils.DiffUiDataCallback;
import com.melderel.factory_band.data.helper.BandHelper;
import com.melderel.factory_band.data.setting.AlarmDataSource;
import com.melderel.factory_band.data.setting.AlarmRepository;
import com.melderel.factory_band.model.card.AlarmCard;
import com.melderel.factory_band.model.db.AlarmInfo;

import java.util.ArrayList;
import java.util.List;

public class BandAlarmPresenter
        extends BaseSourcePresenter<AlarmInfo, AlarmCard, AlarmDataSource, BandAlarmContract.View>
        implements BandAlarmContract.Presenter {
    /**
     * Alarm type given to both the repository and each fetch, so the request and the loaded data
     * cover the same category.
     */
    int type;
    public BandAlarmPresenter(BandAlarmContract.View view, int type) {
        super(new AlarmRepository(type), view);
        this.type = type;
    }

    @Override
    protected void requestData() {
        BandHelper.getBandAlarm(Factory.app().getAddress(), type);
    }

    @Override
    public void onDataLoaded(List<AlarmInfo> alarmInfos) {
        super.onDataLoaded(alarmInfos);
        // A null or empty result skips the refresh, so cards already in the adapter stay shown.
        if (alarmInfos != null && alarmInfos.size() != 0) {
            final List<AlarmCard> cards = new ArrayList<>();
            for (AlarmInfo info : alarmInfos) {
                cards.add(info.build());
            }

            BandAlarmContract.View view = getView();
            if (view == null) {
                return;
            }

            List<AlarmCard> oldData = view.getRecyclerAdapter().getItems();
            DiffUiDataCallback<AlarmCard> callback = new DiffUiDataCallback<>(oldData, cards);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback, true);
            refreshData(diffResult, cards);
        }
    }
}
