/*
 * Static wrappers around the device endpoints of the remote API, each call queued asynchronously
 * and its result adapted by BaseResponse.RspCallback. Bind and list results go to the caller's
 * callback or to the app center dispatch, and a successful update fetches the bound list again.
 * When the server confirms a deleted binding, the code also resets a connected W20 over EventBus,
 * removes the local database row, announces the deletion, reports true and clears the remembered
 * last MAC if it matches.
 */
package com.melderel.com.factory.data.helper;

import com.melderel.com.common.Common;
import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.model.api.device.AllDeviceRspModel;
import com.melderel.com.factory.model.api.device.BindDeviceModel;
import com.melderel.com.factory.model.api.device.UpdateDeviceModel;
import com.melderel.com.factory.model.db.BindDeviceInfo;
import com.melderel.com.factory.model.db.BindDeviceInfo_Table;
import com.melderel.com.factory.net.Network;
import com.melderel.com.factory.persistence.Setting;
import com.melderel.util.util.CollectionUtils;
import com.melderel.util.util.ObjectUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeviceHelper {

    /**
     * 绑定设备
     */
    public static void bindDevice(BindDeviceModel bindDeviceModel, DataSource.Callback<BindDeviceInfo> callback) {
        Network.remoteApp().bindDevice(bindDeviceModel).enqueue(new BaseResponse.RspCallback<>(callback));
    }

    /**
     * 获取已绑定的设备
     */
    public static void getBindDevices() {
        // No caller callback; the response is turned into a BindDeviceInfo array and dispatched to
        // the app center.
        Network.remoteApp().getBindDevice().enqueue(new BaseResponse.RspCallback<>(infoRsp ->
                Factory.getAppCenter().dispatch((BindDeviceInfo[]) CollectionUtils.newArray(infoRsp, BindDeviceInfo.class))));
    }

    /**
     * 更新设备
     */
    public static void updateDevices(UpdateDeviceModel updateDeviceModel) {
        Network.remoteApp().updateDevice(updateDeviceModel).enqueue(new BaseResponse.RspCallback<>(infoRsp -> {
            // 更新成功后重新获取一次绑定好的设备
            getBindDevices();
        }));
    }

    /**
     * 删除绑定的设备
     */
    public static void deleteBindDevice(final String deviceMac, final DataSource.SuccessCallback<Boolean> callback) {
        // A server failure reports false to the optional callback, and no local state is touched.
        Network.remoteApp().deleteBindDevice(deviceMac).enqueue(new BaseResponse.RspCallback<>(new DataSource.Callback<Object>() {
            @Override
            public void onDataNotAvailable(int strRes) {
                if (callback != null)
                    callback.onDataLoaded(false);
            }

            @Override
            public void onDataLoaded(Object infoRsp) {
                // A reset is posted only while the deleted MAC is still connected and the
                // connected device's name classifies as W20, so a "DfuTarg" connection gets none.
                if (BluetoothHelper.getInstance().isConnected(deviceMac)
                        && BluetoothHelper.getInstance().getDeviceMode(BluetoothHelper.getInstance().getCurrentConnect().getName()) == BluetoothHelper.DeviceModel.W20) {
                    EventBus.getDefault().post(new MessageEvent(Common.MessageID.W20_RESET, null));
                }
                // If no local row has this MAC, the delete is skipped, but DEVICE_DELETE and the
                // true result are still sent.
                BindDeviceInfo bindDeviceInfo = SQLite.select().from(BindDeviceInfo.class)
                        .where(BindDeviceInfo_Table.deviceMac.eq(deviceMac)).querySingle();
                if (bindDeviceInfo != null) Factory.getAppCenter().delete(bindDeviceInfo);
                EventBus.getDefault().post(new MessageEvent(Common.MessageID.DEVICE_DELETE, deviceMac));
                if (callback != null)
                    callback.onDataLoaded(true);
                // The stored MAC is cleared only when it is the one just removed, so it no longer
                // points at an unbound device.
                if (ObjectUtils.equals(Setting.getLastConnectDeviceMac(), deviceMac)) {
                    Setting.setLastConnectDeviceMac("");
                }
            }
        }));
    }

    /**
     * 获取对应的所有设备的说明
     */
    public static void getAllDevice(DataSource.Callback<List<AllDeviceRspModel>> callback) {
        Network.remoteApp().getAllDeviceList().enqueue(new BaseResponse.RspCallback<>(callback));
    }

}
