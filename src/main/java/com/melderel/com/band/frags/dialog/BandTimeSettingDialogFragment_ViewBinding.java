/*
 * Binds BandTimeSettingDialogFragment's hour and minute pickers and wires its cancel and enter
 * views to the matching click handlers. unbind clears the picker fields and listeners and may run
 * once.
 */
package com.melderel.com.band.frags.dialog;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

public class BandTimeSettingDialogFragment_ViewBinding implements Unbinder {
  private BandTimeSettingDialogFragment target;

  private View cancelView;
  private View enterView;

  public BandTimeSettingDialogFragment_ViewBinding(final BandTimeSettingDialogFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or has the wrong view type,
    // and the message names the field.
    target.pickerHour = Utils.findRequiredViewAsType(source, R.id.picker_hour, "field 'pickerHour'", NumberPicker.class);
    target.pickerMinute = Utils.findRequiredViewAsType(source, R.id.picker_minute, "field 'pickerMinute'", NumberPicker.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onTvDialogCancelClicked'");
    cancelView = view;
    // Debounced, so a rapid second tap is ignored until the first click has run, which keeps enter
    // from reporting the time twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDialogCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_enter, "method 'onTvDialogEnterClicked'");
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDialogEnterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BandTimeSettingDialogFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerHour = null;
    target.pickerMinute = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
