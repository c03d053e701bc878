/*
 * Runs the step that sends the Wi-Fi settings to the lamp and waits for the result. initArgs reads
 * the three-string wifiOptions array, and onFirstInit passes its entries to
 * LampDisplayNetworkPresenter.startBroadcast. While it waits, the progress view's callbacks show
 * the elapsed seconds. When the animation ends, they switch to the failure page. deviceIdGet
 * stores the id that displaySuccess forwards to the bind page. displayFail, showError and the
 * animation timeout each switch the parent to the fail page.
 */
package com.melderel.com.lamp.frags.wifi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.widget.CircleProgressView;
import com.melderel.com.common.widget.button.ButtonWithLoading;
import com.melderel.com.lamp.R;
import com.melderel.factory_lamp.presenter.LampDisplayNetworkContract;
import com.melderel.factory_lamp.presenter.LampDisplayNetworkPresenter;
import com.melderel.util.util.TimeUtils;

public class LampConnectingFragment extends PresenterFragment<LampDisplayNetworkContract.Presenter> implements LampDisplayNetworkContract.View {
    @BindView(R.id.view_progress)
    CircleProgressView viewProgress;
    @BindView(R.id.btn_next)
    ButtonWithLoading btnNext;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    private PageReplace pageReplace;
    private String[] wifi;//三个元素分别是wifi名称 mac地址 密码
    private long startTime;
    private String deviceId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_lamp_connecting;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        pageReplace = (PageReplace) getParentFragment();
        if (bundle != null) {
            wifi = bundle.getStringArray("wifiOptions");
        }
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        viewProgress.setProgress(100);
        // startTime is taken when the widget is built, so the counter shows seconds since this
        // view was set up. For example, 12,800 ms later viewUpdate shows "12s", because the long
        // division truncates.
        startTime = TimeUtils.getNowMills();
        viewProgress.setOnAnimEndListener(new CircleProgressView.OnAnimEndListener() {
            @Override
            public void viewUpdate() {
                long nowMills = TimeUtils.getNowMills();
                tvCountDown.setText((nowMills - startTime) / 1000 + "s");
            }

            @Override
            public void animEnd() {
                // If the animation ends after the fragment is no longer visible, the page does not
                // switch.
                if (isVisible()) {
                    displayFail();
                }
            }
        });
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Requires the wifiOptions argument with at least three entries; without arguments wifi is
        // null.
        presenter.startBroadcast(wifi[0], wifi[1], wifi[2]);
    }

    @Override
    protected LampDisplayNetworkContract.Presenter initPresenter() {
        return new LampDisplayNetworkPresenter(this);
    }

    @Override
    public void showError(int str) {
        super.showError(str);
        pageReplace.replaceFragment(LampConnectFragment.FRAG_CONNECT_FAIL);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
    }


    @Override
    public void displaySuccess() {
        btnNext.setEnabled(true);
        pageReplace.replaceFragment(LampConnectFragment.FRAG_CONNECTED_AND_BIND, deviceId);
    }

    @Override
    public void displayFail() {
        pageReplace.replaceFragment(LampConnectFragment.FRAG_CONNECT_FAIL);
    }

    @Override
    public void deviceIdGet(String deviceId) {
        this.deviceId = deviceId;
    }
}
