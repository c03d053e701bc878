/*
 * Looks up the Wi-Fi row's SSID text view in the row view and stores it in the holder, then clears
 * it again on unbind.
 */
package com.melderel.com.lamp.frags.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.lamp.R;

public class ChooseWifiListDialogFragment$ViewHolder_ViewBinding implements Unbinder {
  private ChooseWifiListDialogFragment.ViewHolder target;

  public ChooseWifiListDialogFragment$ViewHolder_ViewBinding(
          ChooseWifiListDialogFragment.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or it is not a TextView; the quoted field
    // name goes into that error message.
    target.tvSsid = Utils.findRequiredViewAsType(source, R.id.tv_ssid, "field 'tvSsid'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseWifiListDialogFragment.ViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSsid = null;
  }
}
