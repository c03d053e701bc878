/*
 * Firmware update screen driven by BandUpdatePresenter. initData asks the presenter to check
 * versions, and the answer comes back through newVersionInfo, which shows the submit button when
 * an update is possible. Pressing that button, or launching with a mac extra, starts the update
 * and registers the DFU progress listener. The presenter reports progress through progress and
 * updateState, and hands the prepared zip to updateReady, which starts DfuService. DFU callbacks
 * then move the progress bar and end in either the success dialog or the failure dialog. While
 * isUpdating is true, back and the left action-bar icon show a stay-on-screen dialog instead of
 * leaving.
 */
package com.melderel.com.band.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.band.Band;
import com.melderel.com.band.R;
import com.melderel.com.band.dfu.DfuService;
import com.melderel.com.common.app.PresenterActivity;
import com.melderel.com.common.dialog.TipsDialogFragment;
import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.melderel.com.common.widget.button.ButtonWithLoading;
import com.melderel.factory_band.presenter.update.BandUpdateContract;
import com.melderel.factory_band.presenter.update.BandUpdatePresenter;
import com.melderel.util.util.LogUtils;
import com.melderel.util.util.TimeUtils;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class BandUpdateActivity extends PresenterActivity<BandUpdateContract.Presenter> implements BandUpdateContract.View {


    @BindView(R.id.tv_current_ota_version)
    TextView tvCurrentOtaVersion;
    @BindView(R.id.tv_new_ota_version)
    TextView tvNewOtaVersion;
    @BindView(R.id.tv_current_res_version)
    TextView tvCurrentResVersion;
    @BindView(R.id.tv_new_res_version)
    TextView tvNewResVersion;
    @BindView(R.id.tv_update_content)
    TextView tvUpdateContent;
    @BindView(R.id.btn_submit)
    ButtonWithLoading btnSubmit;
    @BindView(R.id.pb_download)
    ProgressBar pbDownload;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.lay_progress)
    FrameLayout layProgress;
    @BindView(R.id.action_bar)
    ActionBarView actionBar;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_band_update;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        actionBar.setOnActionBarIconClickListener(new ActionBarView.OnActionBarIconClickListenerImpl(){
            @Override
            public boolean onLeftIconClick() {
                // While updating, the dialog is shown and true is returned; otherwise false is
                // returned and no dialog appears.
                if(isUpdating){
                    noLeave();
                }
                return isUpdating;
            }
        });
    }

    private void noLeave(){
        new TipsDialogFragment()
                .setTitle("Firmware updating")
                .setContent("Please do not exit this screen")
                .setOnlyEnter(true)
                .show(getSupportFragmentManager(),"tag");
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        presenter.start();

        // With a mac extra, the version check is skipped and the update starts at once through
        // noCheckAndUpdateOta, with the progress panel shown immediately. Without one, the screen
        // waits for the submit button.
        String mac = getIntent().getStringExtra("mac");
        if(mac != null){
            presenter.noCheckAndUpdateOta(mac);
            DfuServiceListenerHelper.registerProgressListener(this, dfuProgressListener);
            layProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.checkedUpdate();
    }

    @Override
    protected BandUpdateContract.Presenter initPresenter() {
        return new BandUpdatePresenter(this);
    }

    @Override
    public void newVersionInfo(String currentResTime, String newResTime,
                               String currentOtaVersion,
                               String newOtaVersion,
                               String updateContent,
                               boolean canUpdate) {

        // Times arrive as decimal strings of seconds and are multiplied by 1000 into milliseconds
        // before formatting as yyyy-MM-dd. For example, "1600000000" becomes 1600000000000 ms. A
        // non-numeric string makes Long.valueOf throw NumberFormatException.
        tvCurrentResVersion.setText(
                TimeUtils.millis2String(
                        Long.valueOf(currentResTime)*1000,
                        "yyyy-MM-dd"));
        tvNewResVersion.setText(TimeUtils.millis2String(
                Long.valueOf(newResTime)*1000,
                "yyyy-MM-dd"));

        tvCurrentOtaVersion.setText("V" + currentOtaVersion);
        tvNewOtaVersion.setText("V" + newOtaVersion);

        tvUpdateContent.setText(updateContent);

        // The button is only ever made visible here and never hidden, so a false canUpdate leaves
        // it as the layout set it.
        if(canUpdate){
            btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Local flag that guards leaving the screen. It is set on IMAGE_START or when DFU starts, and
     * cleared on success or failure. It is separate from Band.isUpdating, which is set on submit
     * and cleared only in onDestroy.
     */
    private boolean isUpdating = false;


    @Override
    public void updateState(BandUpdatePresenter.UpdateState state) {
        // Any other state is ignored here.
        if(state == BandUpdatePresenter.UpdateState.IMAGE_START){
            isUpdating = true;
        }else if(state == BandUpdatePresenter.UpdateState.UPDATE_SUCCESS){
            updateSuccessDialog();
        }else if(state == BandUpdatePresenter.UpdateState.IMAGE_FAIL){
            updateFail("Please try again later");
        }
    }

    @Override
    public void progress(BandUpdatePresenter.UpdateState state, int percent) {
        // A state other than the three named ones leaves the label empty, while the bar still
        // moves to percent.
        String tips ="";
        if(state == BandUpdatePresenter.UpdateState.IMAGE_DOWNLOAD_PROGRESS){
            tips = "Downloading res " + percent + "%";
        }else if(state == BandUpdatePresenter.UpdateState.IMAGE_UPGRADE_PROGRESS){
            tips = "Installing res "+percent+"%";
        }else if(state == BandUpdatePresenter.UpdateState.OTA_DOWNLOAD_PROGRESS){
            tips = "Downloading " + percent + "%";
        }

        pbDownload.setProgress(percent);
        tvProgress.setText(tips);
    }

    @Override
    public void downloadOTAFileSuccess(String path) {
        tvProgress.setText("Device initializing");
    }

    @Override
    public void updateReady(String filePath, String deviceName, String address) {

        // DfuService flashes the zip at filePath to address. Progress arrives through
        // dfuProgressListener, which the submit handler or onFirstInit has already registered.
        final DfuServiceInitiator starter = new DfuServiceInitiator(address)
                .setDeviceName(deviceName)
                .setKeepBond(false)
                .setForceDfu(false)
                .setDisableNotification(true)
                .setPacketsReceiptNotificationsEnabled(true)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
        starter.setZip(filePath);
        starter.start(getApplicationContext(), DfuService.class);
    }

    @Override
    public void updateFail(String message) {

        new TipsDialogFragment()
                .setTitle("Updating failed")
                .setContent(message)
                .setOnlyEnter(true)
                .setOnEnterClick(null, this::finish)
                .show(getSupportFragmentManager(),"tag");
        // The enter button of the queued dialog finishes the activity. Unregistering the listener
        // stops any later DFU events from updating this screen.
        isUpdating = false;
        DfuServiceListenerHelper.unregisterProgressListener(this, dfuProgressListener);
        layProgress.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.btn_submit)
    public void onStartUpdateClicked() {
        // The global flag is set before the presenter starts, so BandMainActivity ignores
        // disconnects from the moment the update begins. The local isUpdating waits for
        // IMAGE_START.
        Band.setIsUpdating(true);
        presenter.startUpdate();
        DfuServiceListenerHelper.registerProgressListener(this, dfuProgressListener);
        layProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if(isUpdating) {
            noLeave();
        }else {
            super.onBackPressed();
        }
    }

    private void updateSuccessDialog(){
        isUpdating = false;
        layProgress.setVisibility(View.INVISIBLE);

        new TipsDialogFragment()
                .setTitle("Updated")
                .setContent("Your device will reboot automatically")
                .setOnEnterClick(null, this::finish)
                .setOnlyEnter(true)
                .show(getSupportFragmentManager(),"tag");
    }

    @Override
    protected void onDestroy() {
        // Clears the global flag whatever the outcome, so disconnect handling in BandMainActivity
        // applies again.
        Band.setIsUpdating(false);
        DfuServiceListenerHelper.unregisterProgressListener(this, dfuProgressListener);
        super.onDestroy();
    }

    /**
     * Receives DFU events from the service. Only starting, progress, completion, abort and error
     * change state; the other callbacks only log.
     */
    private DfuProgressListener dfuProgressListener = new DfuProgressListener() {
        @Override
        public void onDeviceConnecting(String deviceAddress) {
            LogUtils.e("升级进度：onDeviceConnecting:" + deviceAddress);
        }

        @Override
        public void onDeviceConnected(String deviceAddress) {
            LogUtils.e("升级进度：onDeviceConnected:" + deviceAddress);
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            LogUtils.e("升级进度：onDfuProcessStarting:" + deviceAddress);
            isUpdating = true;
        }

        @Override
        public void onDfuProcessStarted(String deviceAddress) {
            LogUtils.e("升级进度：onDfuProcessStarted:" + deviceAddress);
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            LogUtils.e("升级进度：onEnablingDfuMode:" + deviceAddress);
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            LogUtils.e("升级进度：percent:" + percent);
            // Reuses the same bar as the download phases, with the label switched to the ota
            // install stage.
            pbDownload.setProgress(percent);
            tvProgress.setText("Installing ota "+percent+"%");
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            LogUtils.e("升级进度：onFirmwareValidating:" + deviceAddress);
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            LogUtils.e("升级进度：onDeviceDisconnecting:" + deviceAddress);
        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            LogUtils.e("升级进度：onDeviceDisconnected:" + deviceAddress);
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            LogUtils.e("升级进度：onDfuCompleted:" + deviceAddress);
            // Removes itself before reconnecting and showing success, so no further DFU events
            // reach the screen.
            DfuServiceListenerHelper.unregisterProgressListener(BandUpdateActivity.this, this);
            presenter.reconnect();
            updateSuccessDialog();
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            LogUtils.e("升级进度：onDfuAborted:" + deviceAddress);
            // Abort and error end the same way: a failure dialog with the resource string, the
            // flag cleared and the listener removed.
            updateFail(getString(R.string.update_fail_please_try_again_later));
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            LogUtils.e("升级进度：onError:" + deviceAddress);
            updateFail(getString(R.string.update_fail_please_try_again_later));
        }
    };


}
