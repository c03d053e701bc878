/*
 * Links the tab layout and the pager in the date fragment to their layout views by id and type,
 * and clears both fields on unbind. The second unbind throws because the stored target is already
 * null.
 */
package com.melderel.com.band.frags.history.distance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.common.widget.AutoFitHeightViewPager;
import com.google.android.material.tabs.TabLayout;

public class BandDistanceHistoryDateFragment_ViewBinding implements Unbinder {
    private BandDistanceHistoryDateFragment target;

    public BandDistanceHistoryDateFragment_ViewBinding(BandDistanceHistoryDateFragment target, View source) {
        this.target = target;

        target.layTab = Utils.findRequiredViewAsType(source, R.id.lay_tab, "field 'layTab'", TabLayout.class);
        target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", AutoFitHeightViewPager.class);
    }

    @Override
    public void unbind() {
        BandDistanceHistoryDateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layTab = null;
        target.pagerContainer = null;
    }
}
