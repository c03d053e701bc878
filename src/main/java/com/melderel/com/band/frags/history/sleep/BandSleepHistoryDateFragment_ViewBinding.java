/*
 * Binds the tab layout and the height-fitting pager from the inflated view, and clears both in
 * unbind. Because target is set to null before the fields are cleared, unbinding twice throws
 * IllegalStateException instead of silently doing nothing.
 */
package com.melderel.com.band.frags.history.sleep;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.common.widget.AutoFitHeightViewPager;
import com.google.android.material.tabs.TabLayout;

public class BandSleepHistoryDateFragment_ViewBinding implements Unbinder {
    private BandSleepHistoryDateFragment target;

    public BandSleepHistoryDateFragment_ViewBinding(BandSleepHistoryDateFragment target, View source) {
        this.target = target;

        target.layTab = Utils.findRequiredViewAsType(source, R.id.lay_tab, "field 'layTab'", TabLayout.class);
        // This must be an AutoFitHeightViewPager, because chart pages call setViewPosition on it
        // and the page listener calls updateHeight.
        target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", AutoFitHeightViewPager.class);
    }

    @Override
    public void unbind() {
        BandSleepHistoryDateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any repeated unbind hit the check above.
        this.target = null;

        target.layTab = null;
        target.pagerContainer = null;
    }
}
