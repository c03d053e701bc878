/*
 * Collects the Wi-Fi settings that are later sent to the lamp. The SSID field is read-only. It is
 * filled either from the phone's current connection, reported through currentConnectWifi, or from
 * a network picked in ChooseWifiListDialogFragment, and both paths also set bssid. The user types
 * the password. The next button packs SSID, BSSID and password, in that order, into the
 * wifiOptions array and hands LampConnectFragment and those args to BaseActivity.show. The
 * connecting step then reads the entries by index.
 */
package com.melderel.com.lamp.frags.wifi;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.common.app.BaseActivity;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.lamp.R;
import com.melderel.com.lamp.frags.dialog.ChooseWifiListDialogFragment;
import com.melderel.factory_lamp.presenter.LampWifiScanContract;
import com.melderel.factory_lamp.presenter.LampWifiScanPresenter;

import java.util.List;

public class LampDeployWifiFragment extends PresenterFragment<LampWifiScanContract.Presenter> implements LampWifiScanContract.View {
    @BindView(R.id.edt_wifi_ssid)
    EditText edtWifiSsid;
    @BindView(R.id.edt_wifi_password)
    EditText edtWifiPassword;
    /**
     * Null until the current connection or the dialog supplies a value; it is then sent as the
     * second wifiOptions entry.
     */
    private String bssid;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_lamp_deploy_wifi;
    }


    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        edtWifiSsid.setCursorVisible(false);//设置输入框中的光标不可见
        edtWifiSsid.setFocusable(false);//无焦点
        edtWifiSsid.setFocusableInTouchMode(false);//触摸时也得不到焦点
    }


    @Override
    protected void initData() {
        super.initData();
        presenter.start();
    }


    @OnClick(R.id.tv_change_wifi)
    public void onTvChangeWifiClicked() {
        showDialog();
    }

    private void showDialog() {
        new ChooseWifiListDialogFragment().setOnItemSelectListener(result -> {
            edtWifiSsid.setText(result.SSID);
            bssid = result.BSSID;
        })
                .show(getChildFragmentManager(), "tag");
    }

    @OnClick(R.id.btn_next)
    public void onBtnNextClicked() {
        String ssid = edtWifiSsid.getText().toString();
        String password = edtWifiPassword.getText().toString();
        Bundle args = new Bundle();
        args.putStringArray("wifiOptions", new String[]{ssid, bssid, password});
        BaseActivity.show(context, LampConnectFragment.class, args);
    }

    @Override
    protected LampWifiScanContract.Presenter initPresenter() {
        return new LampWifiScanPresenter(this);
    }

    @Override
    public void currentConnectWifi(WifiInfo wifiInfo) {
        // getSSID wraps a UTF-8 name in double quotes, so "\"Home\"" becomes Home before it is
        // shown and later sent.
        edtWifiSsid.setText(wifiInfo.getSSID().replace("\"", ""));
        bssid = wifiInfo.getBSSID();
    }

    @Override
    public void wifiGet(List<ScanResult> wifiList) {

    }

    @OnClick(R.id.edt_wifi_ssid)
    public void onSsidClicked() {
        showDialog();
    }
}
