/*
 * Binds the three info labels of a LampOtherInfoFragment by id and clears them in unbind. There
 * are no click handlers, so no views are kept beyond the target. Like the other bindings, unbind
 * may run only once.
 */
package com.melderel.com.lamp.frags.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.lamp.R;

public class LampOtherInfoFragment_ViewBinding implements Unbinder {
  private LampOtherInfoFragment target;

  public LampOtherInfoFragment_ViewBinding(LampOtherInfoFragment target, View source) {
    this.target = target;

    target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
    target.tvMacAddress = Utils.findRequiredViewAsType(source, R.id.tv_mac_address, "field 'tvMacAddress'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
  }

  @Override
  public void unbind() {
    LampOtherInfoFragment target = this.target;
    // A null target means the bindings were already cleared, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceType = null;
    target.tvMacAddress = null;
    target.tvSn = null;
  }
}
