/*
 * Contract for the lamp settings screen: the presenter deletes a bound device or renames the
 * current one, and the view hears only of successful deletes.
 */
package com.melderel.factory_lamp.presenter.setting;

import com.melderel.com.factory.presenter.BaseContract;

public interface LampSettingContract
{
    interface View extends BaseContract.View<Presenter>
    {
        void deleteSuccess();
    }

    interface Presenter extends BaseContract.Presenter
    {
        void deleteDevice(String mac);

        void updateName(String name);
    }

}
