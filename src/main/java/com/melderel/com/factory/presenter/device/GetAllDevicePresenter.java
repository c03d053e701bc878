/*
 * Fetches the full device list once when started and passes the result, or an error string
 * resource, to the view on the UI thread. start hands this presenter to DeviceHelper as the
 * callback, so onDataLoaded and onDataNotAvailable are how the outcome returns.
 */
package com.melderel.com.factory.presenter.device;

import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.DeviceHelper;
import com.melderel.com.factory.model.api.device.AllDeviceRspModel;
import com.melderel.com.factory.presenter.BasePresenter;

import java.util.List;

import net.qiujuer.genius.kit.handler.Run;

public class GetAllDevicePresenter extends BasePresenter<GetAllDeviceContract.View>
        implements GetAllDeviceContract.Presenter, DataSource.Callback<List<AllDeviceRspModel>> {

    public GetAllDevicePresenter(GetAllDeviceContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        // Requests the list after the base start has run, with this presenter as the callback.
        DeviceHelper.getAllDevice(this);
    }

    @Override
    public void onDataLoaded(List<AllDeviceRspModel> deviceRspModels) {
        GetAllDeviceContract.View view = getView();
        // A detached view drops the result silently.
        if (view == null) {
            return;
        }
        Run.onUiAsync(() -> view.allDeviceGet(deviceRspModels));
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        GetAllDeviceContract.View view = getView();
        if (view == null) {
            return;
        }
        // The error string resource id goes to the view's showError on the UI thread.
        Run.onUiAsync(() -> view.showError(strRes));
    }
}
