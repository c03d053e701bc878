/*
 * Attaches LampSceneFragment to its view tree. The constructor finds each required view by id,
 * assigns the fragment's fields, and installs debounced click listeners that call into the
 * fragment. All eight scene radio buttons share one handler, onViewClicked, which receives the
 * clicked view so the fragment can switch on its id. The paint button calls onImvPaintClicked and
 * the back button calls onBackClicked. unbind clears the fragment fields and the listeners, and it
 * may be called only once.
 */
package com.melderel.com.lamp.frags.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.lamp.R;
import com.melderel.com.lamp.widget.MultiLineRadioGroup;

public class LampSceneFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a repeat unbind fail.
   */
  private LampSceneFragment target;

  /**
   * Each ...ClickView field keeps the clicked view so unbind can strip its listener.
   */
  private View imvPaintClickView;

  private View rbNightClickView;

  private View rbReadClickView;

  private View rbRomanceClickView;

  private View rbRestClickView;

  private View rbColorRunClickView;

  private View rbAuroraClickView;

  private View rbBreathClickView;

  private View rbFlashClickView;

  private View backClickView;

  public LampSceneFragment_ViewBinding(final LampSceneFragment target, View source) {
    this.target = target;

    View view;
    // radioGroup gets a field but no listener here; the fragment checks and clears its buttons
    // itself.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", MultiLineRadioGroup.class);
    // findRequiredView throws if the id is missing, using the description string to name the field
    // and method that failed to bind.
    view = Utils.findRequiredView(source, R.id.imv_paint, "field 'imvPaint' and method 'onImvPaintClicked'");
    target.imvPaint = Utils.castView(view, R.id.imv_paint, "field 'imvPaint'", ImageView.class);
    imvPaintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImvPaintClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_night, "field 'rbNight' and method 'onViewClicked'");
    target.rbNight = Utils.castView(view, R.id.rb_night, "field 'rbNight'", RadioButton.class);
    rbNightClickView = view;
    // The debounced listener drops taps that arrive before the previous one is reset, so a fast
    // double tap on a scene leads to one changeType call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view p0 rather than a fixed value, so one handler can serve all eight
        // radio buttons.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_read, "field 'rbRead' and method 'onViewClicked'");
    target.rbRead = Utils.castView(view, R.id.rb_read, "field 'rbRead'", RadioButton.class);
    rbReadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_romance, "field 'rbRomance' and method 'onViewClicked'");
    target.rbRomance = Utils.castView(view, R.id.rb_romance, "field 'rbRomance'", RadioButton.class);
    rbRomanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_rest, "field 'rbRest' and method 'onViewClicked'");
    target.rbRest = Utils.castView(view, R.id.rb_rest, "field 'rbRest'", RadioButton.class);
    rbRestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_color_run, "field 'rbColorRun' and method 'onViewClicked'");
    target.rbColorRun = Utils.castView(view, R.id.rb_color_run, "field 'rbColorRun'", RadioButton.class);
    rbColorRunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_aurora, "field 'rbAurora' and method 'onViewClicked'");
    target.rbAurora = Utils.castView(view, R.id.rb_aurora, "field 'rbAurora'", RadioButton.class);
    rbAuroraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_breath, "field 'rbBreath' and method 'onViewClicked'");
    target.rbBreath = Utils.castView(view, R.id.rb_breath, "field 'rbBreath'", RadioButton.class);
    rbBreathClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_flash, "field 'rbFlash' and method 'onViewClicked'");
    target.rbFlash = Utils.castView(view, R.id.rb_flash, "field 'rbFlash'", RadioButton.class);
    rbFlashClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field on the fragment. backClickView is its only reference and exists so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.imv_back, "method 'onBackClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fragment's fields be cleared after target is nulled.
    LampSceneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so fragment code must not touch them once
    // unbind has run.
    target.radioGroup = null;
    target.imvPaint = null;
    target.rbNight = null;
    target.rbRead = null;
    target.rbRomance = null;
    target.rbRest = null;
    target.rbColorRun = null;
    target.rbAurora = null;
    target.rbBreath = null;
    target.rbFlash = null;

    // Listeners are removed before the views are dropped, so the views no longer hold the fragment
    // through their anonymous listeners.
    imvPaintClickView.setOnClickListener(null);
    imvPaintClickView = null;
    rbNightClickView.setOnClickListener(null);
    rbNightClickView = null;
    rbReadClickView.setOnClickListener(null);
    rbReadClickView = null;
    rbRomanceClickView.setOnClickListener(null);
    rbRomanceClickView = null;
    rbRestClickView.setOnClickListener(null);
    rbRestClickView = null;
    rbColorRunClickView.setOnClickListener(null);
    rbColorRunClickView = null;
    rbAuroraClickView.setOnClickListener(null);
    rbAuroraClickView = null;
    rbBreathClickView.setOnClickListener(null);
    rbBreathClickView = null;
    rbFlashClickView.setOnClickListener(null);
    rbFlashClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
