/*
 * Connects the chart fragment's two annotated fields to views from its layout and clears them
 * again on unbind. findRequiredViewAsType looks each view up by id and checks its type, failing if
 * it is missing.
 */
package com.melderel.com.band.frags.history.distance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.band.widget.SportHistoryChartView;

public class BandDistanceHistoryChartFragment_ViewBinding implements Unbinder {
    private BandDistanceHistoryChartFragment target;

    public BandDistanceHistoryChartFragment_ViewBinding(BandDistanceHistoryChartFragment target, View source) {
        this.target = target;

        target.chartView = Utils.findRequiredViewAsType(source, R.id.sport_history_chart, "field 'chartView'", SportHistoryChartView.class);
        target.tvHistoryTip = Utils.findRequiredViewAsType(source, R.id.tv_history_tip, "field 'tvHistoryTip'", TextView.class);
    }

    @Override
    public void unbind() {
        BandDistanceHistoryChartFragment target = this.target;
        // A second unbind throws instead of doing nothing, because the target reference was
        // cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chartView = null;
        target.tvHistoryTip = null;
    }
}
