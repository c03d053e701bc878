/*
 * Contract for lamp firmware updates: the view receives version info, then the start, periodic
 * progress values and finish of an update that the presenter launches.
 */
package com.melderel.factory_lamp.presenter.setting;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.factory_lamp.model.api.LampUpdateRspModel;

public interface LampUpdateContract
{
    interface View extends BaseContract.View<Presenter>
    {
        void versionInfo(LampUpdateRspModel model);

        void updateStart();

        void updateProgress(int progress);

        void updateFinish();
    }

    interface Presenter extends BaseContract.Presenter
    {
        void startUpdate();
    }

}
