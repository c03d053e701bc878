/*
 * Assigns the details screen's image view and five text fields from its layout when the fragment
 * is bound, and nulls them in unbind. Each lookup checks both the id and the view type, so a
 * missing or differently typed view stops binding with an exception. The stored target doubles as
 * the cleared flag: unbind sets it to null, and a second call throws.
 */
package com.melderel.com.band.frags.w10_run;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

/**
 * Binds the route picture and the record's texts.
 */
public class BandSportDetailsFragment_ViewBinding implements Unbinder {
  private BandSportDetailsFragment target;

  public BandSportDetailsFragment_ViewBinding(BandSportDetailsFragment target, View source) {
    this.target = target;

    target.imvThumbnail = Utils.findRequiredViewAsType(source, R.id.imv_thumbnail, "field 'imvThumbnail'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_history_start_time, "field 'tvStartTime'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_history_duration, "field 'tvDuration'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_history_distance, "field 'tvDistance'", TextView.class);
    target.tvCalories = Utils.findRequiredViewAsType(source, R.id.tv_history_calories, "field 'tvCalories'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_history_speed, "field 'tvSpeed'", TextView.class);
  }

  @Override
  public void unbind() {
    BandSportDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer holds its old views once they are
    // unbound.
    target.imvThumbnail = null;
    target.tvStartTime = null;
    target.tvDuration = null;
    target.tvDistance = null;
    target.tvCalories = null;
    target.tvSpeed = null;
  }
}
