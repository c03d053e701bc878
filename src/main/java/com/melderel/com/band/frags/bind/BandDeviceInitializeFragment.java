/*
 * Runs the steps of adding a band. initArgs reads the guide URL and model, and initWidget loads
 * the guide and creates a scan presenter and a connect presenter. Those two presenters report to
 * the inner ScanView and ConnectView, while BindPresenter reports to the fragment itself. The Next
 * button starts search(). onBandFind stops the scan and starts both binding and connecting,
 * onBandConnected shows pairing, and bindSuccess finishes the screen. The state field is shared by
 * all these callbacks; each checks it so that late or duplicate events are ignored. fail() puts
 * the screen into a retryable state.
 */
package com.melderel.com.band.frags.bind;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.melderel.com.band.R;
import com.melderel.com.band.widget.ConnectingPairView;
import com.melderel.com.band.widget.ConnectingView;
import com.melderel.com.common.Common;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.widget.button.ButtonWithLoading;
import com.melderel.com.factory.data.helper.BluetoothHelper;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.factory_band.presenter.ble.BindContract;
import com.melderel.factory_band.presenter.ble.BindPresenter;
import com.melderel.factory_band.presenter.ble.BleConnectContract;
import com.melderel.factory_band.presenter.ble.BleConnectPresenter;
import com.melderel.factory_band.presenter.ble.BleScanContract;
import com.melderel.factory_band.presenter.ble.BleScanPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a band: shows the model's guide page, and once the user ticks the agreement box it scans
 * for a band, connects to the first one found and binds it to the account.
 */
public class BandDeviceInitializeFragment extends PresenterFragment<BindContract.Presenter> implements BindContract.View {
    /**
     * A scan that finds no band in this time fails.
     */
    private static final long SCAN_TIMEOUT = 20 * 1000;

    /**
     * Forward path is GUIDE→SEARCH→CONNECT→BIND→DONE. SEARCH, CONNECT and BIND can fall to FAIL,
     * and FAIL returns to SEARCH through the button. bindSuccess may move to DONE from any state
     * that is not DONE.
     */
    private static final int STATE_GUIDE = 0, STATE_SEARCH = 1, STATE_CONNECT = 2, STATE_BIND = 3,
            STATE_DONE = 4, STATE_FAIL = 5;

    @BindView(R.id.lay_guide)
    LinearLayout layGuide;
    @BindView(R.id.view_web)
    WebView viewWeb;
    @BindView(R.id.lay_pair)
    LinearLayout layPair;
    @BindView(R.id.view_connecting)
    ConnectingView viewConnecting;
    @BindView(R.id.view_pair)
    ConnectingPairView viewPair;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.btn_next)
    ButtonWithLoading btnNext;

    /**
     * guideUrl and deviceModel come from the arguments ("" when the key is absent, null when there
     * are no arguments); deviceMac and deviceName are set only when a band is accepted.
     */
    private String guideUrl;
    private String deviceModel;
    private String deviceMac;
    private String deviceName;
    private int state = STATE_GUIDE;

    /**
     * Created with the fragment so that the presenters built in initWidget can be given them
     * immediately.
     */
    private final ScanView scanView = new ScanView();
    private final ConnectView connectView = new ConnectView();
    private BleScanContract.Presenter scanPresenter;
    private BleConnectContract.Presenter connectPresenter;
    /**
     * new Handler() binds to the looper of the thread that creates the fragment; scanTimeout runs
     * on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Runs only if no band is accepted within SCAN_TIMEOUT; onBandFind, fail and onDestroy each
     * remove it.
     */
    private Runnable scanTimeout = () -> fail(R.string.bind_not_found);

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_device_initialize;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle == null)
            return;
        guideUrl = bundle.getString("guide", "");
        deviceModel = bundle.getString("deviceModel", "");
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Enabled only through agreeChange, following cb_agree.
        btnNext.setEnabled(false);
        viewWeb.loadUrl(guideUrl);
        viewWeb.getSettings().setJavaScriptEnabled(true);
        // The presenters exist only after initWidget; onDestroy checks scanPresenter for null
        // because of that.
        scanPresenter = new BleScanPresenter(scanView);
        connectPresenter = new BleConnectPresenter(connectView);
    }

    @Override
    protected BindContract.Presenter initPresenter() {
        return new BindPresenter(this);
    }

    @OnCheckedChanged(R.id.cb_agree)
    public void agreeChange(boolean check) {
        // The button follows the checkbox both ways, so unticking disables it again, including in
        // the FAIL state.
        btnNext.setEnabled(check);
    }

    @OnClick(R.id.btn_next)
    public void onNextClicked() {
        // From the guide, and after a failure, the button starts a new search.
        if (state == STATE_GUIDE || state == STATE_FAIL)
            search();
    }

    private void search() {
        // The state is set first, so deviceFind results arriving once the scan starts pass the
        // check in onBandFind.
        state = STATE_SEARCH;
        layGuide.setVisibility(View.GONE);
        layPair.setVisibility(View.VISIBLE);
        viewConnecting.setVisibility(View.VISIBLE);
        viewPair.setVisibility(View.GONE);
        viewConnecting.rotate();
        btnNext.setVisibility(View.GONE);
        tvState.setText(R.string.bind_searching);
        scanPresenter.startScan();
        // The timeout is posted after the scan starts and counts from this call; each retry posts
        // a new one.
        handler.postDelayed(scanTimeout, SCAN_TIMEOUT);
    }

    private void onBandFind(BluetoothDevice device) {
        // The first band found is taken (a name that BluetoothHelper knows as a band's); later
        // results are ignored.
        if (state != STATE_SEARCH || device.getName() == null
                || BluetoothHelper.getInstance().getDeviceMode(device.getName()) != BluetoothHelper.DeviceModel.W20)
            return;
        // The state changes before stopScan, so any result delivered while the scan winds down
        // fails the check above and is dropped.
        state = STATE_CONNECT;
        handler.removeCallbacks(scanTimeout);
        scanPresenter.stopScan();
        // Saved so ConnectView.connected can match the connection event to this band.
        deviceMac = device.getAddress();
        deviceName = device.getName();
        tvState.setText(R.string.bind_connecting);
        // The presenter binds once the band answers the auth that every new connection sends
        // (FactoryBand); for a band already connected it sends the auth itself.
        presenter.bindDevice(deviceModel, deviceMac, deviceName);
        connectPresenter.connect(deviceMac);
    }

    private void onBandConnected() {
        // Only the first matching connection while connecting moves to pairing; repeats or events
        // after a failure are ignored.
        if (state != STATE_CONNECT)
            return;
        state = STATE_BIND;
        viewConnecting.setVisibility(View.GONE);
        viewPair.setVisibility(View.VISIBLE);
        viewPair.translate();
        tvState.setText(R.string.bind_pairing);
    }

    private void fail(int strRes) {
        // No-op once done (the screen is finishing) or before any search (nothing to undo).
        // Otherwise a failure from any stage lands here.
        if (state == STATE_DONE || state == STATE_GUIDE)
            return;
        // Only a search has a running scan to stop; in later states the scan was already stopped
        // by onBandFind.
        if (state == STATE_SEARCH)
            scanPresenter.stopScan();
        handler.removeCallbacks(scanTimeout);
        state = STATE_FAIL;
        tvState.setText(strRes);
        // The button is shown again with retry text; since the state is now FAIL, onNextClicked
        // maps a tap to a fresh search().
        btnNext.setText(getString(R.string.lamp_try_again));
        btnNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindSuccess() {
        // Guards against a second success callback posting SHOW_HOME twice.
        if (state == STATE_DONE)
            return;
        state = STATE_DONE;
        // The home screen shows the new band in the device list.
        EventBus.getDefault().post(new MessageEvent(Common.MessageID.SHOW_HOME, null));
        // context is the hosting activity here; finishing it ends the whole add-band flow.
        context.finish();
    }

    @Override
    public void showError(int str) {
        // The base class shows the message first, then fail() moves the screen to the retryable
        // state. Example: a bind error during BIND shows that text and a retry button.
        super.showError(str);
        fail(str);
    }

    @Override
    public void onDestroy() {
        // Removing the timeout keeps it from calling fail() on a destroyed view.
        handler.removeCallbacks(scanTimeout);
        // connectPresenter is created in the same initWidget call as scanPresenter, so one null
        // check covers both.
        if (scanPresenter != null) {
            scanPresenter.stopScan();
            scanPresenter.destroy();
            connectPresenter.destroy();
        }
        super.onDestroy();
    }

    /**
     * Receives the scan results; a fragment can hold one presenter, so the scan talks to this.
     */
    private class ScanView implements BleScanContract.View {
        @Override
        public void deviceFind(BluetoothDevice device) {
            onBandFind(device);
        }

        @Override
        public void showError(int strRes) {
            fail(strRes);
        }

        @Override
        public void showError(String info) {
            // Text errors from the scan carry no resource, so they are shown as "not found".
            fail(R.string.bind_not_found);
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void setPresenter(BleScanContract.Presenter presenter) {
        }
    }

    /**
     * Receives the connection events of the band being added.
     */
    private class ConnectView implements BleConnectContract.View {
        @Override
        public void startConnect() {
        }

        @Override
        public void connected(BluetoothDevice device) {
            // Connections of any other device are ignored. Before a band is accepted, deviceMac is
            // null and equals returns false.
            if (device != null && device.getAddress().equals(deviceMac))
                onBandConnected();
        }

        @Override
        public void disconnected() {
            // A drop while connecting or pairing fails the attempt; one during search or after
            // success is ignored.
            if (state == STATE_CONNECT || state == STATE_BIND)
                fail(R.string.bind_connect_failed);
        }

        @Override
        public void connecting() {
        }

        @Override
        public void connectFail() {
            // A connect failure counts only while still connecting; during BIND a lost link
            // arrives through disconnected instead.
            if (state == STATE_CONNECT)
                fail(R.string.bind_connect_failed);
        }

        @Override
        public void showError(int strRes) {
            fail(strRes);
        }

        @Override
        public void showError(String info) {
            // Text errors from the connection carry no resource, so they are shown as a connection
            // failure.
            fail(R.string.bind_connect_failed);
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void setPresenter(BleConnectContract.Presenter presenter) {
        }
    }
}
