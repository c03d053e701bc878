/*
 * Pairs a recycler-list view of alarm cards with a presenter that adds nothing beyond the base
 * contract.
 */
package com.melderel.factory_band.presenter.setting;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.factory_band.model.card.AlarmCard;

public interface BandAlarmContract {
    interface View extends BaseContract.RecyclerView<Presenter, AlarmCard> {

    }

    interface Presenter extends BaseContract.Presenter {

    }
}
