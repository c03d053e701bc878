/*
 * Connects the heart-rate history pager screen: the constructor fills layTab and pagerContainer
 * from the layout, and unbind() nulls both. A missing id or wrong view type throws when binding. A
 * second unbind throws because target is already null.
 */
package com.melderel.com.band.frags.heart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.google.android.material.tabs.TabLayout;
import com.melderel.com.common.widget.AutoFitHeightViewPager;

/**
 * Binds the date tabs and the pager of chart pages.
 */
public class BandHeartHistoryDateFragment_ViewBinding implements Unbinder {
  private BandHeartHistoryDateFragment target;

  public BandHeartHistoryDateFragment_ViewBinding(BandHeartHistoryDateFragment target, View source) {
    this.target = target;

    target.layTab = Utils.findRequiredViewAsType(source, R.id.lay_tab, "field 'layTab'", TabLayout.class);
    // pagerContainer must be an AutoFitHeightViewPager, the type the chart pages register with to
    // adjust the pager height.
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", AutoFitHeightViewPager.class);
  }

  @Override
  public void unbind() {
    BandHeartHistoryDateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layTab = null;
    target.pagerContainer = null;
  }
}
