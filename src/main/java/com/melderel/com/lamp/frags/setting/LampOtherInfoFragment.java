/*
 * Shows the current device's model, MAC address and serial number. On first init it asks the
 * presenter for info on the address the app holds, and the presenter's result arrives in
 * deviceInfoGet, which copies three fields into labels. updateNameSuccess is part of the shared
 * contract but has no body here.
 */
package com.melderel.com.lamp.frags.setting;

import android.widget.TextView;

import butterknife.BindView;

import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.factory.Factory;
import com.melderel.com.lamp.R;
import com.melderel.factory_lamp.model.api.LampDeviceInfoRspModel;
import com.melderel.factory_lamp.presenter.setting.LampDeviceInfoContract;
import com.melderel.factory_lamp.presenter.setting.LampDeviceInfoPresenter;

public class LampOtherInfoFragment extends PresenterFragment<LampDeviceInfoContract.Presenter> implements LampDeviceInfoContract.View {

  @BindView(R.id.tv_device_type) TextView tvDeviceType;
  @BindView(R.id.tv_mac_address) TextView tvMacAddress;
  @BindView(R.id.tv_sn) TextView tvSn;

  public LampOtherInfoFragment() {
    super();
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_lamp_other_info;
  }

  @Override
  protected void onFirstInit() {
    super.onFirstInit();
    // Runs once, when the fragment is first set up, using the device address from the app-wide
    // factory.
    presenter.getDeviceInfo(Factory.app().getAddress());
  }

  @Override
  protected LampDeviceInfoContract.Presenter initPresenter() {
    return new LampDeviceInfoPresenter(this);
  }

  @Override
  public void updateNameSuccess() {

  }

  @Override
  public void deviceInfoGet(LampDeviceInfoRspModel model) {
    // The three labels show the model, MAC and serial exactly as the response gives them.
    tvDeviceType.setText(model.getDeviceModel());
    tvMacAddress.setText(model.getDeviceMac());
    tvSn.setText(model.getDeviceSn());
  }

}
