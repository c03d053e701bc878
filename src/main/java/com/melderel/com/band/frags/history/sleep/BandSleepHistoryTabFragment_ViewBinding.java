/*
 * Binds the fragment's radio group from the inflated layout and clears it in unbind. Target is
 * nulled first, so a second unbind throws IllegalStateException.
 */
package com.melderel.com.band.frags.history.sleep;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

public class BandSleepHistoryTabFragment_ViewBinding implements Unbinder {
    private BandSleepHistoryTabFragment target;

    public BandSleepHistoryTabFragment_ViewBinding(BandSleepHistoryTabFragment target, View source) {
        this.target = target;

        // Throws if lay_date is missing from the layout or is not a RadioGroup.
        target.radioDate = Utils.findRequiredViewAsType(source, R.id.lay_date, "field 'radioDate'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        BandSleepHistoryTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioDate = null;
    }
}
