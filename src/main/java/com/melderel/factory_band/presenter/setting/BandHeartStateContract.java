/*
 * The presenter writes a heart-rate warning switch and threshold to the band; the view is told the
 * values read back.
 */
package com.melderel.factory_band.presenter.setting;

import com.melderel.com.factory.presenter.BaseContract;

public interface BandHeartStateContract {
    interface View extends BaseContract.View<Presenter> {
        void notifyHeartWarning(boolean isOpen, int value);
    }

    interface Presenter extends BaseContract.Presenter {
        void updateHeartWarn(boolean isOpen, int value);
    }
}
