/*
 * Fills the heart-rate chart page's chartHeart field from chart_heart and clears it in unbind(),
 * which throws if called twice.
 */
package com.melderel.com.band.frags.heart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

/**
 * Binds the page's chart, whichever of the two chart views the layout holds.
 */
public class BandHeartHistoryChartFragment_ViewBinding implements Unbinder {
  private BandHeartHistoryChartFragment target;

  public BandHeartHistoryChartFragment_ViewBinding(BandHeartHistoryChartFragment target, View source) {
    this.target = target;

    // Typed as plain View so the same binding works for both the day and the week/month layout,
    // whichever chart class chart_heart holds.
    target.chartHeart = Utils.findRequiredViewAsType(source, R.id.chart_heart, "field 'chartHeart'", View.class);
  }

  @Override
  public void unbind() {
    BandHeartHistoryChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartHeart = null;
  }
}
