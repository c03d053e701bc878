/*
 * Binds the tab strip and the auto-height pager of the date fragment by id, and nulls both fields
 * on unbind. The lookups fail if either view is missing or has the wrong type.
 */
package com.melderel.com.band.frags.history.walk;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.common.widget.AutoFitHeightViewPager;
import com.google.android.material.tabs.TabLayout;

public class BandWalkHistoryDateFragment_ViewBinding implements Unbinder {
  private BandWalkHistoryDateFragment target;

  public BandWalkHistoryDateFragment_ViewBinding(BandWalkHistoryDateFragment target,
      View source) {
    this.target = target;

    target.layTab = Utils.findRequiredViewAsType(source, R.id.lay_tab, "field 'layTab'", TabLayout.class);
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", AutoFitHeightViewPager.class);
  }

  @Override
  public void unbind() {
    BandWalkHistoryDateFragment target = this.target;
    // Unbinding twice throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layTab = null;
    target.pagerContainer = null;
  }
}
