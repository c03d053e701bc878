/*
 * Butter Knife binding that assigns the countdown text view from the root view and clears it again
 * on unbind. The lookup throws if the id is missing or is not a TextView. A second unbind throws,
 * because target is already null.
 */
package com.melderel.com.band.frags.train;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

public class BandTrainingCountDownFragment_ViewBinding implements Unbinder {
  private BandTrainingCountDownFragment target;

  public BandTrainingCountDownFragment_ViewBinding(BandTrainingCountDownFragment target,
      View source) {
    this.target = target;

    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
  }

  @Override
  public void unbind() {
    BandTrainingCountDownFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountDown = null;
  }
}
