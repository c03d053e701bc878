/*
 * Contract pairing the device-info screen with its presenter: the presenter renames a device or
 * fetches its details by MAC, and the view receives the rename success or the loaded details.
 */
package com.melderel.factory_lamp.presenter.setting;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.factory_lamp.model.api.LampDeviceInfoRspModel;

public interface LampDeviceInfoContract
{
    interface View extends BaseContract.View<Presenter>
    {
        void updateNameSuccess();

        void deviceInfoGet(LampDeviceInfoRspModel model);
    }

    interface Presenter extends BaseContract.Presenter
    {
        void updateName(String mac, String name);

        void getDeviceInfo(String mac);
    }

}
