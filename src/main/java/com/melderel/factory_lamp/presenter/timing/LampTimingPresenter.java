/*
 * Presenter for the timing list of the device at the app's current address. start and deleteTiming
 * both pass the presenter itself as the callback, so either result arrives in onDataLoaded or
 * onDataNotAvailable and the view receives a list through timingListGet. changeSwitch resubmits an
 * existing timing with no callback.
 */
package com.melderel.factory_lamp.presenter.timing;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.factory_lamp.data.LampHelper;
import com.melderel.factory_lamp.model.api.LampAddTimingModel;
import com.melderel.factory_lamp.model.api.LampTimingRspModel;

import java.util.List;
import java.util.TimeZone;

import net.qiujuer.genius.kit.handler.Run;

public class LampTimingPresenter
        extends BasePresenter<LampTimingContract.View>
        implements LampTimingContract.Presenter, DataSource.Callback<List<LampTimingRspModel>>
{
    public LampTimingPresenter(LampTimingContract.View view)
    {
        super(view);
    }

    @Override
    public void start()
    {
        super.start();

        LampHelper.getAllTiming(Factory.app().getAddress(), this);
    }

    @Override
    public void deleteTiming(int timingId)
    {
        LampHelper.deleteTiming(Factory.app().getAddress(), timingId, this);
    }


    @Override
    public void changeSwitch(LampTimingRspModel model, boolean switchOpen)
    {
        // Switching is done by re-adding the timing with the same cycle, hour, minute and number
        // and a new outlet value, 1 for on and 0 for off.
        LampAddTimingModel timingModel = new LampAddTimingModel();
        timingModel.setDeviceMac(Factory.app().getAddress());
        timingModel.setTimingCycle(model.getTimingCycle());
        timingModel.setTimingHour(model.getTimingHour());
        timingModel.setTimingMin(model.getTimingMin());
        timingModel.setTimingOutlet(switchOpen ? 1 : 0);
        // The label uses the default zone's raw offset in whole hours: 28,800,000 ms gives 8 and
        // "UTC+08", while -18,000,000 ms gives "UTC-05".
        timingModel.setTimeZone("UTC" + (TimeZone.getDefault()
                                                 .getRawOffset() > 0 ? "+" : "-") + String.format("%02d", Math.abs(TimeZone.getDefault()
                                                                                                                  .getRawOffset() / 1000 / 60 / 60)));
        timingModel.setTimingNumber(model.getTimingNumber());

        // With a null callback the list is not reloaded and the view hears nothing after a switch.
        LampHelper.addTiming(timingModel, null);
    }

    @Override
    public void onDataLoaded(List<LampTimingRspModel> list)
    {
        LampTimingContract.View view = getView();
        if (view == null)
        {
            return;
        }

        Run.onUiAsync(() -> view.timingListGet(list));
    }

    @Override
    public void onDataNotAvailable(int strRes)
    {
        LampTimingContract.View view = getView();
        if (view == null)
        {
            return;
        }

        Run.onUiAsync(() -> view.showError(strRes));
    }
}
