/*
 * Butter Knife binding for BandTrainFinishFragment. The constructor assigns every @BindView field
 * from the root view and wires the close image to onCloseClicked, and unbind reverses both. A
 * missing id or a wrong view type makes the lookup throw, with a message naming the field or
 * method.
 */
package com.melderel.com.band.frags.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.common.widget.actionbar.ActionBarView;

public class BandTrainFinishFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; null after unbind, so a repeat call throws.
   */
  private BandTrainFinishFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View imvClose;

  public BandTrainFinishFragment_ViewBinding(final BandTrainFinishFragment target, View source) {
    this.target = target;

    View view;
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tvDis'", TextView.class);
    target.tvCal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tvCal'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.layWalkRun = Utils.findRequiredViewAsType(source, R.id.lay_walk_run, "field 'layWalkRun'", TableLayout.class);
    target.tvCycleTime = Utils.findRequiredViewAsType(source, R.id.tv_cycle_time, "field 'tvCycleTime'", TextView.class);
    target.layCycle = Utils.findRequiredViewAsType(source, R.id.lay_cycle, "field 'layCycle'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.imvType = Utils.findRequiredViewAsType(source, R.id.imv_type, "field 'imvType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imv_close, "method 'onCloseClicked'");
    imvClose = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BandTrainFinishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old views.
    target.tvDis = null;
    target.tvCal = null;
    target.tvTime = null;
    target.tvSpeed = null;
    target.layWalkRun = null;
    target.tvCycleTime = null;
    target.layCycle = null;
    target.tvDate = null;
    target.actionBar = null;
    target.imvType = null;

    // Removing the listener also drops the view's reference to the fragment held by the anonymous
    // listener.
    imvClose.setOnClickListener(null);
    imvClose = null;
  }
}
