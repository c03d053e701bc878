/*
 * Backs the band settings screen. start asks the band helper for the current device's user info
 * and reads a stored update record to show its version; deleteDevice unbinds a device and reports
 * success; updateDeviceName sends a new name for the current device address. View calls are posted
 * to the UI thread and skipped when no view is attached.
 */
package com.melderel.factory_band.presenter.setting;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.helper.DeviceHelper;
import com.melderel.com.factory.model.api.device.UpdateDeviceModel;
import com.melderel.com.factory.model.db.UpdateInfo;
import com.melderel.com.factory.model.db.UpdateInfo_Table;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.factory_band.data.helper.BandHelper;
import com.melderel.util.util.ToastUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import net.qiujuer.genius.kit.handler.Run;

public class BandSettingPresenter extends BasePresenter<BandSettingContract.View>
        implements BandSettingContract.Presenter {
    public BandSettingPresenter(BandSettingContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        BandHelper.getDeviceUserInfo(Factory.app().getAddress());
        getNewVersion();
    }

    /**
     * Looks up a single stored UpdateInfo whose device model is "W20"; with no such row, or no
     * view, nothing is shown.
     */
    private void getNewVersion() {
        final UpdateInfo updateInfo = SQLite.select()
                .from(UpdateInfo.class)
                .where(UpdateInfo_Table.deviceModel.eq("W20"))
                .querySingle();
        final BandSettingContract.View view = getView();

        if (view == null || updateInfo == null) {
            return;
        }
        Run.onUiAsync(() -> view.newVersion(updateInfo.getVerNum()));
    }

    @Override
    public void deleteDevice(String deviceMac) {
        // On failure only a short toast appears; the view gets no callback.
        DeviceHelper.deleteBindDevice(deviceMac, aBoolean -> {
            if (aBoolean) {

                BandSettingContract.View view = getView();
                if (view == null) {
                    return;
                }
                Run.onUiAsync(() -> view.deleteSuccess());

            } else {
                ToastUtils.showShort("delete fail");
            }
        });
    }

    @Override
    public void updateDeviceName(String deviceName) {
        UpdateDeviceModel updateDeviceModel = new UpdateDeviceModel();
        // The name is always applied to the app's current device address, not to an address passed
        // in.
        updateDeviceModel.setDeviceMac(Factory.app().getAddress());
        updateDeviceModel.setDeviceName(deviceName);

        DeviceHelper.updateDevices(updateDeviceModel);
    }
}
