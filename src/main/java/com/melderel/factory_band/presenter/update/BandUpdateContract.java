/*
 * Declares how the firmware update presenter and its view talk: the presenter checks for, starts
 * and retries updates, and the view receives version details, download and upgrade progress,
 * failures, and the OTA file path with the target device's name and MAC.
 */
package com.melderel.factory_band.presenter.update;

import com.melderel.com.factory.presenter.BaseContract;

public interface BandUpdateContract {
    interface View extends BaseContract.View<Presenter>{
        void newVersionInfo(String curImgVersion,String newImgVersion,String curOtaVersion,String newOtaVersion,String content,boolean haveNew);
        void updateFail(String msg);
        void progress(BandUpdatePresenter.UpdateState updateState,int progress);
        void downloadOTAFileSuccess(String path);
        void updateReady(String path,String name,String address);
        void updateState(BandUpdatePresenter.UpdateState state);
    }
    interface Presenter extends BaseContract.Presenter{
        void checkedUpdate();
        void startUpdate();
        void noCheckAndUpdateOta(String mac);
        void reconnect();
    }
}
