/*
 * Pairs a presenter that fetches one GPS sport record's details by integer id with a view that is
 * notified with the SportWithGPSDetailsRspModel response.
 */
package com.melderel.factory_band.presenter.sport;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.factory_band.model.api.SportWithGPSDetailsRspModel;

public interface BandSportWithGPSDetailsContract {

    interface Presenter extends BaseContract.Presenter {
        void getSportDetails(int id);
    }

    interface View extends BaseContract.View<BandSportWithGPSDetailsContract.Presenter> {

        void notifySportDetails(SportWithGPSDetailsRspModel sportWithGPSDetailsRspModel);
    }
}
