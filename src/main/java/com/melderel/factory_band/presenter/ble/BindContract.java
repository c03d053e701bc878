/*
 * Bind screen contract: the presenter binds a device by model, MAC and name, and the view is told
 * on success.
 */
package com.melderel.factory_band.presenter.ble;

import com.melderel.com.factory.presenter.BaseContract;

public interface BindContract {

    interface Presenter extends BaseContract.Presenter{

        void bindDevice(String model,String mac,String name);
    }

    interface View extends BaseContract.View<Presenter>{
        void bindSuccess();
    }
}
