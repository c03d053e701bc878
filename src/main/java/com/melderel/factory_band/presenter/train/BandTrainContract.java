/*
 * Declares a presenter that starts a training session by integer type, pauses it or stops it; the
 * view adds nothing.
 */
package com.melderel.factory_band.presenter.train;

import com.melderel.com.factory.presenter.BaseContract;

public interface BandTrainContract {
    interface Presenter extends BaseContract.Presenter{
        void startTrain(int type);
        void pauseTrain();
        void stopTrain();
    }
    interface View extends BaseContract.View<Presenter>{

    }
}
