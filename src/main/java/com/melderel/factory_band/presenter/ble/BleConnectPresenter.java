/*
 * Drives the connection screen by delegating to the shared BluetoothHelper and passing its
 * connection-state messages on to the view. connect returns at once when the MAC is already
 * linked; otherwise it starts a scan-and-connect. Later progress arrives on the EventBus, where
 * onMessageGet maps each message ID to the matching view callback on the UI thread. The presenter
 * registers on the bus when it is built and unregisters in destroy, so destroy must be called to
 * stop delivery.
 */
package com.melderel.factory_band.presenter.ble;

import android.bluetooth.BluetoothDevice;

import com.melderel.com.factory.data.helper.BluetoothHelper;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.presenter.BasePresenter;
import com.clj.fastble.data.BleDevice;

import net.qiujuer.genius.kit.handler.Run;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleConnectPresenter extends BasePresenter<BleConnectContract.View> implements BleConnectContract.Presenter{

    public BleConnectPresenter(BleConnectContract.View mView) {
        super(mView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void connect(String macAddress) {
        if(isConnected(macAddress)){
            final BleConnectContract.View view = getView();
            if (view == null) {
                return;
            }
            // When the MAC is already linked, the current device is reported straight away and no
            // new scan is started.
            Run.onUiAsync(() -> view.connected(BluetoothHelper.getInstance().getCurrentConnect().getDevice()));
            return;
        }
        // Progress and the outcome of this call reach the view through the EventBus messages
        // handled in onMessageGet.
        BluetoothHelper.getInstance().scanAndConnect(macAddress);
    }

    @Override
    public void disconnect() {
        BluetoothHelper.getInstance().disconnect();
    }

    @Override
    public boolean isConnected(String mac) {
        return BluetoothHelper.getInstance().isConnected(mac);
    }

    @Override
    public BluetoothDevice getCurrentConnectedDevice() {
        BleDevice bleDevice = BluetoothHelper.getInstance().getCurrentConnect();
        // Null when nothing is connected, so callers must check the result before using it.
        if(bleDevice == null){
            return null;
        }else{
            return bleDevice.getDevice();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageGet(final MessageEvent messageEvent){
        // Runs off the main thread, so each case posts its view call to the UI thread; unknown IDs
        // are ignored.
        switch (messageEvent.getMessageId()){
            case START_CONNECT:{
                final BleConnectContract.View view = getView();
                if (view == null) {
                    return;
                }
                Run.onUiAsync(view::startConnect);
                break;
            }
            case CONNECTED:{
                final BleConnectContract.View view = getView();
                if (view == null) {
                    return;
                }
                // CONNECTED is expected to carry the BluetoothDevice as its extra.
                Run.onUiAsync(() -> view.connected((BluetoothDevice)messageEvent.getExtra()));
                break;
            }
            case DISCONNECTED:{
                final BleConnectContract.View view = getView();
                if (view == null) {
                    return;
                }
                Run.onUiAsync(view::disconnected);
                break;
            }
            case CONNECTING:{
                final BleConnectContract.View view = getView();
                if (view == null) {
                    return;
                }
                Run.onUiAsync(view::connecting);
                break;
            }
            case CONNECT_FAIL:{
                final BleConnectContract.View view = getView();
                if (view == null) {
                    return;
                }
                Run.onUiAsync(view::connectFail);
                break;
            }
            default:break;
        }
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        super.destroy();
    }
}
