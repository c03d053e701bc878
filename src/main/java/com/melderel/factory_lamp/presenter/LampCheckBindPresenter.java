/*
 * Polls the bind state of one user device and turns each reply into a view callback. check sends a
 * request through LampHelper with this presenter as the callback. onDataLoaded either ends with a
 * view outcome or, for a pending state, schedules another check on the main looper five seconds
 * later. count, userDeviceId and isRetry are shared by check, reTry and the delayed runnable, and
 * destroy drops any queued poll.
 */
package com.melderel.factory_lamp.presenter;

import android.os.Handler;
import android.os.Looper;

import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.factory_lamp.data.LampHelper;
import com.melderel.factory_lamp.model.api.LampBindStateRspModel;
import com.melderel.util.util.LogUtils;

import net.qiujuer.genius.kit.handler.Run;

public class LampCheckBindPresenter extends BasePresenter<LampCheckBindContract.View>
        implements LampCheckBindContract.Presenter, DataSource.Callback<LampBindStateRspModel> {
    /**
     * Polls left before a pending state is reported as bindFail. Starting at 24 with a 5000 ms
     * delay, this allows about two minutes of polling.
     */
    private int count = 24;
    private String userDeviceId;
    /**
     * Sent with every request; once reTry sets it, nothing clears it.
     */
    private boolean isRetry = false;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LampCheckBindPresenter(LampCheckBindContract.View view) {
        super(view);
    }

    @Override
    public void check(String userDeviceId) {
        this.userDeviceId = userDeviceId;
        // The id is stored first so the delayed runnable and reTry can send it again.
        LampHelper.getBindResult(userDeviceId, isRetry, this);
    }

    @Override
    public void reTry() {
        // Resets the budget so a retry gets the full 24 polls again.
        count = 24;
        isRetry = true;
        check(userDeviceId);
    }

    @Override
    public void onDataLoaded(LampBindStateRspModel model) {
        // Status 0 keeps polling, and statuses 1 to 4 each end in one view outcome; any other
        // value is ignored and polling stops.
        switch (model.getBindStatus()) {
            case 0:
                LogUtils.e("正在重试第 " + count + " 次！！！");
                // Example: after 24 delayed checks count has dropped from 24 to 0, so the next
                // pending reply ends with bindFail.
                if (count <= 0) {
                    LampCheckBindContract.View view = getView();
                    if (view == null) {
                        return;
                    }
                    Run.onUiAsync(view::bindFail);
                } else if (getView() != null) {
                    // Runs on the main looper. A null userDeviceId ends polling with bindFail
                    // instead of sending another request. A destroyed presenter polls no more.
                    handler.postDelayed(() -> {
                        if (userDeviceId != null) {
                            check(userDeviceId);
                            count--;
                        } else {
                            LampCheckBindContract.View view = getView();
                            if (view == null) {
                                return;
                            }
                            Run.onUiAsync(view::bindFail);
                        }
                    }, 5000);
                }
                break;
            case 1:
                LampCheckBindContract.View viewSuccess = getView();
                if (viewSuccess == null) {
                    return;
                }
                Run.onUiAsync(() -> viewSuccess.bindSuccess(model.getDeviceMac()));
                break;
            case 2:
                LampCheckBindContract.View viewFail = getView();
                if (viewFail == null) {
                    return;
                }
                Run.onUiAsync(viewFail::bindFail);
                break;
            case 3:
                LampCheckBindContract.View viewRetry = getView();
                if (viewRetry == null) {
                    return;
                }
                Run.onUiAsync(viewRetry::bindNeedRetry);
                break;
            case 4:
                LampCheckBindContract.View viewMain = getView();
                if (viewMain == null) {
                    return;
                }
                Run.onUiAsync(viewMain::jumpMainPage);
                break;
        }
    }

    @Override
    public void onDataNotAvailable(int errorCode) {
        LampCheckBindContract.View view = getView();
        if (view == null) {
            return;
        }
        Run.onUiAsync(() -> view.showError(errorCode));
    }

    @Override
    public void destroy() {
        // Drops any queued poll so that no check runs after the presenter is gone.
        handler.removeCallbacksAndMessages(null);
        super.destroy();
    }
}
