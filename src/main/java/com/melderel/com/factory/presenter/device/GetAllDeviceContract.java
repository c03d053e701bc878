/*
 * Declares the contract for fetching the full device list: the presenter has no extra calls, and
 * the view receives the response models.
 */
package com.melderel.com.factory.presenter.device;

import com.melderel.com.factory.model.api.device.AllDeviceRspModel;
import com.melderel.com.factory.presenter.BaseContract;

import java.util.List;

public interface GetAllDeviceContract {
    interface Presenter extends BaseContract.Presenter {}
    interface View extends BaseContract.View<GetAllDeviceContract.Presenter> {
        void allDeviceGet(List<AllDeviceRspModel> deviceRspModels);
    }
}
