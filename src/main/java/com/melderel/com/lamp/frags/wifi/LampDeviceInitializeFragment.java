/*
 * Shows a setup guide page in a WebView and lets the user go on to the Wi-Fi deployment step only
 * while an agreement checkbox is ticked. The guide URL and device model come in as fragment
 * arguments. A click on next opens LampDeployWifiFragment through BaseActivity.show, passing the
 * model along, and then finishes the current host.
 */
package com.melderel.com.lamp.frags.wifi;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.melderel.com.common.app.BaseActivity;
import com.melderel.com.common.app.Fragment;
import com.melderel.com.common.widget.button.ButtonWithLoading;
import com.melderel.com.lamp.R;

public class LampDeviceInitializeFragment extends Fragment {

    @BindView(R.id.btn_next)
    ButtonWithLoading btnNext;

    @BindView(R.id.view_web)
    WebView viewWeb;
    private String guideUrl;
    private String deviceModel;

    @Override
    protected int getContentLayoutId() {

        return R.layout.fragment_lamp_device_initialize;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Without arguments, guideUrl and deviceModel keep their default values and nothing is
        // read.
        if (bundle == null)
            return;
        guideUrl = bundle.getString("guide", "");
        deviceModel = bundle.getString("deviceModel", "");

    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Next starts disabled, so the user cannot continue until agreeChange receives a checked
        // state.
        btnNext.setEnabled(false);
        viewWeb.loadUrl(guideUrl);
        viewWeb.getSettings().setJavaScriptEnabled(true);

    }

    @OnClick(R.id.btn_next)
    public void onNextClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceModel", deviceModel);
        BaseActivity.show(context, LampDeployWifiFragment.class, bundle);
        // Finishing the host removes this guide screen, so backing out of the Wi-Fi step does not
        // return here.
        context.finish();

    }

    @OnCheckedChanged(R.id.cb_agree)
    public void agreeChange(boolean check) {
        // The button follows the checkbox both ways, so unticking disables next again.
        btnNext.setEnabled(check);
    }
}
