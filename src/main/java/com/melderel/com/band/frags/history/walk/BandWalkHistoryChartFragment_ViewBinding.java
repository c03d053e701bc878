/*
 * Binds the chart fragment's chart and tip views from the inflated layout by id, and unbinds them
 * by nulling both fields. The constructor fails when either view is missing or has the wrong type.
 */
package com.melderel.com.band.frags.history.walk;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.band.widget.SportHistoryChartView;

public class BandWalkHistoryChartFragment_ViewBinding implements Unbinder {
  private BandWalkHistoryChartFragment target;

  public BandWalkHistoryChartFragment_ViewBinding(BandWalkHistoryChartFragment target,
      View source) {
    this.target = target;

    target.chartView = Utils.findRequiredViewAsType(source, R.id.sport_history_chart, "field 'chartView'", SportHistoryChartView.class);
    target.tvHistoryTip = Utils.findRequiredViewAsType(source, R.id.tv_history_tip, "field 'tvHistoryTip'", TextView.class);
  }

  @Override
  public void unbind() {
    BandWalkHistoryChartFragment target = this.target;
    // A second unbind call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartView = null;
    target.tvHistoryTip = null;
  }
}
