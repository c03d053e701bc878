/*
 * Connects one list row's six text views to the holder's fields when the row is created, and
 * clears them again on unbind. The constructor looks up each view by id in the row and checks its
 * type, so a missing or mistyped view stops binding with an exception. The stored target also
 * serves as the cleared flag.
 */
package com.melderel.com.band.frags.train.walk;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

/**
 * Binds the row views of BandWalkFragment.ViewHolder from an item_band_run row.
 */
public class BandWalkFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null after it; that null is what lets unbind detect a second call.
   */
  private BandWalkFragment.ViewHolder target;

  public BandWalkFragment$ViewHolder_ViewBinding(BandWalkFragment.ViewHolder target, View source) {
    this.target = target;

    target.historyStartTime = Utils.findRequiredViewAsType(source, R.id.tv_history_start_time, "field 'historyStartTime'", TextView.class);
    target.historyEndTime = Utils.findRequiredViewAsType(source, R.id.tv_history_end_time, "field 'historyEndTime'", TextView.class);
    target.historyDistance = Utils.findRequiredViewAsType(source, R.id.tv_history_distance, "field 'historyDistance'", TextView.class);
    target.historySpeed = Utils.findRequiredViewAsType(source, R.id.tv_history_speed, "field 'historySpeed'", TextView.class);
    target.historyCal = Utils.findRequiredViewAsType(source, R.id.tv_history_calories, "field 'historyCal'", TextView.class);
    target.historyDuration = Utils.findRequiredViewAsType(source, R.id.tv_history_duration, "field 'historyDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    BandWalkFragment.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyStartTime = null;
    target.historyEndTime = null;
    target.historyDistance = null;
    target.historySpeed = null;
    target.historyCal = null;
    target.historyDuration = null;
  }
}
