/*
 * Pairs the run presenters with a view that receives the built RunCard list through one callback,
 * notifyStepUpdate.
 */
package com.melderel.factory_band.presenter.sport.run;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.factory_band.model.card.RunCard;

import java.util.List;

public interface BandRunContract {

  interface Presenter extends BaseContract.Presenter {

  }

  interface View extends BaseContract.View<Presenter> {
    void notifyStepUpdate(List<RunCard> cards);
  }
}
