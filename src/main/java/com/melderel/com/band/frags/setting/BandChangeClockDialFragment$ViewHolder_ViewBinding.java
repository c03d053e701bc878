/*
 * Sets a dial cell's image view and name text from its row view when the cell is created, and sets
 * them back to null on unbind.
 */
package com.melderel.com.band.frags.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

/**
 * Fills the dial cell's picture and name from an item_band_clock_dial row.
 */
public class BandChangeClockDialFragment$ViewHolder_ViewBinding implements Unbinder {
  private BandChangeClockDialFragment.ViewHolder target;

  public BandChangeClockDialFragment$ViewHolder_ViewBinding(BandChangeClockDialFragment.ViewHolder target, View source) {
    this.target = target;

    // A lookup throws an exception naming the field when the row lacks the id or the view there
    // has another type.
    target.imvDial = Utils.findRequiredViewAsType(source, R.id.imv_dial, "field 'imvDial'", ImageView.class);
    target.tvDialName = Utils.findRequiredViewAsType(source, R.id.tv_dial_name, "field 'tvDialName'", TextView.class);
  }

  @Override
  public void unbind() {
    BandChangeClockDialFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.imvDial = null;
    target.tvDialName = null;
  }
}
