/*
 * The presenter sends a sedentary-reminder model to the band; the view is handed a model rebuilt
 * from settings read back from the device.
 */
package com.melderel.factory_band.presenter.setting;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.factory_band.model.api.SedentaryModel;

public interface BandSedentaryContract {
    interface View extends BaseContract.View<Presenter> {
        void notifySedentary(SedentaryModel sedentaryModel);
    }

    interface Presenter extends BaseContract.Presenter {
        void updateSedentary(SedentaryModel sedentaryModel);
    }
}
