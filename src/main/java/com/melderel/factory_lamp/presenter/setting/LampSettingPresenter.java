/*
 * Presenter for the lamp settings screen that unbinds a device through DeviceHelper and renames
 * the current device through LampHelper.
 */
package com.melderel.factory_lamp.presenter.setting;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.helper.DeviceHelper;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.factory_lamp.data.LampHelper;
import com.melderel.util.util.ToastUtils;

import net.qiujuer.genius.kit.handler.Run;

public class LampSettingPresenter
        extends BasePresenter<LampSettingContract.View>
        implements LampSettingContract.Presenter
{
    public LampSettingPresenter(LampSettingContract.View view)
    {
        super(view);
    }

    @Override
    public void deleteDevice(String mac)
    {
        DeviceHelper.deleteBindDevice(mac, success -> {
            LampSettingContract.View view = getView();
            if (view == null)
            {
                return;
            }

            // A failed delete shows a short toast directly rather than going through the view, and
            // neither branch runs once the view is detached.
            if (success)
            {
                Run.onUiAsync(view::deleteSuccess);
            }
            else
            {
                ToastUtils.showShort("delete fail");
            }
        });
    }

    @Override
    public void updateName(String name)
    {
        // The name goes to the app's current address rather than a MAC argument, and the null
        // callback means no outcome reaches the view.
        LampHelper.updateName(Factory.app().getAddress(), name, null);
    }
}
