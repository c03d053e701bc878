/*
 * Sends one edited alarm to the band and reports the outcome to the view on the UI thread.
 * updateAlarm copies the card's fields into a request model kept in a field and passes this
 * presenter as the callback. On success onDataLoaded reuses that model's address and type to
 * re-fetch the alarm list, then tells the view. updateAlarm must run before either callback fires,
 * since onDataLoaded reads the stored model.
 */
package com.melderel.factory_band.presenter.setting;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.factory_band.data.helper.BandHelper;
import com.melderel.factory_band.model.api.AlarmModel;
import com.melderel.factory_band.model.card.AlarmCard;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

public class BandAlarmUpdatePresenter extends BasePresenter<BandAlarmUpdateContract.View>
        implements BandAlarmUpdateContract.Presenter, DataSource.Callback {
    /**
     * Last request sent, read back by onDataLoaded; a second updateAlarm before the first reply
     * replaces it.
     */
    private AlarmModel model;

    public BandAlarmUpdatePresenter(BandAlarmUpdateContract.View view) {
        super(view);
    }


    @Override
    public void updateAlarm(AlarmCard card, int type) {
        model = new AlarmModel();
        model.setDeviceMac(Factory.app().getAddress());
        model.setAlarmType(type);
        model.setAlarmId(card.getAlarmPosition());
        model.setAlarmGroupId(card.getClockGroup());
        model.setAlarmHour(card.getClockHour());
        model.setAlarmMin(card.getClockMin());
        model.setAlarmCycle(card.getClockPeriod());

        BandHelper.updateBandAlarm(model, this);
    }

    @Override
    public void onDataNotAvailable(final int strRes) {
        final BandAlarmUpdateContract.View view = getView();
        // The view call is posted to the UI thread; the view captured beforehand can be null,
        // hence the check inside.
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                if (view != null)
                    view.updateFail(strRes);
            }
        });
    }

    @Override
    public void onDataLoaded(Object o) {
        final BandAlarmUpdateContract.View view = getView();
        BandHelper.getBandAlarm(model.getDeviceMac(), model.getAlarmType());
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                if (view != null)
                    view.updateSuccess();
            }
        });
    }
}
