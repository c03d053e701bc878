/*
 * Binds the chart view and tip text view of BandCaloriesHistoryChartFragment from its layout by
 * id, and clears them again. The constructor assigns both fields from source. unbind nulls them
 * and may be called only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.melderel.com.band.frags.history.calories;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.band.widget.SportHistoryChartView;

public class BandCaloriesHistoryChartFragment_ViewBinding implements Unbinder {
  private BandCaloriesHistoryChartFragment target;

  public BandCaloriesHistoryChartFragment_ViewBinding(BandCaloriesHistoryChartFragment target,
      View source) {
    this.target = target;

    target.chartView = Utils.findRequiredViewAsType(source, R.id.sport_history_chart, "field 'chartView'", SportHistoryChartView.class);
    target.tvHistoryTip = Utils.findRequiredViewAsType(source, R.id.tv_history_tip, "field 'tvHistoryTip'", TextView.class);
  }

  @Override
  public void unbind() {
    BandCaloriesHistoryChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartView = null;
    target.tvHistoryTip = null;
  }
}
