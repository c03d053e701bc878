/*
 * Assigns the period radio group of BandCaloriesHistoryTabFragment from the layout by id and
 * clears it on unbind. unbind works once; a second call throws IllegalStateException.
 */
package com.melderel.com.band.frags.history.calories;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

public class BandCaloriesHistoryTabFragment_ViewBinding implements Unbinder {
  private BandCaloriesHistoryTabFragment target;

  public BandCaloriesHistoryTabFragment_ViewBinding(BandCaloriesHistoryTabFragment target,
      View source) {
    this.target = target;

    target.radioDate = Utils.findRequiredViewAsType(source, R.id.lay_date, "field 'radioDate'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    BandCaloriesHistoryTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioDate = null;
  }
}
