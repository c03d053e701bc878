/*
 * Binds the six text views of one sport-history row holder. The constructor looks each view up by
 * id in the row view, casts it to TextView and stores it in the holder. unbind() nulls those
 * fields and drops the holder, so it can succeed only once; a second call throws
 * IllegalStateException.
 */
package com.melderel.com.band.frags.w10_run;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

public class BandSportListFragment$ViewHolder_ViewBinding implements Unbinder {
  private BandSportListFragment.ViewHolder target;

  public BandSportListFragment$ViewHolder_ViewBinding(BandSportListFragment.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the row layout or the view is not a
    // TextView, and the quoted field name appears in that error.
    target.historyStartTime = Utils.findRequiredViewAsType(source, R.id.tv_history_start_time, "field 'historyStartTime'", TextView.class);
    target.historyEndTime = Utils.findRequiredViewAsType(source, R.id.tv_history_end_time, "field 'historyEndTime'", TextView.class);
    target.historyDistance = Utils.findRequiredViewAsType(source, R.id.tv_history_distance, "field 'historyDistance'", TextView.class);
    target.historySpeed = Utils.findRequiredViewAsType(source, R.id.tv_history_speed, "field 'historySpeed'", TextView.class);
    target.historyCal = Utils.findRequiredViewAsType(source, R.id.tv_history_calories, "field 'historyCal'", TextView.class);
    target.historyDuration = Utils.findRequiredViewAsType(source, R.id.tv_history_duration, "field 'historyDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    BandSportListFragment.ViewHolder target = this.target;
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
