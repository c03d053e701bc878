/*
 * The presenter receives an edited alarm card and its type; the view learns of success, or of
 * failure with a message resource id.
 */
package com.melderel.factory_band.presenter.setting;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.factory_band.model.card.AlarmCard;

public interface BandAlarmUpdateContract {
    interface View extends BaseContract.View<Presenter> {
        void updateSuccess();
        void updateFail(int msgId);
    }

    interface Presenter extends BaseContract.Presenter {
        void updateAlarm(AlarmCard card, int type);
    }
}
