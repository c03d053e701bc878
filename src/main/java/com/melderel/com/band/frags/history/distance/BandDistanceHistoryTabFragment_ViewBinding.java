/*
 * Binds the radio group of the tab fragment to its layout view by id and type, and clears the
 * field on unbind, throwing if unbind has already been called.
 */
package com.melderel.com.band.frags.history.distance;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

public class BandDistanceHistoryTabFragment_ViewBinding implements Unbinder {
    private BandDistanceHistoryTabFragment target;

    public BandDistanceHistoryTabFragment_ViewBinding(BandDistanceHistoryTabFragment target, View source) {
        this.target = target;

        target.radioDate = Utils.findRequiredViewAsType(source, R.id.lay_date, "field 'radioDate'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        BandDistanceHistoryTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioDate = null;
    }
}
