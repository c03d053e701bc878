/*
 * Looks up the heart-history screen's rate text, time text and date radio group in the inflated
 * view and stores them in the fragment's fields; unbind later sets those fields back to null.
 */
package com.melderel.com.band.frags.heart;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

/**
 * Binds the latest-rate texts and the day/week/month radio group.
 */
public class BandHeartHistoryFragment_ViewBinding implements Unbinder {
  private BandHeartHistoryFragment target;

  public BandHeartHistoryFragment_ViewBinding(BandHeartHistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error.
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
    target.tvHeartTime = Utils.findRequiredViewAsType(source, R.id.tv_heart_time, "field 'tvHeartTime'", TextView.class);
    target.radioDate = Utils.findRequiredViewAsType(source, R.id.lay_date, "field 'radioDate'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    BandHeartHistoryFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeartRate = null;
    target.tvHeartTime = null;
    target.radioDate = null;
  }
}
