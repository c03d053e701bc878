/*
 * Binds a LampWhiteFragment to its inflated layout. The constructor looks up two seek bars and a
 * percent label in the source view and stores them in the fragment's fields, then gives the back
 * image a debounced click listener that calls onBackClicked. unbind undoes this by clearing those
 * fields and removing the listener. It can succeed only once, because the first call nulls target
 * and any later call throws IllegalStateException.
 */
package com.melderel.com.lamp.frags.function;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.lamp.R;

public class LampWhiteFragment_ViewBinding implements Unbinder {
  private LampWhiteFragment target;

  /**
   * Kept only so unbind can remove the click listener from the back image.
   */
  private View imvBackView;

  public LampWhiteFragment_ViewBinding(final LampWhiteFragment target, View source) {
    this.target = target;

    View view;
    target.sbColorTemperature = Utils.findRequiredViewAsType(source, R.id.sb_color_temperature, "field 'sbColorTemperature'", SeekBar.class);
    target.sbBrightness = Utils.findRequiredViewAsType(source, R.id.sb_brightness, "field 'sbBrightness'", SeekBar.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_back, "method 'onBackClicked'");
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LampWhiteFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbColorTemperature = null;
    target.sbBrightness = null;
    target.tvPercent = null;

    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
