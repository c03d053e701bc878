/*
 * The view receives all available clock dials, then the position of the one currently set; the
 * presenter selects a dial by position.
 */
package com.melderel.factory_band.presenter.setting;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.factory_band.model.api.BandClockDialRspModel;

import java.util.List;

public interface BandClockDialContract {
    interface View extends BaseContract.View<Presenter> {
        void allClockDialGet(List<BandClockDialRspModel> list);
        void currentClockDial(int position);
    }

    interface Presenter extends BaseContract.Presenter {
        void chooseClockDial(int position);
    }
}
