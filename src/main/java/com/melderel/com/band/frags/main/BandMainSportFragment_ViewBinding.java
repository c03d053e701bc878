/*
 * Binds BandMainSportFragment's thirteen text views by id and sends clicks on five rows to its
 * handlers; unbind undoes both and may run only once.
 */
package com.melderel.com.band.frags.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

public class BandMainSportFragment_ViewBinding implements Unbinder {
  private BandMainSportFragment target;

  /**
   * Each row view is kept only so that unbind can clear its click listener.
   */
  private View view2131427609;

  private View view2131427621;

  private View view2131427632;

  private View view2131427620;

  private View view2131427597;

  public BandMainSportFragment_ViewBinding(final BandMainSportFragment target, View source) {
    // Every listener below captures target, and unbind clears it first.
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view has a different type. The layout must therefore provide all thirteen text views.
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
    target.tvHeartTime = Utils.findRequiredViewAsType(source, R.id.tv_heart_time, "field 'tvHeartTime'", TextView.class);
    target.tvSleep = Utils.findRequiredViewAsType(source, R.id.tv_sleep, "field 'tvSleep'", TextView.class);
    target.tvSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time, "field 'tvSleepTime'", TextView.class);
    target.tvWalk = Utils.findRequiredViewAsType(source, R.id.tv_walk, "field 'tvWalk'", TextView.class);
    target.tvWalkDistance = Utils.findRequiredViewAsType(source, R.id.tv_walk_distance, "field 'tvWalkDistance'", TextView.class);
    target.tvWalkTime = Utils.findRequiredViewAsType(source, R.id.tv_walk_time, "field 'tvWalkTime'", TextView.class);
    target.tvRun = Utils.findRequiredViewAsType(source, R.id.tv_run, "field 'tvRun'", TextView.class);
    target.tvRunDistance = Utils.findRequiredViewAsType(source, R.id.tv_run_distance, "field 'tvRunDistance'", TextView.class);
    target.tvRunTime = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'tvRunTime'", TextView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    target.tvCycleMin = Utils.findRequiredViewAsType(source, R.id.tv_cycle_min, "field 'tvCycleMin'", TextView.class);
    target.tvCycleHour = Utils.findRequiredViewAsType(source, R.id.tv_cycle_hour, "field 'tvCycleHour'", TextView.class);
    // Rows are looked up as plain View because only their clicks are needed.
    view = Utils.findRequiredView(source, R.id.lay_heart_rate, "method 'onLayHeartRateClicked'");
    view2131427609 = view;
    // ButterKnife's DebouncingOnClickListener folds rapid repeated taps on a row into a single
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayHeartRateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sleep, "method 'onLaySleepClicked'");
    view2131427621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaySleepClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_walk, "method 'onLayWalkClicked'");
    view2131427632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayWalkClicked();
      }
    });
    // The run handler reads the bound device when the row is tapped, not when the binding is
    // built, so a device change takes effect on the next tap.
    view = Utils.findRequiredView(source, R.id.lay_run, "method 'onLayRunClicked'");
    view2131427620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayRunClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_cycle, "method 'onLayCycleClicked'");
    view2131427597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayCycleClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BandMainSportFragment target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view tree be released. Code that touches them after unbind
    // would get null.
    target.tvHeartRate = null;
    target.tvHeartTime = null;
    target.tvSleep = null;
    target.tvSleepTime = null;
    target.tvWalk = null;
    target.tvWalkDistance = null;
    target.tvWalkTime = null;
    target.tvRun = null;
    target.tvRunDistance = null;
    target.tvRunTime = null;
    target.tvCycle = null;
    target.tvCycleMin = null;
    target.tvCycleHour = null;

    // Detaching each listener breaks the link from the row view back to target through the
    // anonymous listener.
    view2131427609.setOnClickListener(null);
    view2131427609 = null;
    view2131427621.setOnClickListener(null);
    view2131427621 = null;
    view2131427632.setOnClickListener(null);
    view2131427632 = null;
    view2131427620.setOnClickListener(null);
    view2131427620 = null;
    view2131427597.setOnClickListener(null);
    view2131427597 = null;
  }
}
