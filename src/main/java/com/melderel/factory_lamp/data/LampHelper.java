/*
 * Wraps each lamp REST call from Network.remoteLamp() in a BaseResponse.RspCallback and enqueues
 * it, so results come back asynchronously through DataSource callbacks. Control calls for
 * brightness, power and scene take no caller callback: once the server accepts one, the lamp's
 * current state is fetched again and handed to LampDispatcher for storage, and a failure is posted
 * on EventBus instead. Deleting a timer also chains into reloading the timer list, so that
 * caller's callback receives the remaining timers rather than the delete reply.
 */
package com.melderel.factory_lamp.data;

import com.melderel.com.common.Common;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.BaseResponse;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.factory_lamp.model.api.LampAddTimingModel;
import com.melderel.factory_lamp.model.api.LampBindStateRspModel;
import com.melderel.factory_lamp.model.api.LampChangeStateModel;
import com.melderel.factory_lamp.model.api.LampCurrentStateRspModel;
import com.melderel.factory_lamp.model.api.LampDeviceInfoRspModel;
import com.melderel.factory_lamp.model.api.LampSceneModel;
import com.melderel.factory_lamp.model.api.LampTimingRspModel;
import com.melderel.factory_lamp.model.api.LampUpdateNameModel;
import com.melderel.factory_lamp.model.api.LampUpdateProgressRspModel;
import com.melderel.factory_lamp.model.api.LampUpdateRspModel;
import com.melderel.factory_lamp.net.LampRemoteService;
import com.melderel.factory_lamp.net.Network;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LampHelper {

    public static void getUniquelyIdentifies(DataSource.Callback<Map<String, String>> callback) {
        Network.remoteLamp().getUniquelyIdentifies()
                .enqueue(new BaseResponse.RspCallback<>(callback));
    }

    /**
     * isRetry is passed through unchanged to the bind-result request.
     */
    public static void getBindResult(String userDeviceId, boolean isRetry, DataSource.Callback<LampBindStateRspModel> callback) {
        Network.remoteLamp().getBindResult(userDeviceId, isRetry)
                .enqueue(new BaseResponse.RspCallback<>(callback));
    }

    /**
     * @param macAddress 设备mac
     */
    public static void getLampCurrentState(String macAddress) {
        // Only a success handler is given: the reply is turned into a LampStateInfo by build() and
        // dispatched for storage, and no caller is told the result.
        Network.remoteLamp().getLampCurrentState(macAddress)
                .enqueue(new BaseResponse.RspCallback<>(lampCurrentStateRspModel -> {
                    LampDispatcher
                            .instance()
                            .dispatch(lampCurrentStateRspModel.build());
                }));
    }

    /**
     * Sends the control request, then relies on refetchOrReport to reload the stored state for the
     * same MAC.
     */
    public static void updateLampState(LampChangeStateModel model) {
        Network.remoteLamp().
                updateLampState(model)
                .enqueue(new BaseResponse.RspCallback<>(refetchOrReport(model.getDeviceMac())));
    }

    /**
     * Fetches the lamp's state again once a control took. A failure is posted as RSP_ERROR with
     * its message, which the lamp screens' presenters show.
     */
    private static DataSource.Callback<Object> refetchOrReport(String deviceMac) {
        return new DataSource.Callback<Object>() {
            @Override
            public void onDataLoaded(Object response) {
                // Reloads from the server so the stored state reflects what the lamp reports, not
                // what was requested.
                getLampCurrentState(deviceMac);
            }

            @Override
            public void onDataNotAvailable(int strRes) {
                // With no caller callback to reach, the failure goes out as an event carrying the
                // int received here.
                EventBus.getDefault().post(new MessageEvent(Common.MessageID.RSP_ERROR, strRes));
            }
        };
    }

    /**
     * 灯光 调节亮度
     */
    public static void changeLight(String deviceMac, int brightnessLevel) {
        LampChangeStateModel model = new LampChangeStateModel();
        model.setDeviceMac(deviceMac);
        model.setBrightnessLevel(brightnessLevel);
        // Only the MAC, brightness level and control type 4 are set; every other Integer field of
        // the model stays null.
        model.setControlType(4);

        updateLampState(model);
    }

    public static void changeSwitch(String deviceMac, boolean isOpen) {
        LampChangeStateModel model = new LampChangeStateModel();
        model.setDeviceMac(deviceMac);
        // true is sent as 1 and false as 0 with control type 3, so changeSwitch(mac, true) sends
        // outletPowerState 1.
        model.setOutletPowerState(isOpen ? 1 : 0);
        model.setControlType(3);

        updateLampState(model);
    }

    public static void getUpdateInfo(String deviceMac, DataSource.Callback<LampUpdateRspModel> callback) {
        Network.remoteLamp().getLampUpdateInfo(deviceMac)
                .enqueue(new BaseResponse.RspCallback<>(callback));
    }

    /**
     * The caller supplies only a success handler through DataSource.SuccessCallback.
     */
    public static void startUpdate(String deviceMac, DataSource.SuccessCallback<Object> callback) {
        Network.remoteLamp().startUpdate(deviceMac)
                .enqueue(new BaseResponse.RspCallback<>(callback));
    }

    public static void getUpdateProgress(String deviceMac, DataSource.SuccessCallback<LampUpdateProgressRspModel> callback) {
        Network.remoteLamp().getLampUpdateProgress(deviceMac)
                .enqueue(new BaseResponse.RspCallback<>(callback));
    }

    public static void addTiming(LampAddTimingModel model, DataSource.Callback<Object> callback) {
        Network.remoteLamp().addTiming(model)
                .enqueue(new BaseResponse.RspCallback<>(callback));
    }

    public static void getAllTiming(String deviceMac, DataSource.Callback<List<LampTimingRspModel>> callback) {
        Network.remoteLamp().getAllTiming(deviceMac)
                .enqueue(new BaseResponse.RspCallback<>(callback));
    }

    public static void deleteTiming(String deviceMac, int timingNumber, DataSource.Callback<List<LampTimingRspModel>> callback) {
        Network.remoteLamp().deleteTiming(deviceMac, timingNumber)
                .enqueue(new BaseResponse.RspCallback<>(new DataSource.Callback<Object>() {
                    @Override
                    public void onDataLoaded(Object response) {
                        // On success the full timer list is fetched again and that list is what
                        // the caller's callback receives.
                        getAllTiming(deviceMac, callback);
                    }

                    @Override
                    public void onDataNotAvailable(int strRes) {
                        // A failed delete goes straight to the caller's callback without reloading
                        // the list.
                        callback.onDataNotAvailable(strRes);
                    }
                }));
    }

    public static void updateName(String deviceMac, String deviceName, DataSource.SuccessCallback<Object> callback) {
        LampRemoteService lampRemoteService = Network.remoteLamp();
        LampUpdateNameModel model = new LampUpdateNameModel();
        model.setDeviceMac(deviceMac);
        model.setDeviceName(deviceName);
        // The request body carries just the MAC and the new name.
        lampRemoteService.updateName(model)
                .enqueue(new BaseResponse.RspCallback<>(callback));
    }

    public static void getDeviceInfo(String deviceMac, DataSource.Callback<LampDeviceInfoRspModel> callback) {
        Network.remoteLamp().getDeviceInfo(deviceMac)
                .enqueue(new BaseResponse.RspCallback<>(callback));
    }

    public static void changeScene(LampSceneModel sceneModel) {
        // A scene change follows the same path as updateLampState: refetch on success, event on
        // failure.
        Network.remoteLamp().changeScene(sceneModel)
                .enqueue(new BaseResponse.RspCallback<>(refetchOrReport(sceneModel.getDeviceMac())));
    }
}
