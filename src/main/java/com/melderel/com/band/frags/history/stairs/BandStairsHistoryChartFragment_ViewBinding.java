/*
 * Looks up the chart fragment's four annotated views in the inflated layout by id and assigns them
 * to its fields, then clears them again on unbind.
 */
package com.melderel.com.band.frags.history.stairs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.band.widget.SportHistoryChartView;

public class BandStairsHistoryChartFragment_ViewBinding implements Unbinder {
  private BandStairsHistoryChartFragment target;

  @UiThread
  public BandStairsHistoryChartFragment_ViewBinding(BandStairsHistoryChartFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.chartView = Utils.findRequiredViewAsType(source, R.id.sport_history_chart, "field 'chartView'", SportHistoryChartView.class);
    target.tvFloors = Utils.findRequiredViewAsType(source, R.id.tv_floors, "field 'tvFloors'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvHistoryTip = Utils.findRequiredViewAsType(source, R.id.tv_history_tip, "field 'tvHistoryTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandStairsHistoryChartFragment target = this.target;
    // A second unbind is rejected; the target is cleared first so the fragment is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartView = null;
    target.tvFloors = null;
    target.tvDate = null;
    target.tvHistoryTip = null;
  }
}
