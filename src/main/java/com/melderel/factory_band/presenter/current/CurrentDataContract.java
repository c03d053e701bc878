/*
 * Contract for the current-data screen: the presenter has no methods of its own, and the view
 * receives the latest cards as a list.
 */
package com.melderel.factory_band.presenter.current;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.factory_band.model.card.CurrentCard;

import java.util.List;

public interface CurrentDataContract {

    interface Presenter extends BaseContract.Presenter{

    }

    interface View extends BaseContract.View<CurrentDataContract.Presenter>{

        /**
         * 数据更新
         */
        void notifyUpdate(List<CurrentCard> currentCardList);
    }
}
