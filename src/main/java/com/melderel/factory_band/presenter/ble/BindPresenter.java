/*
 * Binds a band to the account in two stages: a Bluetooth authorization with the already connected
 * band, then a server bind request. bindDevice stores the MAC and name and starts authorization
 * for W10 or W20. The band's answer arrives as an EventBus message, which onMessageGet turns into
 * bindDeviceToNet or an error on the view. The presenter joins the bus in its constructor, so
 * destroy must be called to leave it.
 */
package com.melderel.factory_band.presenter.ble;

import com.melderel.com.common.Common;
import com.melderel.com.factory.R;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.BluetoothHelper;
import com.melderel.com.factory.data.helper.DeviceHelper;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.model.api.device.BindDeviceModel;
import com.melderel.com.factory.model.db.BindDeviceInfo;
import com.melderel.com.factory.persistence.Account;
import com.melderel.com.factory.persistence.Setting;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;

import java.util.Objects;

import net.qiujuer.genius.kit.handler.Run;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindPresenter extends BasePresenter<BindContract.View> implements BindContract.Presenter{

    private String deviceMac;
    private String deviceName;
    /**
     * Stays false until the server bind succeeds; destroy reads it to decide whether the last
     * connected MAC is reset.
     */
    private boolean bindSuccess = false;

    public BindPresenter(BindContract.View mView) {
        super(mView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void bindDevice(final String model, String deviceMac, String deviceName) {
        this.deviceMac = deviceMac;
        this.deviceName = deviceName;
        // Models other than W10 and W20 are ignored: nothing is sent and the view gets no
        // callback.
        switch (model){
            case "W10":
            case "W20":
                bindBand(model);
                break;
            default:break;
        }
    }

    private void bindDeviceToNet(final String model,String deviceNumber){
        DeviceHelper.bindDevice(new BindDeviceModel(model, deviceMac, 1, deviceName,deviceNumber), new DataSource.Callback<BindDeviceInfo>() {
            @Override
            public void onDataLoaded(BindDeviceInfo bindDeviceInfo) {
                final BindContract.View view = getView();
                if (view == null) {
                    return;
                }
                // Set before the view is notified, so a destroy that follows a successful bind
                // keeps the saved MAC.
                bindSuccess = true;
                DeviceHelper.getBindDevices();
                Run.onUiAsync(view::bindSuccess);
            }

            @Override
            public void onDataNotAvailable(final int strRes) {
                // Only a W20 is disconnected when the server bind fails; a W10 keeps its Bluetooth
                // link.
                if("W20".equals(model)){
                    BluetoothHelper.getInstance().disconnect();
                }
                final BindContract.View view = getView();
                if (view == null) {
                    return;
                }
                Run.onUiAsync(() -> view.showError(strRes));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageGet(MessageEvent messageEvent){
        BindContract.View view = getView();
        if (view == null) {
            return;
        }
        // W10 sends a boolean: true goes on to the server bind, false shows the canceled message.
        if(Objects.equals(messageEvent.getMessageId(), Common.MessageID.W10_BIND_RESULT)){
            boolean result = (boolean) messageEvent.getExtra();
            if (result) {
                bindDeviceToNet("W10","W10000");
            }else{
                Run.onUiAsync(() -> view.showError(R.string.canceled_the_binding));
            }
        }else if(messageEvent.getMessageId() == Common.MessageID.W20_AUTH){
           // W20 sends an int status: 1 goes on to the server bind; any other value disconnects
           // first, then 0 shows the canceled message and every other value asks the user to reset
           // the band.
           int status = (int)messageEvent.getExtra();
           if(status == 1){
                bindDeviceToNet("W20","W20000");
           }else{
               BluetoothHelper.getInstance().disconnect();
               Run.onUiAsync(() -> view.showError(status == 0 ? R.string.canceled_the_binding : R.string.reset_the_band_and_retry));
           }
        }
    }

    private void bindBand(String model){
        // Authorization is requested only when the stored MAC is already connected; otherwise the
        // call ends without any callback to the view.
        if(BluetoothHelper.getInstance().isConnected(deviceMac)){
            //连接状态
            ZhiFeiHelper.bindAuth(Account.getId());
        }
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        if(!bindSuccess){
            Setting.setLastConnectDeviceMac("");
        }
        super.destroy();
    }
}
