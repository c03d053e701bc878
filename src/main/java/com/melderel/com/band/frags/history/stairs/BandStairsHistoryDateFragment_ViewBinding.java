/*
 * Binds the date fragment's tab strip and height-fitting pager from its layout by id, and clears
 * both on unbind so the fragment no longer holds the views.
 */
package com.melderel.com.band.frags.history.stairs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.common.widget.AutoFitHeightViewPager;
import com.google.android.material.tabs.TabLayout;

public class BandStairsHistoryDateFragment_ViewBinding implements Unbinder {
  private BandStairsHistoryDateFragment target;

  @UiThread
  public BandStairsHistoryDateFragment_ViewBinding(BandStairsHistoryDateFragment target,
      View source) {
    this.target = target;

    target.layTab = Utils.findRequiredViewAsType(source, R.id.lay_tab, "field 'layTab'", TabLayout.class);
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", AutoFitHeightViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandStairsHistoryDateFragment target = this.target;
    // Unbinding twice throws; the target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layTab = null;
    target.pagerContainer = null;
  }
}
