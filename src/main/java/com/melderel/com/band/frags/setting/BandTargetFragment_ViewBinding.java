/*
 * Binds the step goal fragment's tvTarget field and sends clicks on lay_target to onTargetClicked
 * through a debouncing listener. unbind clears the field and the listener. Calling unbind twice
 * throws IllegalStateException, since target is nulled on the first call.
 */
package com.melderel.com.band.frags.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

public class BandTargetFragment_ViewBinding implements Unbinder {
  private BandTargetFragment target;

  /**
   * Holds the clickable row only so unbind can remove its listener, since the fragment has no
   * field for it.
   */
  private View viewLayTarget;

  public BandTargetFragment_ViewBinding(BandTargetFragment target, View source) {
    this.target = target;

    View view;
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    // Throws if lay_target is missing from the layout; the description names the method it feeds.
    view = Utils.findRequiredView(source, R.id.lay_target, "method 'onTargetClicked'");
    viewLayTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTargetClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BandTargetFragment target = this.target;
    // Detects a repeated unbind, which would otherwise clear a field on a fragment already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTarget = null;

    viewLayTarget.setOnClickListener(null);
    viewLayTarget = null;
  }
}
