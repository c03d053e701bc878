/*
 * Binds BandMainGeneralFragment's views by id into its fields and connects five clickable views to
 * the handlers that open history screens; unbind clears the fields and detaches those listeners.
 */
package com.melderel.com.band.frags.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.band.widget.StepCircleView;

public class BandMainGeneralFragment_ViewBinding implements Unbinder {
  private BandMainGeneralFragment target;

  /**
   * These five fields keep the clicked views so that unbind can remove each one's listener.
   */
  private View view2131427959;

  private View view2131427600;

  private View view2131427606;

  private View view2131427627;

  private View view2131427588;

  public BandMainGeneralFragment_ViewBinding(final BandMainGeneralFragment target, View source) {
    this.target = target;

    View view;
    // The step circle is both a bound field and a click target. It is looked up once with
    // findRequiredView and then cast, and castView throws if it is not a StepCircleView.
    view = Utils.findRequiredView(source, R.id.view_step_circle, "field 'viewStepCircle' and method 'onSrepCircleClicked'");
    target.viewStepCircle = Utils.castView(view, R.id.view_step_circle, "field 'viewStepCircle'", StepCircleView.class);
    view2131427959 = view;
    // ButterKnife's DebouncingOnClickListener folds rapid repeated taps into a single doClick, so
    // one tap opens one history screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSrepCircleClicked();
      }
    });
    // Each lookup throws if the layout lacks the id or the view has a different type. A layout
    // that drops one of these views therefore fails when the binding is built, not on a later
    // update.
    target.imvType = Utils.findRequiredViewAsType(source, R.id.imv_type, "field 'imvType'", ImageView.class);
    target.tvNowStep = Utils.findRequiredViewAsType(source, R.id.tv_now_step, "field 'tvNowStep'", TextView.class);
    target.tvTargetStep = Utils.findRequiredViewAsType(source, R.id.tv_target_step, "field 'tvTargetStep'", TextView.class);
    target.tvCalories = Utils.findRequiredViewAsType(source, R.id.tv_calories, "field 'tvCalories'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvFloors = Utils.findRequiredViewAsType(source, R.id.tv_floors, "field 'tvFloors'", TextView.class);
    target.tvDurationHour = Utils.findRequiredViewAsType(source, R.id.tv_duration_hour, "field 'tvDurationHour'", TextView.class);
    target.tvDurationMin = Utils.findRequiredViewAsType(source, R.id.tv_duration_min, "field 'tvDurationMin'", TextView.class);
    target.tvUtilDistance = Utils.findRequiredViewAsType(source, R.id.tv_util_distance, "field 'tvUtilDistance'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The four tiles are bound only for clicks. The fragment keeps no field for them, so only this
    // class holds them.
    view = Utils.findRequiredView(source, R.id.lay_distance, "method 'onLayDistanceClicked'");
    view2131427600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayDistanceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_floors, "method 'onLayFloorClicked'");
    view2131427606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayFloorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_time, "method 'onLayTimeClicked'");
    view2131427627 = view;
    // The time tile's click goes to onLayTimeClicked, which opens the time history.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_calories, "method 'onLayCaloriesClicked'");
    view2131427588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayCaloriesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BandMainGeneralFragment target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from keeping the old view tree reachable. Code that
    // touches these fields after unbind would get null.
    target.viewStepCircle = null;
    target.imvType = null;
    target.tvNowStep = null;
    target.tvTargetStep = null;
    target.tvCalories = null;
    target.tvDistance = null;
    target.tvFloors = null;
    target.tvDurationHour = null;
    target.tvDurationMin = null;
    target.tvUtilDistance = null;
    target.tvDate = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    view2131427959.setOnClickListener(null);
    view2131427959 = null;
    view2131427600.setOnClickListener(null);
    view2131427600 = null;
    view2131427606.setOnClickListener(null);
    view2131427606 = null;
    view2131427627.setOnClickListener(null);
    view2131427627 = null;
    view2131427588.setOnClickListener(null);
    view2131427588 = null;
  }
}
