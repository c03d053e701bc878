/*
 * Declares how the lamp control screen and its presenter work together: the presenter sends
 * switch, color, temperature and scene commands and reloads state, and the view receives the
 * current state as a card.
 */
package com.melderel.factory_lamp.presenter;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.factory_lamp.model.api.LampSceneModel;
import com.melderel.factory_lamp.model.card.CurrentStateCard;

import java.util.List;

public interface LampCurrentStateContract {
    interface View extends BaseContract.View<LampCurrentStateContract.Presenter> {
        void lampStateGet(CurrentStateCard stateCard);
    }

    interface Presenter extends BaseContract.Presenter {
        void changeSwitch(boolean switchState);

        void changeColor(Integer color, Integer saturation, Integer bright);

        void changeTemperature(Integer cct, Integer bright);

        void update();

        /**
         * A single number picks either a preset or a stored custom scene; the presenter splits the
         * range at 4.
         */
        void newScene(int type );

        void newScene(int sceneType, Integer sceneSpeed, List<LampSceneModel.SceneAttrListBean> sceneAttrList);
    }
}
