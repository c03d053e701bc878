/*
 * Wires the heart-rate alert screen's views to its fragment. It stores the switch, the limit row
 * and the limit text in the fragment's fields, forwards the switch's checked changes to
 * onWarningChecked, and forwards taps on the row to onHeartLimitClicked. It keeps the two views
 * that have listeners so that unbind can remove those listeners as well as clear the fields.
 */
package com.melderel.com.band.frags.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

/**
 * Binds the alert switch and the limit row; the switch and the row send their changes.
 */
public class BandHRWarningFragment_ViewBinding implements Unbinder {
  private BandHRWarningFragment target;

  private View viewCbHeartWarning;

  private View viewLayHeartLimit;

  public BandHRWarningFragment_ViewBinding(final BandHRWarningFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the exception for a missing view
    // points at both.
    view = Utils.findRequiredView(source, R.id.cb_heart_warning, "field 'cbHeartWarning' and method 'onWarningChecked'");
    target.cbHeartWarning = Utils.castView(view, R.id.cb_heart_warning, "field 'cbHeartWarning'", CheckBox.class);
    viewCbHeartWarning = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        // This also fires for a setChecked call made in code, which is why the fragment checks its
        // showing flag.
        target.onWarningChecked(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_heart_limit, "field 'layHeartLimit' and method 'onHeartLimitClicked'");
    target.layHeartLimit = Utils.castView(view, R.id.lay_heart_limit, "field 'layHeartLimit'", LinearLayout.class);
    viewLayHeartLimit = view;
    // The debouncing listener ignores taps until its posted reset runs, so a quick double tap
    // opens one limit dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeartLimitClicked();
      }
    });
    target.tvHeartLimit = Utils.findRequiredViewAsType(source, R.id.tv_heart_limit, "field 'tvHeartLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    BandHRWarningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbHeartWarning = null;
    target.layHeartLimit = null;
    target.tvHeartLimit = null;

    ((CompoundButton) viewCbHeartWarning).setOnCheckedChangeListener(null);
    viewCbHeartWarning = null;
    // Removing the listeners stops views that outlive the binding from calling back into the
    // fragment.
    viewLayHeartLimit.setOnClickListener(null);
    viewLayHeartLimit = null;
  }
}
