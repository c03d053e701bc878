/*
 * Pairs the sleep presenters with a view that receives the built SleepCard list through a single
 * callback method.
 */
package com.melderel.factory_band.presenter.sleep;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.factory_band.model.card.SleepCard;

import java.util.List;

public interface BandSleepContract {


    interface Presenter extends BaseContract.Presenter {

    }

    interface View extends BaseContract.View<Presenter> {

        void notifySleepUpdate(List<SleepCard> cards);
    }
}
