/*
 * Fills the three row views of a settings list holder (icon, title and value text) from the row's
 * root view. unbind clears them again, and a second unbind throws IllegalStateException because
 * the target reference is nulled on the first call.
 */
package com.melderel.com.band.frags.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

public class BandSettingFragment$ViewHolder_ViewBinding implements Unbinder {
  private BandSettingFragment.ViewHolder target;

  public BandSettingFragment$ViewHolder_ViewBinding(BandSettingFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout, so the row layout must contain
    // all three ids.
    target.typeIco = Utils.findRequiredViewAsType(source, R.id.imv_type_ico, "field 'typeIco'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    BandSettingFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeIco = null;
    target.title = null;
    target.tvValue = null;
  }
}
