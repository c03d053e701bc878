/*
 * Binds the view fields of BandTimeHistoryChartFragment for ButterKnife and releases them again.
 * The constructor looks up the chart and the tip text by id in the given root view and casts each
 * one. unbind nulls both fields and the held fragment, and a second unbind call throws
 * IllegalStateException.
 */
package com.melderel.com.band.frags.history.time;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.band.widget.SportHistoryChartView;

public class BandTimeHistoryChartFragment_ViewBinding implements Unbinder {
  private BandTimeHistoryChartFragment target;

  public BandTimeHistoryChartFragment_ViewBinding(BandTimeHistoryChartFragment target,
      View source) {
    this.target = target;

    // Fails if the id is missing from the layout or its view has another type.
    target.chartView = Utils.findRequiredViewAsType(source, R.id.sport_history_chart, "field 'chartView'", SportHistoryChartView.class);
    target.tvHistoryTip = Utils.findRequiredViewAsType(source, R.id.tv_history_tip, "field 'tvHistoryTip'", TextView.class);
  }

  @Override
  public void unbind() {
    BandTimeHistoryChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartView = null;
    target.tvHistoryTip = null;
  }
}
