/*
 * Assigns the tab layout and auto-fit pager of BandCaloriesHistoryDateFragment from the inflated
 * view by id, and clears them on unbind. The constructor fails through findRequiredViewAsType if
 * either view is missing. A second unbind call throws IllegalStateException because target is
 * already null.
 */
package com.melderel.com.band.frags.history.calories;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.common.widget.AutoFitHeightViewPager;
import com.google.android.material.tabs.TabLayout;

public class BandCaloriesHistoryDateFragment_ViewBinding implements Unbinder {
  private BandCaloriesHistoryDateFragment target;

  public BandCaloriesHistoryDateFragment_ViewBinding(BandCaloriesHistoryDateFragment target,
      View source) {
    this.target = target;

    target.layTab = Utils.findRequiredViewAsType(source, R.id.lay_tab, "field 'layTab'", TabLayout.class);
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", AutoFitHeightViewPager.class);
  }

  @Override
  public void unbind() {
    BandCaloriesHistoryDateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layTab = null;
    target.pagerContainer = null;
  }
}
