/*
 * Shows the band's clock dials and lets the user pick one. start fetches the full dial list
 * through the band helper with this presenter as callback. Once the list arrives it is posted to
 * the view, and only then is the current dial queried; that answer comes back as a
 * W20_CLOCK_DIAL_GET event on the default EventBus, handled on a background thread. The
 * constructor registers with the EventBus and destroy unregisters, so events keep arriving until
 * destroy is called.
 */
package com.melderel.factory_band.presenter.setting;

import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.factory_band.data.helper.BandHelper;
import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;
import com.melderel.factory_band.model.api.BandClockDialRspModel;

import java.util.List;

import net.qiujuer.genius.kit.handler.Run;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BandClockDialPresenter extends BasePresenter<BandClockDialContract.View>
        implements BandClockDialContract.Presenter, DataSource.Callback<List<BandClockDialRspModel>> {

    public BandClockDialPresenter(BandClockDialContract.View view) {
        super(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void start() {
        super.start();
        BandHelper.getAllClockDial(this);
    }

    @Override
    public void onDataLoaded(List<BandClockDialRspModel> bandClockDialRspModels) {
        final BandClockDialContract.View view = getView();
        if (view == null) {
            return;
        }
        Run.onUiAsync(() -> view.allClockDialGet(bandClockDialRspModels));
        // The current dial is queried only after the list has loaded, and only when a view is
        // attached; the reply arrives later through onMessageGet.
        ZhiFeiHelper.getClockDial();
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        final BandClockDialContract.View view = getView();
        if (view == null) {
            return;
        }
        Run.onUiAsync(() -> view.showError(strRes));
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageGet(MessageEvent messageEvent) {
        switch (messageEvent.getMessageId()) {
            case W20_CLOCK_DIAL_GET:
                // The extra must box an Integer, which is unboxed to the position of the dial now
                // set on the band.
                final int currentClockDial = (int) messageEvent.getExtra();
                final BandClockDialContract.View view = getView();
                if (view == null) {
                    return;
                }
                Run.onUiAsync(() -> view.currentClockDial(currentClockDial));
                break;
            default:
                break;
        }
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        super.destroy();
    }

    @Override
    public void chooseClockDial(int position) {
        ZhiFeiHelper.setClockDial(position);
    }
}
