/*
 * Passes training commands straight to ZhiFeiHelper.changeTrainState, with pause and stop sending
 * the fixed codes 1 and 0.
 */
package com.melderel.factory_band.presenter.train;

import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;

public class BandTrainPresenter extends BasePresenter<BandTrainContract.View> implements BandTrainContract.Presenter {
    public BandTrainPresenter(BandTrainContract.View view) {
        super(view);
    }

    @Override
    public void startTrain(int type) {
        // The type is passed unchecked, so startTrain(1) or startTrain(0) acts like pause or stop.
        ZhiFeiHelper.changeTrainState(type);
    }

    @Override
    public void pauseTrain() {
        ZhiFeiHelper.changeTrainState(1);
    }

    @Override
    public void stopTrain() {
        ZhiFeiHelper.changeTrainState(0);
    }
}
