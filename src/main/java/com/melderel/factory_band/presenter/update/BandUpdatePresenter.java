/*
 * Runs a two-part firmware update for the band: an image file (.bin) that UpgradeImageHelper
 * streams over Bluetooth, and an OTA package (.zip) handed to the view once the band is in DFU
 * mode. start loads the stored UpdateInfo rows. checkedUpdate asks the helper for the image
 * version, the callback records it and requests device info, and the W20_DEVICE_INFO_GET event
 * compares the versions and reports them. startUpdate downloads a newer image first, otherwise the
 * OTA package, and the download listener branches on the file extension. The two haveNew flags are
 * shared state that decide which file comes next and which states the view sees.
 */
package com.melderel.factory_band.presenter.update;

import android.text.TextUtils;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.helper.BluetoothHelper;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.model.db.UpdateInfo;
import com.melderel.com.factory.net.DownloadHelper;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.factory_band.R;
import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;
import com.melderel.util.util.CollectionUtils;
import com.melderel.util.util.ConvertUtils;
import com.melderel.util.util.LogUtils;
import com.melderel.zhifei.data.UpgradeImageHelper;
import com.melderel.zhifei.entities.DeviceInfo;
import com.clj.fastble.data.BleDevice;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import net.qiujuer.genius.kit.handler.Run;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BandUpdatePresenter extends BasePresenter<BandUpdateContract.View> implements BandUpdateContract.Presenter {

    /**
     * Decimal string built from the helper's version bytes; the image check compares against it,
     * so it must be set before device info arrives.
     */
    private String resCurrentVersion;
    /**
     * OTA zip path kept while the band is sent into DFU mode, then handed to the view when the DFU
     * device connects.
     */
    private String path;
    /**
     * Rows loaded in start(); the event handler ignores every event until they are present.
     */
    private List<UpdateInfo> updateInfos;
    /**
     * Set by the version check and by a failed image upgrade, cleared when an image upgrade
     * succeeds so that the OTA step can follow.
     */
    private boolean haveNewImageVersion=false;
    private boolean haveNewOtaVersion=false;
    /**
     * Once noCheckAndUpdateOta sets it, it stays set, so every later zip download skips the DFU
     * request and goes straight to updateReady.
     */
    private String noCheckUpdateMac;

    public BandUpdatePresenter(BandUpdateContract.View view) {
        super(view);
        EventBus.getDefault().register(this);
        helper = UpgradeImageHelper.getInstance();
        // Field initializers run before this constructor body, so callBack already exists when it
        // is passed to setup.
        helper.setup(Factory.app(), callBack);
    }

    @Override
    public void start() {
        super.start();
        updateInfos = SQLite.select().from(UpdateInfo.class).queryList();
    }

    /**
     * Runs on a background thread and returns early when the view or the stored rows are missing.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageGet(MessageEvent event){
        BandUpdateContract.View view = getView();
        if(view==null) return;
        if(updateInfos==null) return;
        switch (event.getMessageId()) {
            case CONNECTED:
                if(BluetoothHelper.getInstance().getCurrentConnect()==null) return;
                BleDevice currentConnect = BluetoothHelper.getInstance().getCurrentConnect();
                // Only a connection whose name maps to the DFU model counts as ready; the stored
                // zip path then goes to the view with that device's name and MAC.
                if(BluetoothHelper.getInstance().getDeviceMode(
                        BluetoothHelper.getInstance().getCurrentConnect().getName())== BluetoothHelper.DeviceModel.W20_DFU){
                    Run.onUiAsync(()->{
                        view.updateReady(path,currentConnect.getName(),currentConnect.getMac());
                    });
                    LogUtils.e("已经进入了duf模式，可以升级了");
                }
                break;
            case W20_DEVICE_INFO_GET:
                // Extras of any other type are ignored.
                if (!(event.getExtra() instanceof DeviceInfo)) return;
                 Run.onUiAsync(()->{
                     DeviceInfo deviceInfo = (DeviceInfo) event.getExtra();
                     StringBuilder builder = new StringBuilder();
                     String newImageVersion="";
                     String newOtaVersion="";
                     //显示的是最后一次查询到的版本信息
                     for (UpdateInfo updateInfo : updateInfos) {
                         if(updateInfo.getDeviceModel().equals("W20_verNum_flash")){
                             newImageVersion=updateInfo.getVerNum();
                             // Strips V, v and dots and compares the digits as one integer, so
                             // V1.2.3 becomes 123; this runs on the UI thread.
                             haveNewImageVersion = Integer.valueOf(newImageVersion.replace("V", "").replace("v", "").replace(".", ""))
                                     > Integer.valueOf(resCurrentVersion.replace("V", "").replace("v", "").replace(".", ""));
                             builder.append(updateInfo.getVerContent())
                                     .append("\n");
                         }else if(updateInfo.getDeviceModel().equals("W20")){
                             newOtaVersion=updateInfo.getVerNum();
                             // Unlike the image check, this compares segment by segment.
                             haveNewOtaVersion = compareVersion(newOtaVersion, deviceInfo.getVersion()) > 0;
                             builder.append(updateInfo.getVerContent())
                                     .append("\n");
                         }
                     }
                     // The flags persist between events, so a model with no stored row keeps its
                     // previous flag.
                     view.newVersionInfo(resCurrentVersion,newImageVersion,deviceInfo.getVersion(),newOtaVersion
                             ,builder.toString(),haveNewImageVersion||haveNewOtaVersion);

                 });
        }
    }
    @Override
    public void checkedUpdate() {
        helper.getUpgradeImageVersions();
    }

    @Override
    public void startUpdate() {
        // Below 50 the update is refused with a message and nothing is downloaded.
        if(ZhiFeiHelper.getElectricity(Factory.app().getAddress())<50){
            BandUpdateContract.View view = getView();
            if(view==null) return;
            Run.onUiAsync(()->view.updateFail(Factory.app().getString(R.string.firmware_update_cannot_be_initiated_if_the_battery_is_lower_than_50_please_recharge_the_band_first)));
            return;
        }
        // The image goes first and updateSucceed follows with the OTA package; with neither flag
        // set, nothing happens.
        if(haveNewImageVersion){
            startToUpdate( "W20_verNum_flash");
        }else if(haveNewOtaVersion){
            startToUpdate( "W20");
        }
    }

    @Override
    public void noCheckAndUpdateOta(String mac) {
        // Skips the version check; the MAC changes how the finished zip is handled.
        noCheckUpdateMac=mac;
        startToUpdate( "W20");
    }

    private void startToUpdate(String model){
        // Only the first row for the model is downloaded; with no such row, no download starts and
        // the view is not told.
        List<UpdateInfo> select = new ArrayList<>(CollectionUtils.select(updateInfos,
                data -> data.getDeviceModel().equals(model)));
        if(select.size()>0){
            DownloadHelper.downloadUpdateFile(select.get(0).getFileUrl(), listener);
        }
    }

    /**
     * Returns a negative, zero or positive result. Missing segments count as 0, so 1.2 equals
     * 1.2.0, and V1.10 beats 1.9 because 10 > 9. A non-numeric segment makes parseInt throw.
     */
    private static int compareVersion(String version, String other) {
        String[] parts = version.replace("V", "").replace("v", "").split("\\.");
        String[] otherParts = other.replace("V", "").replace("v", "").split("\\.");
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            int part = i < parts.length ? Integer.parseInt(parts[i]) : 0;
            int otherPart = i < otherParts.length ? Integer.parseInt(otherParts[i]) : 0;
            if (part != otherPart) return Integer.compare(part, otherPart);
        }
        return 0;
    }
    @Override
    public void reconnect() {
        BluetoothHelper.getInstance().scanAndConnect(Factory.app().getAddress());
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        DownloadHelper.stopDownload();
        super.destroy();
    }
    /**
     * Assigned once in the constructor and shared by checkedUpdate, the callback and the bin
     * branch of the download listener.
     */
    private final UpgradeImageHelper helper;
    /**
     * Handles the image upgrade: it forwards outgoing bytes to the band, records the current
     * version and reports success, failure and progress.
     */
    private UpgradeImageHelper.UpgradeImageCallBack callBack = new UpgradeImageHelper.UpgradeImageCallBack() {
        @Override
        public void writeRXCharacteristic(byte[] value,boolean isResp) {
            //8.只需要把 value发给设备即可
            BluetoothHelper.getInstance().write(value,isResp);
        }

        ;

        @Override
        public void updateVersionNumber(byte[] value) {
            //3. 刷写 upgrade image 获取当前版本号
            resCurrentVersion = ConvertUtils.bytes2Int2(value, 4, 4)+"";
            //4.获取waforifm最新版本信息
            ZhiFeiHelper.getDeviceInfo();
        }

        ;

        @Override
        public void updateSucceed() {
            //12.更新成功回调
            haveNewImageVersion = false;
            // The image flag is already cleared, so an OTA download started next reports OTA
            // states; with no view, the OTA step is not started at all.
            BandUpdateContract.View view = getView();
            if(view==null) return;
            if(haveNewOtaVersion){
                //继续升级ota
                startToUpdate( "W20");
            }else{
                //13.更新完毕，刷新ui

                Run.onUiAsync(()->{
                    view.updateState(UpdateState.UPDATE_SUCCESS);
                });
            }
        }

        ;
        @Override
        // 升级失败回调
        public void updateFail() {
            // Marking the image as still new makes a retry through startUpdate pick the image
            // again.
            haveNewImageVersion=true;
            BandUpdateContract.View view = getView();
            if(view==null) return;
            Run.onUiAsync(()->view.updateState(UpdateState.IMAGE_FAIL));
        }

        @Override
        // 升级进度回调
        public void UpgradeImageProgress(int progress) {
            BandUpdateContract.View view = getView();
            if(view==null) return;
            Run.onUiAsync(()->view.progress(UpdateState.IMAGE_UPGRADE_PROGRESS,progress));
        };
    };
    /**
     * States the view receives through updateState and progress.
     */
    public enum UpdateState{
        IMAGE_START,
        UPDATE_SUCCESS,
        IMAGE_FAIL,
        OTA_DOWNLOAD_START,
        IMAGE_DOWNLOAD_START,
        IMAGE_DOWNLOAD_PROGRESS,
        IMAGE_UPGRADE_PROGRESS,
        OTA_DOWNLOAD_PROGRESS
    }
    /**
     * Reports download progress and, when a file finishes, starts the next step for its file type.
     */
    private DownloadHelper.DownloadListener listener = new DownloadHelper.DownloadListener() {
        @Override
        public void onStart() {
            BandUpdateContract.View view = getView();
            if(view==null) return;
            // The image flag decides whether the view sees image or OTA download states.
            Run.onUiAsync(()->view.updateState(haveNewImageVersion?UpdateState.IMAGE_DOWNLOAD_START: UpdateState.OTA_DOWNLOAD_START));
        }

        @Override
        public void onProgress(int progress) {
            BandUpdateContract.View view = getView();
            if(view==null) return;
            Run.onUiAsync(()->view.progress(haveNewImageVersion? UpdateState.IMAGE_DOWNLOAD_PROGRESS: UpdateState.OTA_DOWNLOAD_PROGRESS,progress));
        }

        @Override
        public void onFinish(String path ) {
            BandUpdateContract.View view = getView();
            if(view==null) return;
            // The text after the last dot picks the branch: fw.bin starts the image upgrade,
            // fw.zip takes the OTA path, and any other extension does nothing.
            String[] split = path.split("\\.");
            if(split[split.length-1].equals("bin")){
                helper.setImgFilePath(path);
                // The image transfer allows up to 5 resends and has a send timeout of 2000.
                helper.setMaxResendTimes(5);
                helper.setSendTimeOut(2000);
                helper.startUpgradeImage();
                Run.onUiAsync(()->view.updateState(UpdateState.IMAGE_START));
            }else if(split[split.length-1].equals("zip")){
                Run.onUiAsync(()->view.downloadOTAFileSuccess(path));

                // With a MAC from noCheckAndUpdateOta, the view is told at once with DfuTarg as
                // the name; otherwise the path is kept, the band is asked into DFU mode, and the
                // CONNECTED event finishes the hand-off.
                if(!TextUtils.isEmpty(noCheckUpdateMac)){
                    Run.onUiAsync(()->view.updateReady(path,"DfuTarg",noCheckUpdateMac));
                }else{
                    BandUpdatePresenter.this.path=path;
                    ZhiFeiHelper.intoDfu();
                }
            }
        }

        @Override
        public void onError(String msg) {
            BandUpdateContract.View view = getView();
            if(view==null) return;
            // The view gets a fixed message; msg is not passed on.
            Run.onUiAsync(()->view.updateFail("Please try again later"));
        }
    };
}
