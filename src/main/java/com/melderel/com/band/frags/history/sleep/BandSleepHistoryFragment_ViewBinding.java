/*
 * Binds the fragment's scroll view from the inflated layout and clears it in unbind. A repeated
 * unbind throws, because target is already null.
 */
package com.melderel.com.band.frags.history.sleep;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

public class BandSleepHistoryFragment_ViewBinding implements Unbinder {
    private BandSleepHistoryFragment target;

    public BandSleepHistoryFragment_ViewBinding(BandSleepHistoryFragment target, View source) {
        this.target = target;

        // Throws if view_scroll is missing from the layout or is not a ScrollView.
        target.viewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'viewScroll'", ScrollView.class);
    }

    @Override
    public void unbind() {
        BandSleepHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewScroll = null;
    }
}
