/*
 * Butter Knife binding for BandShowCurrentDataFragment. The constructor looks up each @BindView id
 * in the given root view and assigns it to the fragment's field, and unbind clears those fields
 * again. Utils.findRequiredViewAsType throws an exception naming the field when an id is missing
 * or has the wrong view type, so the layout must contain all nine ids.
 */
package com.melderel.com.band.frags.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

public class BandShowCurrentDataFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound; unbind sets it to null so that a second unbind call throws
   * instead of clearing twice.
   */
  private BandShowCurrentDataFragment target;

  public BandShowCurrentDataFragment_ViewBinding(BandShowCurrentDataFragment target, View source) {
    this.target = target;

    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvCal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tvCal'", TextView.class);
    target.layWalkRun = Utils.findRequiredViewAsType(source, R.id.lay_walk_run, "field 'layWalkRun'", RelativeLayout.class);
    target.tvCycleMin = Utils.findRequiredViewAsType(source, R.id.tv_cycle_min, "field 'tvCycleMin'", TextView.class);
    target.layCycle = Utils.findRequiredViewAsType(source, R.id.lay_cycle, "field 'layCycle'", RelativeLayout.class);
    target.imvIco = Utils.findRequiredViewAsType(source, R.id.imv_ico, "field 'imvIco'", ImageView.class);
    target.tvDisKm = Utils.findRequiredViewAsType(source, R.id.tv_dis_km, "field 'tvDisKm'", TextView.class);
  }

  @Override
  public void unbind() {
    BandShowCurrentDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be released while the fragment object lives on.
    target.tvDistance = null;
    target.tvSpeed = null;
    target.tvMin = null;
    target.tvCal = null;
    target.layWalkRun = null;
    target.tvCycleMin = null;
    target.layCycle = null;
    target.imvIco = null;
    target.tvDisKm = null;
  }
}
