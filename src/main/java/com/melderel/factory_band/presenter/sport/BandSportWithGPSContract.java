/*
 * Pairs a GPS training presenter that can be asked to refresh with a recycler view that lists
 * SportWithGPSCard items.
 */
package com.melderel.factory_band.presenter.sport;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.factory_band.model.card.SportWithGPSCard;

public interface BandSportWithGPSContract {

    interface Presenter extends BaseContract.Presenter {

        void update();
    }

    interface View extends BaseContract.RecyclerView<Presenter, SportWithGPSCard> {

    }
}
