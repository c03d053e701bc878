/*
 * Pairs a walk presenter with a view that receives walk records as a list of cards.
 */
package com.melderel.factory_band.presenter.sport.walk;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.factory_band.model.card.WalkCard;

import java.util.List;

public interface BandWalkContract {
    interface Presenter extends BaseContract.Presenter{

    }
    interface View extends BaseContract.View<Presenter>{
        void notifyStepUpdate(List<WalkCard> datas);
    }
}
