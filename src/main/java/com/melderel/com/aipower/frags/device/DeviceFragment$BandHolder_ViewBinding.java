/*
 * Binds the four views of a band row into a BandHolder, whose onBind fills them from a DeviceCard.
 * There are no listeners, so unbind() only nulls the fields.
 */
package com.melderel.com.aipower.frags.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;

/**
 * Fills the band row's fields from an item_device_band row.
 */
public class DeviceFragment$BandHolder_ViewBinding implements Unbinder {
  private DeviceFragment.BandHolder target;

  public DeviceFragment$BandHolder_ViewBinding(DeviceFragment.BandHolder target, View source) {
    this.target = target;

    // A LampHolder needs these same ids plus cb_switch and sb_brightness, so the view type chosen
    // in DeviceFragment must match the holder built for it.
    target.imvDevice = Utils.findRequiredViewAsType(source, R.id.imv_device, "field 'imvDevice'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceState = Utils.findRequiredViewAsType(source, R.id.tv_device_state, "field 'tvDeviceState'", TextView.class);
    target.tvElectricity = Utils.findRequiredViewAsType(source, R.id.tv_electricity, "field 'tvElectricity'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceFragment.BandHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvDevice = null;
    target.tvDeviceName = null;
    target.tvDeviceState = null;
    target.tvElectricity = null;
  }
}
