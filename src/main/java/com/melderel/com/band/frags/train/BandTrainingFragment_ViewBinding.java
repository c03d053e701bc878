/*
 * Butter Knife binding for BandTrainingFragment. It assigns the five bound views, sends clicks on
 * the play/pause area to onLayPlayPauseClicked and every touch event on the finish area to
 * onFinishTouched. unbind clears the fields and both listeners. Lookups throw with the field or
 * method name when an id is missing or has the wrong type.
 */
package com.melderel.com.band.frags.train;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.common.widget.CircleProgressView;
import com.melderel.com.common.widget.actionbar.ActionBarView;

public class BandTrainingFragment_ViewBinding implements Unbinder {
  private BandTrainingFragment target;

  /**
   * Views kept so unbind can detach the listeners set on them.
   */
  private View layPlayPauseBt;

  private View layFinishBt;

  public BandTrainingFragment_ViewBinding(final BandTrainingFragment target, View source) {
    this.target = target;

    View view;
    target.imvPlayPause = Utils.findRequiredViewAsType(source, R.id.imv_play_pause, "field 'imvPlayPause'", ImageView.class);
    target.tvPlayPause = Utils.findRequiredViewAsType(source, R.id.tv_play_pause, "field 'tvPlayPause'", TextView.class);
    target.layFinish = Utils.findRequiredViewAsType(source, R.id.lay_finish, "field 'layFinish'", FrameLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.viewCycle = Utils.findRequiredViewAsType(source, R.id.view_cycle, "field 'viewCycle'", CircleProgressView.class);
    view = Utils.findRequiredView(source, R.id.lay_play_pause_bt, "method 'onLayPlayPauseClicked'");
    layPlayPauseBt = view;
    // Debounced clicks keep a rapid double tap from pausing and resuming in one go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayPlayPauseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_finish_bt, "method 'onFinishTouched'");
    layFinishBt = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        target.onFinishTouched(p1);
        // Returning true consumes the event, so the view keeps getting the up and cancel events of
        // the same gesture that onFinishTouched needs.
        return true;
      }
    });
  }

  @Override
  public void unbind() {
    BandTrainingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.imvPlayPause = null;
    target.tvPlayPause = null;
    target.layFinish = null;
    target.actionBar = null;
    target.viewCycle = null;

    layPlayPauseBt.setOnClickListener(null);
    layPlayPauseBt = null;
    layFinishBt.setOnTouchListener(null);
    layFinishBt = null;
  }
}
