/*
 * Settings screen for the current device. It shows the device name from the app-wide factory.
 * Tapping rows renames the device through an input dialog, deletes it after a confirmation dialog,
 * or opens the update and other-info screens. onFirstInit starts the presenter. After a delete
 * succeeds, deleteSuccess posts a SHOW_HOME message on the default EventBus so that listeners can
 * return to home.
 */
package com.melderel.com.lamp.frags.setting;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.common.Common;
import com.melderel.com.common.app.BaseActivity;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.dialog.InputDialogFragment;
import com.melderel.com.common.dialog.TipsDialogFragment;
import com.melderel.com.factory.Factory;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.lamp.R;
import com.melderel.factory_lamp.presenter.setting.LampSettingContract;
import com.melderel.factory_lamp.presenter.setting.LampSettingPresenter;

import org.greenrobot.eventbus.EventBus;

public class LampSettingFragment extends PresenterFragment<LampSettingContract.Presenter> implements LampSettingContract.View {

  @BindView(R.id.tv_device_name) TextView tvDeviceName;
  @BindView(R.id.tv_update) TextView tvUpdate;
  @BindView(R.id.tv_other_info) TextView tvOtherInfo;

  public LampSettingFragment() {
    super();
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_lamp_setting;
  }

  @Override
  protected void initData() {
    super.initData();
    // The name comes from the app-wide factory, which onLayNameClicked also updates, so the two
    // stay in step after a rename.
    tvDeviceName.setText(Factory.app().getCurrentDeviceName());
  }

  @OnClick(R.id.lay_name)
  public void onLayNameClicked() {
    // The dialog is shown on the child fragment manager, tagged with its class name.
    new InputDialogFragment()
        .setTitle("Name")
        .setOnSubmitClick("OK" , s -> {
          // The label and the current device's name are updated right away, whatever the result
          // of updateName.
          presenter.updateName(s);
          tvDeviceName.setText(s);
          Factory.app().setCurrentDeviceName(s);
        }).show(getChildFragmentManager(), InputDialogFragment.class.getName());
  }

  /**
   * Bound to a click listener but has no action.
   */
  @OnClick(R.id.imv_device_ui)
  public void onIconClicked() {

  }

  @Override
  protected void onFirstInit() {
    super.onFirstInit();
    // Runs once, on first init, rather than on every data load.
    presenter.start();
  }

  @OnClick(R.id.lay_remove_device)
  public void onRemoveDeviceClicked() {
    new TipsDialogFragment()
        .setTitle("Delete Device")
        .setContent("Are you sure to delete this device?")
        .setOnEnterClick(null , () -> presenter.deleteDevice(Factory.app().getAddress()))
        .show(getChildFragmentManager() , TipsDialogFragment.class.getName());
  }

  @OnClick(R.id.lay_update)
  public void onLayUpdateClicked() {
    // Opens the update screen as its own activity, hosting that fragment class.
    BaseActivity.show(context, LampUpdateFragment.class);
  }

  @OnClick(R.id.lay_other_info)
  public void onOtherInfoClicked() {
    BaseActivity.show(context, LampOtherInfoFragment.class);
  }

  @Override
  protected LampSettingContract.Presenter initPresenter() {
    return new LampSettingPresenter(this);
  }

  @Override
  public void deleteSuccess() {
    // A null payload is posted; the message ID alone tells subscribers to show the home screen.
    EventBus.getDefault().post(new MessageEvent(Common.MessageID.SHOW_HOME, null));
  }
}
