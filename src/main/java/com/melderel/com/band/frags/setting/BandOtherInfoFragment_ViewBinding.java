/*
 * Looks up the device type, MAC address and serial number labels in the inflated layout, stores
 * them in the fragment, and sets them back to null when unbound.
 */
package com.melderel.com.band.frags.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

/**
 * Binds the three info labels.
 */
public class BandOtherInfoFragment_ViewBinding implements Unbinder {
  private BandOtherInfoFragment target;

  public BandOtherInfoFragment_ViewBinding(BandOtherInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or its view is not a
    // TextView.
    target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
    target.tvMacAddress = Utils.findRequiredViewAsType(source, R.id.tv_mac_address, "field 'tvMacAddress'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
  }

  @Override
  public void unbind() {
    BandOtherInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target set to null, calling unbind again throws.
    this.target = null;

    target.tvDeviceType = null;
    target.tvMacAddress = null;
    target.tvSn = null;
  }
}
