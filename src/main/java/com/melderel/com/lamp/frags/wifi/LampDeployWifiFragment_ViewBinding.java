/*
 * Binds LampDeployWifiFragment to its layout and routes three clicks: the SSID field to
 * onSsidClicked, tv_change_wifi to onTvChangeWifiClicked, and btn_next to onBtnNextClicked. Each
 * clickable view is kept in its own field so unbind can remove its listener. The password field is
 * only looked up. The first two handlers both open the Wi-Fi picker dialog.
 */
package com.melderel.com.lamp.frags.wifi;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.lamp.R;

public class LampDeployWifiFragment_ViewBinding implements Unbinder {
  private LampDeployWifiFragment target;

  private View view2131427493;

  private View view2131427797;

  private View view2131427419;

  public LampDeployWifiFragment_ViewBinding(final LampDeployWifiFragment target, View source) {
    this.target = target;

    View view;
    // The SSID field is both bound and clickable. Because the fragment makes it unfocusable, a tap
    // reaches this listener and opens the Wi-Fi picker.
    view = Utils.findRequiredView(source, R.id.edt_wifi_ssid, "field 'edtWifiSsid' and method 'onSsidClicked'");
    target.edtWifiSsid = Utils.castView(view, R.id.edt_wifi_ssid, "field 'edtWifiSsid'", EditText.class);
    view2131427493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSsidClicked();
      }
    });
    target.edtWifiPassword = Utils.findRequiredViewAsType(source, R.id.edt_wifi_password, "field 'edtWifiPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change_wifi, "method 'onTvChangeWifiClicked'");
    view2131427797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvChangeWifiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onBtnNextClicked'");
    view2131427419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind clears target before releasing anything, so a second call throws
    // IllegalStateException instead of touching views that are already null.
    LampDeployWifiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtWifiSsid = null;
    target.edtWifiPassword = null;

    view2131427493.setOnClickListener(null);
    view2131427493 = null;
    view2131427797.setOnClickListener(null);
    view2131427797 = null;
    view2131427419.setOnClickListener(null);
    view2131427419 = null;
  }
}
