/*
 * Turns bound-device records into device cards for the view, adds per-model extras, and subscribes
 * to each device's state-update push topic. A fetch starts in requestData, and the records come
 * back through onDataLoaded. EventBus events trigger reloads: a battery map update, a connection,
 * account info, or an AWS push of type 1 or 2. The constructor registers with EventBus, and
 * destroy must unregister it.
 */
package com.melderel.com.factory.presenter.device;

import android.text.TextUtils;

import com.melderel.com.common.Common;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.app.device.BindDeviceDataSource;
import com.melderel.com.factory.data.app.device.BindDeviceRepository;
import com.melderel.com.factory.data.helper.BluetoothHelper;
import com.melderel.com.factory.data.helper.DeviceHelper;
import com.melderel.com.factory.model.AwsPushEvent;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.model.card.DeviceCard;
import com.melderel.com.factory.model.db.BindDeviceInfo;
import com.melderel.com.factory.persistence.Account;
import com.melderel.com.factory.presenter.BaseViewSourcePresenter;
import com.melderel.com.factory.service.PushService;
import com.melderel.util.util.ObjectUtils;
import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.qiujuer.genius.kit.handler.Run;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevicePresenter extends BaseViewSourcePresenter<BindDeviceInfo, BindDeviceDataSource, DeviceContract.View>
        implements DeviceContract.Presenter, DataSource.SuccessCallback<List<BindDeviceInfo>> {
    /**
     * Static, so every instance shares it. Keyed by device MAC, and the whole map is replaced when
     * a CURRENT_ELECTRICITY event arrives.
     */
    private static Map<String, Integer> electricityMap = new HashMap<>();
    private Set<String> topics = new HashSet<>();

    public DevicePresenter(DeviceContract.View view) {
        super(new BindDeviceRepository(),view);
        // messageNotify is a sticky subscriber, so a sticky MessageEvent already posted is
        // delivered during this registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void requestData() {
        // Only starts the fetch and returns nothing. The presenter does not get the list from this
        // call.
        DeviceHelper.getBindDevices();
    }

    @Override
    public void update() {
        requestData();
        // Posts UPDATE_ELECTRICITY with a null extra right after the list request.
        EventBus.getDefault().post(new MessageEvent(Common.MessageID.UPDATE_ELECTRICITY,null));
    }

    @Override
    public void onDataLoaded(List<BindDeviceInfo> infoList) {
        // The base behaviour runs first, even when the view is gone. Without a view, no cards are
        // built and no topics are subscribed.
        super.onDataLoaded(infoList);
        final DeviceContract.View view = getView();
        if (view == null){
            return;
        }
        List<DeviceCard> deviceCards = new ArrayList<>();
        for (BindDeviceInfo info:infoList){
            DeviceCard card = info.build();
            // The connection extra depends on the model. A W20 gets "connect" from the current
            // Bluetooth link, and a T7S gets "onLine" from its reachable flag (1 gives true, 0
            // gives false).
            if (info.getDeviceModel().equals("W20")) {
                card.setValue1(new DeviceCard.Extra("connect", isConnect(info.getDeviceModel(), info.getDeviceMac())));
            } else if (info.getDeviceModel().equals("T7S")) {
                card.setValue1(new DeviceCard.Extra("onLine", card.getIsReachable() == 1));
            }

            if (info.getDeviceModel().equals("W20")){
                // Battery level for a W20 comes from the shared map. For example, {"AA:BB": 80}
                // gives 80 for MAC AA:BB, and a MAC not in the map gives 0.
                card.setValue3(new DeviceCard.Extra("electricity", electricityMap.containsKey(info.getDeviceMac()) ? electricityMap.get(info.getDeviceMac()) : Integer.valueOf(0)));
            }

            if (info.getDeviceModel().equals("SC10")){
                card.setValue3(new DeviceCard.Extra("alexa", Account.isAlexaLogin()));
            }

            deviceCards.add(card);

            if (!TextUtils.isEmpty(info.getThingName())) {
                // For thing name "abc" this gives "melderel/aipower/abc/state/update/success".
                // Reloads call subscribe again, but PushService keeps topics in sets, so each
                // topic is subscribed once.
                String topic = "melderel/aipower/" + info.getThingName()+ "/state/update/success";
                topics.add(topic);
                PushService.getInstance().subscribe(topic);
            }
        }
        // The list is handed to the view on the UI thread, because reloads can come from the
        // background-thread event handlers.
        Run.onUiAsync(()->view.notifyStepUpdate(deviceCards));

    }

    /**
     * True only when a Bluetooth device is connected, the model is W10 or W20, and the connected
     * MAC equals deviceMac. Any other model gives false.
     */
    private boolean isConnect(String model,String deviceMac) {
        BleDevice currentDevice = BluetoothHelper.getInstance().getCurrentConnect();
        if (currentDevice == null) {
            return false;
        }
        switch (model) {
            case  "W10":
            case  "W20":
                return ObjectUtils.equals(currentDevice.getMac(),deviceMac);
        }
        return false;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void messageNotify(MessageEvent event){
        if (event.getMessageId() == Common.MessageID.CURRENT_ELECTRICITY){
            // Replaces the shared map for all instances, then reloads so the cards pick up the new
            // levels.
            electricityMap = (Map<String, Integer>) event.getExtra();
            requestData();
        }else if (event.getMessageId() == Common.MessageID.CONNECTED
                || event.getMessageId() == Common.MessageID.ACCOUNT_INFO_GET){
            // Right after logging in, the list is read before the account (its userId) is known.
            requestData();
        }
    }
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void AwsPushArrive(AwsPushEvent event) {
        // Only push types 1 and 2 cause a reload. Any other type is ignored.
        if (event.getType() == 1 || event.getType() == 2) {
            requestData();
        }
    }

    @Override
    public void deleteBindDevice(String deviceMac) {
        // Passes no callback, so this presenter gets no result from the delete.
        DeviceHelper.deleteBindDevice(deviceMac,null);
    }

    @Override
    public void destroy() {
        // Unregisters before the base teardown, so no more events reach this presenter.
        EventBus.getDefault().unregister(this);
        super.destroy();
    }
}
