/*
 * Connects a TimingEmptyView to its child views. The constructor looks up the spinner and the
 * empty panel, then sets a debounced click listener on the add button that calls
 * onAddDeviceClicked. It keeps that button in view7f0b0058 so that unbind can remove the listener
 * later.
 */
package com.melderel.com.lamp.widget;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.lamp.R;

import net.qiujuer.genius.ui.widget.Loading;

public class TimingEmptyView_ViewBinding implements Unbinder {
  private TimingEmptyView target;

  private View view7f0b0058;

  public TimingEmptyView_ViewBinding(TimingEmptyView target) {
    // Uses the view itself as the root to search, since init inflates the layout directly into it.
    this(target, target);
  }

  public TimingEmptyView_ViewBinding(final TimingEmptyView target, View source) {
    this.target = target;

    View view;
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", Loading.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_device, "method 'onAddDeviceClicked'");
    view7f0b0058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddDeviceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TimingEmptyView target = this.target;
    // Because target is cleared first, a second unbind throws instead of working on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.layEmpty = null;

    view7f0b0058.setOnClickListener(null);
    view7f0b0058 = null;
  }
}
