/*
 * Presenter that forwards rename and device-info requests to LampHelper and posts the results to
 * the view with Run.onUiAsync. It serves as its own data callback for info loads, so onDataLoaded
 * and onDataNotAvailable below handle the outcome of getDeviceInfo.
 */
package com.melderel.factory_lamp.presenter.setting;

import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.factory_lamp.data.LampHelper;
import com.melderel.factory_lamp.model.api.LampDeviceInfoRspModel;

import net.qiujuer.genius.kit.handler.Run;

public class LampDeviceInfoPresenter
        extends BasePresenter<LampDeviceInfoContract.View>
        implements LampDeviceInfoContract.Presenter, DataSource.Callback<LampDeviceInfoRspModel>
{
    public LampDeviceInfoPresenter(LampDeviceInfoContract.View view)
    {
        super(view);
    }

    @Override
    public void updateName(String mac, String name)
    {
        // Only the success path reaches the view: the result value is ignored, and the callback
        // returns quietly once the view has been detached.
        LampHelper.updateName(mac, name, result -> {
            LampDeviceInfoContract.View view = getView();
            if (view == null)
            {
                return;
            }

            Run.onUiAsync(view::updateNameSuccess);
        });
    }

    @Override
    public void getDeviceInfo(String mac)
    {
        // Passing this routes both outcomes to onDataLoaded or onDataNotAvailable below.
        LampHelper.getDeviceInfo(mac, this);
    }

    @Override
    public void onDataLoaded(LampDeviceInfoRspModel model)
    {
        LampDeviceInfoContract.View view = getView();
        if (view == null)
        {
            return;
        }

        Run.onUiAsync(() -> view.deviceInfoGet(model));
    }

    @Override
    public void onDataNotAvailable(int strRes)
    {
        LampDeviceInfoContract.View view = getView();
        if (view == null)
        {
            return;
        }

        Run.onUiAsync(() -> view.showError(strRes));
    }
}
