/*
 * Contract for creating a lamp timing: the presenter submits a filled LampAddTimingModel and the
 * view is told only when it succeeds.
 */
package com.melderel.factory_lamp.presenter.timing;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.factory_lamp.model.api.LampAddTimingModel;

public interface LampAddTimingContract
{
    interface View extends BaseContract.View<Presenter>
    {
        void addSuccess();
    }

    interface Presenter extends BaseContract.Presenter
    {
        void addTiming(LampAddTimingModel model);
    }

}
