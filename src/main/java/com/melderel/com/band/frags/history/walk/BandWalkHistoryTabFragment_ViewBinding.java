/*
 * Binds the tab fragment's date radio group by id, failing if it is missing or of another type,
 * and nulls it on unbind. Unbinding a second time throws because the target is already cleared.
 */
package com.melderel.com.band.frags.history.walk;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

public class BandWalkHistoryTabFragment_ViewBinding implements Unbinder {
  private BandWalkHistoryTabFragment target;

  public BandWalkHistoryTabFragment_ViewBinding(BandWalkHistoryTabFragment target, View source) {
    this.target = target;

    target.radioDate = Utils.findRequiredViewAsType(source, R.id.lay_date, "field 'radioDate'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    BandWalkHistoryTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioDate = null;
  }
}
