/*
 * Looks up DeviceFragment's list and empty view and wires the tv_add text to onAddClicked through
 * a debounced listener. unbind() nulls both fields and removes that listener.
 */
package com.melderel.com.aipower.frags.device;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;
import com.melderel.com.common.widget.EmptyView;

/**
 * Binds the device list, its empty view and the add button.
 */
public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  private View viewTvAdd;

  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    View view;
    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyView.class);
    // tv_add has a handler but no field, so the view is kept only in viewTvAdd for unbind().
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onAddClicked'");
    viewTvAdd = view;
    // A second tap arriving before the re-enable posted by the first has run is dropped, so one
    // quick double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRecycler = null;
    target.viewEmpty = null;

    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
