/*
 * Shows or hides a tip container depending on whether the band is connected over Bluetooth, and
 * passes connection changes to one optional listener. The BleConnectPresenter made in
 * initPresenter drives the fragment through the BleConnectContract.View callbacks: connected hides
 * lay_container, disconnected shows it, and each then tells the listener. initData picks the
 * starting state by comparing the presenter's current device address with
 * Factory.app().getAddress(). Callers can read the connected MAC, test whether a device is
 * connected, and ask the presenter to connect to a given address.
 */
package com.melderel.com.band.frags.main;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.band.R;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.factory.Factory;
import com.melderel.factory_band.presenter.ble.BleConnectContract;
import com.melderel.factory_band.presenter.ble.BleConnectPresenter;

import java.util.Objects;

public class BandConnectTipFragment extends PresenterFragment<BleConnectContract.Presenter> implements BleConnectContract.View {
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.lay_container)
    FrameLayout layContainer;
    /**
     * Holds a single listener that each set call replaces. It may be null, and connected and
     * disconnected skip the callback in that case.
     */
    private OnConnectStateChangeListener mListener;

    @Override
    protected void initData() {
        super.initData();
        // Treats the band as disconnected, and so shows the tip, when no device is connected or
        // when the connected device's address differs from the address the app has stored.
        isDisconnect(presenter.getCurrentConnectedDevice() != null ? !Objects.equals(presenter.getCurrentConnectedDevice().getAddress(), Factory.app().getAddress()) : true);
    }

    @Override
    public void startConnect() {
    }

    @Override
    public void connected(BluetoothDevice device) {
        isDisconnect(false);
        if (mListener != null)
            mListener.connectStateChange(true);
    }

    @Override
    public void disconnected() {
        isDisconnect(true);
        if (mListener != null)
            mListener.connectStateChange(false);
    }

    public void setConnectStateChangeListener(OnConnectStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void connectFail() {
    }

    @Override
    public void connecting() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_connect_tip;
    }

    @Override
    protected BleConnectContract.Presenter initPresenter() {
        return new BleConnectPresenter(this);
    }

    /**
     * Returns null when the presenter has no connected device, which isConnect relies on.
     */
    public String getConnectMac() {
        if (presenter.getCurrentConnectedDevice() == null)
            return null;
        else
            return presenter.getCurrentConnectedDevice().getAddress();
    }

    /**
     * Returns true for any connected device, even one whose address differs from the stored
     * address that initData checks.
     */
    public boolean isConnect() {
        return getConnectMac() != null;
    }

    public void connect(String mac) {
        presenter.connect(mac);
    }

    /**
     * true shows lay_container. false sets it to GONE, so it also takes no layout space.
     */
    private void isDisconnect(boolean disconnected) {
        if (disconnected) {
            layContainer.setVisibility(View.VISIBLE);
        } else {
            layContainer.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.bt_help)
    public void onHelpClicked() {
    }

    public interface OnConnectStateChangeListener {
        void connectStateChange(boolean isConnect);
    }
}
