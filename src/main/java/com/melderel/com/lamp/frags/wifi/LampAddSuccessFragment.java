/*
 * Shows the final step after a lamp is linked: it pre-fills the name field with "Korona", asks
 * LampDeviceInfoPresenter for the device's info by mac and shows its serial number, then sends the
 * edited name back through the same presenter. Both presenter calls use the mac that initArgs
 * stored from the "mac" argument, which LampConnectFragment fills from its tab extra. A successful
 * rename posts a SHOW_HOME MessageEvent with no payload on the default EventBus, and the fragment
 * does no navigation of its own.
 */
package com.melderel.com.lamp.frags.wifi;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.common.Common;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.lamp.R;
import com.melderel.factory_lamp.model.api.LampDeviceInfoRspModel;
import com.melderel.factory_lamp.presenter.setting.LampDeviceInfoContract;
import com.melderel.factory_lamp.presenter.setting.LampDeviceInfoPresenter;

import org.greenrobot.eventbus.EventBus;

public class LampAddSuccessFragment extends PresenterFragment<LampDeviceInfoContract.Presenter> implements LampDeviceInfoContract.View {

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    private String mac;

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // With no bundle at all, mac stays null; with a bundle that lacks the key, it becomes an
        // empty string.
        if (bundle == null) return;
        mac = bundle.getString("mac", "");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_lamp_add_success;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        edtName.setText("Korona");
        presenter.start();
        presenter.getDeviceInfo(mac);
    }

    @OnClick(R.id.btn_complete)
    public void onViewClicked() {
        presenter.updateName(mac, edtName.getText().toString());
    }

    @Override
    protected LampDeviceInfoContract.Presenter initPresenter() {
        return new LampDeviceInfoPresenter(this);
    }

    @Override
    public void updateNameSuccess() {
        EventBus.getDefault().post(new MessageEvent(Common.MessageID.SHOW_HOME, null));
    }

    @Override
    public void deviceInfoGet(LampDeviceInfoRspModel model) {
        tvSn.setText("SN:" + model.getDeviceSn());
    }
}
