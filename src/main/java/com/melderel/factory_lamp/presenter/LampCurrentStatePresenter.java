/*
 * Controls the lamp at the app's current device address and keeps the screen in step with the
 * state the lamp reports. Each command method builds a request model, sends it through LampHelper
 * and shows loading. New state arrives in one of two ways: through onDataLoaded from the
 * repository, or as an AWS push on a topic taken from the last accepted card. A push is rebuilt
 * and handed to LampDispatcher. The EventBus registration made in the constructor lasts until
 * destroy.
 */
package com.melderel.factory_lamp.presenter;

import android.graphics.Color;

import com.melderel.com.common.Common;
import com.melderel.com.factory.Factory;
import com.melderel.com.factory.model.AwsPushEvent;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.presenter.BaseViewSourcePresenter;
import com.melderel.factory_lamp.data.LampDispatcher;
import com.melderel.factory_lamp.data.LampHelper;
import com.melderel.factory_lamp.data.state.LampCurrentStateDataSource;
import com.melderel.factory_lamp.data.state.LampCurrentStateRepository;
import com.melderel.factory_lamp.model.api.LampChangeStateModel;
import com.melderel.factory_lamp.model.api.LampCurrentStateRspModel;
import com.melderel.factory_lamp.model.api.LampSceneModel;
import com.melderel.factory_lamp.model.card.CurrentStateCard;
import com.melderel.factory_lamp.model.db.LampStateInfo;
import com.melderel.factory_lamp.model.db.SceneAttr;
import com.melderel.factory_lamp.model.db.SceneAttr_Table;
import com.melderel.util.util.GsonUtils;
import com.melderel.util.util.ObjectUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import net.qiujuer.genius.kit.handler.Run;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LampCurrentStatePresenter extends BaseViewSourcePresenter<LampStateInfo, LampCurrentStateDataSource, LampCurrentStateContract.View>
        implements LampCurrentStateContract.Presenter {

    public LampCurrentStatePresenter(LampCurrentStateContract.View view) {
        super(new LampCurrentStateRepository(), view);
        // Registers so that messageGet and AwsPushArrive receive events on a background thread;
        // destroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void changeSwitch(boolean switchState) {
        LampHelper.changeSwitch(Factory.app().getAddress(), switchState);
        final LampCurrentStateContract.View view = getView();
        if (view == null) return;
        Run.onUiAsync(view::showLoading);
    }

    @Override
    public void changeTemperature(Integer cct, Integer bright) {
        LampChangeStateModel model = new LampChangeStateModel();
        model.setDeviceMac(Factory.app().getAddress());
        // Control type 2 marks a color-temperature change; changeColor uses 1.
        model.setControlType(2);
        model.setColorTemperature(cct);
        model.setBrightnessTemp(bright);
        LampHelper.updateLampState(model);
        final LampCurrentStateContract.View view = getView();
        if (view == null) return;
        Run.onUiAsync(view::showLoading);
    }

    @Override
    public void update() {
        requestData();
    }

    @Override
    public void changeColor(Integer color, Integer saturation, Integer bright) {
        LampChangeStateModel model = new LampChangeStateModel();
        model.setDeviceMac(Factory.app().getAddress());
        model.setControlType(1);
        if (color != null) {
            float[] hcv = new float[3];
            // Only the hue is taken from the ARGB color, cut to a whole degree: 0xFFFF0000 gives 0
            // and 0xFF00FF00 gives 120. Saturation and brightness come from the separate arguments
            // instead.
            Color.colorToHSV(color, hcv);
            model.setShHue((int)hcv[0]);
        }
        model.setShSaturation(saturation);
        model.setBrightnessLevel(bright);
        LampHelper.updateLampState(model);
        final LampCurrentStateContract.View view = getView();
        if (view == null) return;
        Run.onUiAsync(view::showLoading);
    }

    @Override
    public void newScene(int type) {
        LampSceneModel model = new LampSceneModel();
        model.setDeviceMac(Factory.app().getAddress());
        // Types up to 4 are preset scenes; higher ones are custom slots counted from 1, so type 6
        // becomes custom scene 2.
        if (type <= 4) {
            model.setDefaultModel(type);
        } else {
            model.setDiyModel(type - 4);
        }
        LampHelper.changeScene(model);
    }

    @Override
    public void newScene(int sceneType, Integer sceneSpeed, List<LampSceneModel.SceneAttrListBean> sceneAttrList) {
        // Removes the stored attributes for this scene type before the new list is sent.
        clearSceneList(sceneType);
        LampSceneModel model = new LampSceneModel();
        model.setDeviceMac(Factory.app().getAddress());
        // Here the offset is 6, so sceneType 7 becomes custom scene 1.
        model.setDiyModel(sceneType - 6);
        if (sceneSpeed != null) {
            // The speed is reversed before it is sent: 30 becomes 70.
            model.setSceneSpeed(100 - sceneSpeed);
        }
        model.setSceneAttrList(sceneAttrList);
        LampHelper.changeScene(model);
    }

    private void clearSceneList(int sceneType) {
        SQLite.delete().from(SceneAttr.class).where(SceneAttr_Table.type.eq(sceneType)).query();
    }

    /**
     * Written by onDataLoaded and compared in AwsPushArrive; it stays null until a card for the
     * current address is accepted.
     */
    private String topic;

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void messageGet(MessageEvent event) {
        // A response error with an Integer code is shown, then a fresh state request follows so
        // the screen catches up again.
        if (event.getMessageId() == Common.MessageID.RSP_ERROR) {
            if (event.getExtra() instanceof Integer ) {
                final LampCurrentStateContract.View view = getView();
                if (view == null) return;
                Run.onUiAsync(()->view.showError((Integer) event.getExtra()));
                requestData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void AwsPushArrive(AwsPushEvent event) {
        // Only type-2 pushes on the topic of the lamp that is currently shown are handled.
        if (ObjectUtils.equals(topic, event.getTopic()) && event.getType() == 2) {
            LampCurrentStateRspModel stateRspModel = GsonUtils.fromJson(event.getDataJson(), LampCurrentStateRspModel.class);
            // Custom scene types drop their locally stored attributes before the new state is dispatched
            if (stateRspModel.getControlType() >= 7
                    && stateRspModel.getControlType() <= 10) {
                clearSceneList(stateRspModel.getControlType());
            }
            LampDispatcher.instance().dispatch(stateRspModel.build());
        }
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        super.destroy();
    }

    @Override
    protected void requestData() {
        LampHelper.getLampCurrentState(Factory.app().getAddress());
    }

    @Override
    public void onDataLoaded(List<LampStateInfo> data) {
        // The base class handles the data first. Only the first row becomes a card, and a card for
        // another device address is dropped.
        super.onDataLoaded(data);
        if (data == null || data.isEmpty()) return;
        CurrentStateCard stateCard = data.get(0).build();
        if (!ObjectUtils.equals(Factory.app().getAddress(), stateCard.getDeviceMac())) {
            return;
        }
        // A thing name "abc" gives "melderel/aipower/abc/state/update/success".
        topic = "melderel/aipower/" + stateCard.getThingName()
                + "/" + "state/update/success";
        final LampCurrentStateContract.View view = getView();
        if (view == null) return;
        Run.onUiAsync(() -> view.lampStateGet(stateCard));
    }
}
