/*
 * Declares the device-list contract: the presenter refreshes the bound devices or deletes one by
 * MAC, and the view receives the rebuilt list of device cards.
 */
package com.melderel.com.factory.presenter.device;

import com.melderel.com.factory.model.card.DeviceCard;
import com.melderel.com.factory.presenter.BaseContract;

import java.util.List;

public interface DeviceContract {

    interface Presenter extends BaseContract.Presenter{
        //更新数据
        void update();
        //删除设备
        void deleteBindDevice(String deviceMac);
    }
    interface View extends BaseContract.View<Presenter> {
        void notifyStepUpdate(List<DeviceCard> list);
    }
}
