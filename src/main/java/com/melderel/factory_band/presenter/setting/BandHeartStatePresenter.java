/*
 * Reads and writes the band's heart-rate warning switch and threshold. start asks ZhiFeiHelper for
 * the current setting; the reply arrives on the default EventBus as a W20_HR_SETTING_GET event,
 * handled on a background thread, where it is first saved through the band helper and then shown
 * in the view. updateHeartWarn only sends new values to the device; the view is updated only from
 * onMessageGet.
 */
package com.melderel.factory_band.presenter.setting;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.factory_band.data.helper.BandHelper;
import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;
import com.melderel.factory_band.model.api.HeartSettingModel;
import com.melderel.zhifei.entities.HRWarningInfo;

import net.qiujuer.genius.kit.handler.Run;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BandHeartStatePresenter extends BasePresenter<BandHeartStateContract.View>
        implements BandHeartStateContract.Presenter {

    /**
     * Registers on the default EventBus so onMessageGet receives device replies; destroy
     * unregisters.
     */
    public BandHeartStatePresenter(BandHeartStateContract.View view) {
        super(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void start() {
        super.start();
        ZhiFeiHelper.getHeartWarn();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageGet(MessageEvent messageEvent) {
        switch (messageEvent.getMessageId()) {
            case W20_HR_SETTING_GET:
                // Events carrying another payload type are ignored: nothing is saved and the view
                // is not updated.
                if (messageEvent.getExtra() instanceof HRWarningInfo) {
                    final HRWarningInfo warningInfo = (HRWarningInfo) messageEvent.getExtra();

                    HeartSettingModel heartSettingModel = new HeartSettingModel();
                    heartSettingModel.setWarnSwitch(warningInfo.isWarningSwitch());
                    heartSettingModel.setWarnValue(warningInfo.getWarningValue());
                    heartSettingModel.setDeviceMac(Factory.app().getAddress());
                    // Saves the read setting under the current device address with no callback, so
                    // this presenter hears nothing of the save's result.
                    BandHelper.updateHeartSetting(heartSettingModel, null);

                    final BandHeartStateContract.View view = getView();
                    if (view == null) {
                        return;
                    }
                    Run.onUiAsync(() -> view.notifyHeartWarning(warningInfo.isWarningSwitch(),
                            warningInfo.getWarningValue()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateHeartWarn(boolean isOpen, int value) {
        ZhiFeiHelper.setHeartWarn(isOpen, value);
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        super.destroy();
    }
}
