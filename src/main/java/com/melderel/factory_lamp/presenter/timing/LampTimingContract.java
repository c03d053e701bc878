/*
 * Contract for the lamp timing list: the view receives the device's timings, and the presenter
 * deletes a timing by id or switches one on or off.
 */
package com.melderel.factory_lamp.presenter.timing;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.factory_lamp.model.api.LampTimingRspModel;

import java.util.List;

public interface LampTimingContract
{
    interface View extends BaseContract.View<Presenter>
    {
        void timingListGet(List<LampTimingRspModel> list);
    }

    interface Presenter extends BaseContract.Presenter
    {
        void deleteTiming(int timingId);

        void changeSwitch(LampTimingRspModel model, boolean switchOpen);
    }

}
