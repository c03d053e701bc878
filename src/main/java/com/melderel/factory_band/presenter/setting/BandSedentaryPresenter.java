/*
 * Reads and writes the band's sedentary reminder. start requests the current setting from
 * ZhiFeiHelper; the reply arrives on the default EventBus as a W20_SEDENTARY_GET event, handled on
 * a background thread. There the device info is copied into a SedentaryModel, saved through the
 * band helper and then shown. The switch is not read from the device as its own field: a period of
 * zero means off, and updateSedentary keeps that rule on the way out.
 */
package com.melderel.factory_band.presenter.setting;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.factory_band.data.helper.BandHelper;
import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;
import com.melderel.factory_band.model.api.SedentaryModel;
import com.melderel.zhifei.entities.SedentaryReminderInfo;

import net.qiujuer.genius.kit.handler.Run;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BandSedentaryPresenter extends BasePresenter<BandSedentaryContract.View>
        implements BandSedentaryContract.Presenter {

    public BandSedentaryPresenter(BandSedentaryContract.View view) {
        super(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void start() {
        super.start();
        ZhiFeiHelper.getSedentarySetting();
    }

    @Override
    public void updateSedentary(SedentaryModel sedentaryModel) {
        // Zeroing the cycle keeps writes consistent with the read path, which treats period 0 as
        // off: a model with switch false and cycle 3 is sent with cycle 0. The caller's model is
        // changed in place.
        if (!sedentaryModel.isSedentarySwitch()) {
            sedentaryModel.setSedentaryCycle(0);
        }
        ZhiFeiHelper.setSedentarySetting(sedentaryModel);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageGet(MessageEvent messageEvent) {
        switch (messageEvent.getMessageId()) {
            case W20_SEDENTARY_GET:
                if (messageEvent.getExtra() instanceof SedentaryReminderInfo) {
                    SedentaryReminderInfo info = (SedentaryReminderInfo) messageEvent.getExtra();
                    final SedentaryModel sedentaryModel = new SedentaryModel();
                    sedentaryModel.setDeviceMac(Factory.app().getAddress());
                    sedentaryModel.setEndTimeHour(info.getEndTimeHour());
                    sedentaryModel.setEndTimeMin(info.getEndTimeMin());
                    sedentaryModel.setSedentaryCycle(info.getPeriod());
                    // The switch is derived from the period: 0 gives false, any other value such
                    // as 2 gives true.
                    sedentaryModel.setSedentarySwitch(info.getPeriod() == 0 ? false : true);
                    sedentaryModel.setSedentaryTime(info.getTimeInterval());
                    sedentaryModel.setStartTimeHour(info.getStartTimeHour());
                    sedentaryModel.setStartTimeMin(info.getStartTimeMin());
                    sedentaryModel.setSportsThreshold(info.getSportValue());

                    // Saved with no callback and before the view check, so the save happens even
                    // when no view is attached.
                    BandHelper.updateSedentary(sedentaryModel, null);
                    final BandSedentaryContract.View view = getView();
                    if (view == null) {
                        return;
                    }
                    Run.onUiAsync(() -> view.notifySedentary(sedentaryModel));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        super.destroy();
    }
}
