/*
 * Binds the fragment's chart field to the chart_sleep view in the constructor and clears it in
 * unbind. The target is nulled first, so a second unbind throws.
 */
package com.melderel.com.band.frags.history.sleep;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.github.mikephil.charting.charts.BarChart;

public class BandSleepHistoryChartFragment_ViewBinding implements Unbinder {
    private BandSleepHistoryChartFragment target;

    public BandSleepHistoryChartFragment_ViewBinding(BandSleepHistoryChartFragment target, View source) {
        this.target = target;

        // Throws if the layout has no chart_sleep view or if that view is not a BarChart.
        target.chartSleep = Utils.findRequiredViewAsType(source, R.id.chart_sleep, "field 'chartSleep'", BarChart.class);
    }

    @Override
    public void unbind() {
        BandSleepHistoryChartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chartSleep = null;
    }
}
