/*
 * Sends Wi-Fi credentials to a lamp. startBroadcast first joins the chosen network through
 * WlanHelper, then fetches the user device id through LampHelper. Only then does it start a
 * NetworkAsyncTask, which broadcasts the SSID, the BSSID and the password with the id appended.
 * startBroadcast cancels any earlier task before storing a new one in task, and the task clears
 * that field itself when it finishes.
 */
package com.melderel.factory_lamp.presenter;

import android.os.AsyncTask;

import com.melderel.apconnect.EsptouchTask;
import com.melderel.apconnect.IEsptouchListener;
import com.melderel.apconnect.IEsptouchResult;
import com.melderel.apconnect.IEsptouchTask;
import com.melderel.apconnect.util.ByteUtil;
import com.melderel.apconnect.util.TouchNetUtil;
import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.WlanHelper;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.factory_lamp.data.LampHelper;

import java.lang.ref.WeakReference;
import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;

public class LampDisplayNetworkPresenter extends BasePresenter<LampDisplayNetworkContract.View>
        implements LampDisplayNetworkContract.Presenter {

    /**
     * Set by startBroadcast and cleared in onPostExecute; cancelBroadcast and destroy use it to
     * stop a run.
     */
    NetworkAsyncTask task;

    public LampDisplayNetworkPresenter(LampDisplayNetworkContract.View view) {
        super(view);
    }

    @Override
    public void startBroadcast(String ssid, String bssid, String password) {
        WlanHelper.connect(ssid, password, wifiInfo -> {
            // A null wifiInfo ends the flow with displayFail before any id is requested.
            if (wifiInfo == null) {
                LampDisplayNetworkContract.View view = getView();
                if (view == null) return;
                Run.onUiAsync(view::displayFail);
                return;
            }
            LampHelper.getUniquelyIdentifies(new DataSource.Callback<Map<String, String>>() {

                @Override
                public void onDataNotAvailable(int errorCode) {
                    final LampDisplayNetworkContract.View view = getView();
                    if (view == null) return;
                    Run.onUiAsync(() -> view.showError(errorCode));
                }

                @Override
                public void onDataLoaded(Map<String, String> userDevice) {
                    byte[] ssidByte = ByteUtil.getBytesByString(ssid);
                    byte[] bssidByte = TouchNetUtil.parseBssid2bytes(bssid);
                    // The id is appended to the password: password "pw" with id "42" is sent as
                    // the bytes of "pw42".
                    byte[] passwordByte = ByteUtil.getBytesByString(password + userDevice.get("userDeviceId"));
                    // Cancelling an older run also sends displayFail to the view before the new
                    // run starts.
                    if (task != null) {
                        task.cancelEsptouch();
                    }
                    task = new NetworkAsyncTask(LampDisplayNetworkPresenter.this);
                    task.execute(ssidByte, bssidByte, passwordByte);
                    LampDisplayNetworkContract.View view = getView();
                    if (view == null) return;
                    String userDeviceId = userDevice.get("userDeviceId");
                    Run.onUiAsync(() -> view.deviceIdGet(userDeviceId));
                }
            });
        });
    }

    @Override
    public void cancelBroadcast() {
        if (task != null) {
            task.cancelEsptouch();
        }
    }

    @Override
    public void destroy() {
        cancelBroadcast();
        super.destroy();
    }

    static class NetworkAsyncTask extends AsyncTask<byte[], Void, IEsptouchResult> {

        /**
         * Held weakly so that the static task does not keep the presenter alive while it
         * broadcasts.
         */
        private WeakReference<LampDisplayNetworkPresenter> presenter;
        /**
         * Created on the background thread and read by cancelEsptouch on another thread, hence
         * volatile.
         */
        private volatile IEsptouchTask iEsptouchTask;

        NetworkAsyncTask(LampDisplayNetworkPresenter presenter) {
            this.presenter = new WeakReference<>(presenter);
        }

        @Override
        protected void onPreExecute() {
            LampDisplayNetworkContract.View view = presenter.get().getView();
            if (view == null) return;
            Run.onUiAsync(view::showLoading);
        }

        @Override
        protected IEsptouchResult doInBackground(byte[]... params) {
            byte[] ssid = params[0];
            byte[] bssid = params[1];
            byte[] password = params[2];
            iEsptouchTask = new EsptouchTask(ssid, bssid, password, Factory.app());
            iEsptouchTask.setPackageBroadcast(true);
            iEsptouchTask.setEsptouchListener(new IEsptouchListener() {
                @Override
                public void onEsptouchResultAdded(IEsptouchResult result) {
                }
            });
            // Covers a cancel that came before iEsptouchTask existed, when cancelEsptouch had
            // nothing to interrupt.
            if (isCancelled()) {
                iEsptouchTask.interrupt();
            }
            return iEsptouchTask.executeForResult();
        }

        @Override
        protected void onPostExecute(IEsptouchResult result) {
            // Clearing the field first means a later cancelBroadcast does not act on a finished
            // task.
            presenter.get().task = null;
            LampDisplayNetworkContract.View view = presenter.get().getView();
            if (view == null) return;
            if (result == null) {
                Run.onUiAsync(view::displayFail);
                return;
            }
            // Cancelled results report nothing here, since cancelEsptouch has already sent
            // displayFail.
            if (!result.isCancelled()) {
                if (result.isSuc()) {
                    Run.onUiAsync(view::displaySuccess);
                } else {
                    Run.onUiAsync(view::displayFail);
                }
            }
        }

        void cancelEsptouch() {
            this.cancel(true);
            if (iEsptouchTask != null)
                iEsptouchTask.interrupt();
            LampDisplayNetworkContract.View view = presenter.get().getView();
            if (view == null) return;
            Run.onUiAsync(view::displayFail);
        }
    }

}
