/*
 * Butter Knife binding for LampMenuFragment. The constructor looks up each view in the inflated
 * layout and stores the radio group and mode buttons in the fragment's fields. It also attaches
 * debouncing click listeners that forward to the fragment's handlers. unbind undoes both steps and
 * may run only once per binding.
 */
package com.melderel.com.lamp.frags.function;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.lamp.R;

public class LampMenuFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null then serves as the already-unbound check.
   */
  private LampMenuFragment target;

  /**
   * Clicked views are kept separately because unbind must detach their listeners, and the timing
   * button has no field in the fragment.
   */
  private View rbWhiteClickView;
  private View rbColorClickView;
  private View rbSceneClickView;
  private View rbTimingClickView;

  public LampMenuFragment_ViewBinding(final LampMenuFragment target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    View view;
    // One required lookup serves both the field and the click listener; a missing id makes it
    // throw with the given description.
    view = Utils.findRequiredView(source, R.id.rb_white, "field 'rbWhite' and method 'onRbWhiteClicked'");
    target.rbWhite = Utils.castView(view, R.id.rb_white, "field 'rbWhite'", RadioButton.class);
    rbWhiteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbWhiteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_color, "field 'rbColor' and method 'onRbColorClicked'");
    target.rbColor = Utils.castView(view, R.id.rb_color, "field 'rbColor'", RadioButton.class);
    rbColorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbColorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_scene, "field 'rbScene' and method 'onRbSceneClicked'");
    target.rbScene = Utils.castView(view, R.id.rb_scene, "field 'rbScene'", RadioButton.class);
    rbSceneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbSceneClicked();
      }
    });
    // The timing button is bound for its click only.
    view = Utils.findRequiredView(source, R.id.rb_timing, "method 'onRbTimingClicked'");
    rbTimingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbTimingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LampMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the exception above.
    this.target = null;

    target.radioGroup = null;
    target.rbWhite = null;
    target.rbColor = null;
    target.rbScene = null;

    rbWhiteClickView.setOnClickListener(null);
    rbWhiteClickView = null;
    rbColorClickView.setOnClickListener(null);
    rbColorClickView = null;
    rbSceneClickView.setOnClickListener(null);
    rbSceneClickView = null;
    rbTimingClickView.setOnClickListener(null);
    rbTimingClickView = null;
  }
}
