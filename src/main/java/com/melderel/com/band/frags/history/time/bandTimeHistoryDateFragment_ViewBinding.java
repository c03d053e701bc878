/*
 * Binds layTab and pagerContainer of bandTimeHistoryDateFragment for ButterKnife, looking each one
 * up by id in the root view. unbind clears both fields and the held fragment, and a second unbind
 * call throws IllegalStateException.
 */
package com.melderel.com.band.frags.history.time;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.common.widget.AutoFitHeightViewPager;
import com.google.android.material.tabs.TabLayout;

public class bandTimeHistoryDateFragment_ViewBinding implements Unbinder {
  private bandTimeHistoryDateFragment target;

  public bandTimeHistoryDateFragment_ViewBinding(bandTimeHistoryDateFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the layout or the view found there has another
    // type.
    target.layTab = Utils.findRequiredViewAsType(source, R.id.lay_tab, "field 'layTab'", TabLayout.class);
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", AutoFitHeightViewPager.class);
  }

  @Override
  public void unbind() {
    bandTimeHistoryDateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layTab = null;
    target.pagerContainer = null;
  }
}
