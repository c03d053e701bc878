/*
 * Contract shared by the day, week and month heart presenters: the presenter has no methods, and
 * the view receives heart cards.
 */
package com.melderel.factory_band.presenter.heart;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.factory_band.model.card.HeartCard;

import java.util.List;

public interface BandHeartContract {

    interface Presenter extends BaseContract.Presenter{

    }

    interface View extends BaseContract.View<Presenter>{
        /**
         * 收到心率数据
         */
        void notifyHeartUpdate(List<HeartCard> cardList);
    }
}
