/*
 * Binds the radioDate field of BandTimeHistoryTabFragment to the lay_date view for ButterKnife and
 * clears it on unbind; a second unbind call throws IllegalStateException.
 */
package com.melderel.com.band.frags.history.time;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

public class BandTimeHistoryTabFragment_ViewBinding implements Unbinder {
  private BandTimeHistoryTabFragment target;

  public BandTimeHistoryTabFragment_ViewBinding(BandTimeHistoryTabFragment target, View source) {
    this.target = target;

    // Fails when lay_date is absent or is not a RadioGroup.
    target.radioDate = Utils.findRequiredViewAsType(source, R.id.lay_date, "field 'radioDate'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    BandTimeHistoryTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioDate = null;
  }
}
