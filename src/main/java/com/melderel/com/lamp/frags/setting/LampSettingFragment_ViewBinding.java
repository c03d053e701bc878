/*
 * Binds a LampSettingFragment to its layout. The constructor looks up three labels into the
 * fragment's fields. It then gives five clickable views each a debounced listener that calls the
 * matching handler: rename, remove device, device icon, update and other info. Each clickable view
 * is also kept in a field of its own, because unbind must remove all five listeners and drop those
 * references after clearing the labels. A second unbind throws IllegalStateException.
 */
package com.melderel.com.lamp.frags.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.lamp.R;

public class LampSettingFragment_ViewBinding implements Unbinder {
  private LampSettingFragment target;

  /**
   * These five fields exist only so unbind can remove the matching listeners.
   */
  private View layNameView;
  private View layRemoveDeviceView;
  private View imvDeviceUiView;
  private View layUpdateView;
  private View layOtherInfoView;

  public LampSettingFragment_ViewBinding(final LampSettingFragment target, View source) {
    this.target = target;

    View view;
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
    // The local view variable is reused for each click target, and its value is copied to a field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.lay_name, "method 'onLayNameClicked'");
    layNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_remove_device, "method 'onRemoveDeviceClicked'");
    layRemoveDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveDeviceClicked();
      }
    });
    // The device icon is bound even though its handler is empty, so the layout must still contain
    // it or the lookup throws.
    view = Utils.findRequiredView(source, R.id.imv_device_ui, "method 'onIconClicked'");
    imvDeviceUiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_update, "method 'onLayUpdateClicked'");
    layUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayUpdateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_other_info, "method 'onOtherInfoClicked'");
    layOtherInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LampSettingFragment target = this.target;
    // target is cleared before the fields so that even a partly finished unbind cannot be
    // repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceName = null;
    target.tvUpdate = null;
    target.tvOtherInfo = null;

    // Every listener set in the constructor is removed here, so after unbind no click reaches the
    // fragment.
    layNameView.setOnClickListener(null);
    layNameView = null;
    layRemoveDeviceView.setOnClickListener(null);
    layRemoveDeviceView = null;
    imvDeviceUiView.setOnClickListener(null);
    imvDeviceUiView = null;
    layUpdateView.setOnClickListener(null);
    layUpdateView = null;
    layOtherInfoView.setOnClickListener(null);
    layOtherInfoView = null;
  }
}
