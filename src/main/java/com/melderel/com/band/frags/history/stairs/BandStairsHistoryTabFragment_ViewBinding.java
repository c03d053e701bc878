/*
 * Binds the tab fragment's radio group from the layout by id and releases it on unbind.
 */
package com.melderel.com.band.frags.history.stairs;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

public class BandStairsHistoryTabFragment_ViewBinding implements Unbinder {
  private BandStairsHistoryTabFragment target;

  @UiThread
  public BandStairsHistoryTabFragment_ViewBinding(BandStairsHistoryTabFragment target,
      View source) {
    this.target = target;

    target.radioDate = Utils.findRequiredViewAsType(source, R.id.lay_date, "field 'radioDate'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandStairsHistoryTabFragment target = this.target;
    // Throws when already unbound; the target is dropped before its field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioDate = null;
  }
}
