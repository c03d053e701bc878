/*
 * Fetches the details of one GPS sport record from the server and hands them to the view:
 * getSportDetails sends the request, and the RspCallback wrapper reports back through onDataLoaded
 * or onDataNotAvailable, which both post to the UI thread.
 */
package com.melderel.factory_band.presenter.sport;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.BaseResponse;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.factory_band.model.api.SportWithGPSDetailsRspModel;
import com.melderel.factory_band.net.Network;

import net.qiujuer.genius.kit.handler.Run;

/**
 * Loads one GPS sport record of the current device from the server.
 */
public class BandSportWithGPSDetailsPresenter extends BasePresenter<BandSportWithGPSDetailsContract.View>
        implements BandSportWithGPSDetailsContract.Presenter, DataSource.Callback<SportWithGPSDetailsRspModel> {

    public BandSportWithGPSDetailsPresenter(BandSportWithGPSDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getSportDetails(int id) {
        start();
        // The request carries the address Factory.app() returns and the record id; the reply comes
        // back to this presenter as the DataSource callback.
        Network.remoteBand().getW10SportWithGPSDetails(Factory.app().getAddress(), id)
                .enqueue(new BaseResponse.RspCallback<>(this));
    }

    @Override
    public void onDataLoaded(SportWithGPSDetailsRspModel model) {
        final BandSportWithGPSDetailsContract.View view = getView();
        // The view may be detached by the time the reply arrives; then the result is dropped.
        if (view == null) {
            return;
        }
        Run.onUiAsync(() -> view.notifySportDetails(model));
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        final BandSportWithGPSDetailsContract.View view = getView();
        if (view == null) {
            return;
        }
        Run.onUiAsync(() -> view.showError(strRes));
    }
}
