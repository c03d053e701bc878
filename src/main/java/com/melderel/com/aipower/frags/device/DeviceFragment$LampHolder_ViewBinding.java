/*
 * Binds a lamp row's picture, name, state text, on/off switch and brightness bar into a
 * LampHolder, whose onBind sets them and attaches its own listeners. unbind() nulls the five
 * fields and removes nothing, since no listener is set here.
 */
package com.melderel.com.aipower.frags.device;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;

/**
 * Fills the lamp row's fields from an item_device_lamp row.
 */
public class DeviceFragment$LampHolder_ViewBinding implements Unbinder {
  private DeviceFragment.LampHolder target;

  public DeviceFragment$LampHolder_ViewBinding(DeviceFragment.LampHolder target, View source) {
    this.target = target;

    target.imvDevice = Utils.findRequiredViewAsType(source, R.id.imv_device, "field 'imvDevice'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceState = Utils.findRequiredViewAsType(source, R.id.tv_device_state, "field 'tvDeviceState'", TextView.class);
    // Typed as CompoundButton, so the layout may use a check box, switch or toggle for cb_switch;
    // any other view type makes the cast throw.
    target.cbSwitch = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'cbSwitch'", CompoundButton.class);
    target.sbBrightness = Utils.findRequiredViewAsType(source, R.id.sb_brightness, "field 'sbBrightness'", SeekBar.class);
  }

  @Override
  public void unbind() {
    DeviceFragment.LampHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvDevice = null;
    target.tvDeviceName = null;
    target.tvDeviceState = null;
    target.cbSwitch = null;
    target.sbBrightness = null;
  }
}
