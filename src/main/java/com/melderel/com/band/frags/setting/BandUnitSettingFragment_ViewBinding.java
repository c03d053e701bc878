/*
 * Binds a BandUnitSettingFragment to its inflated layout. The constructor looks up four TextViews
 * that show the distance, weight, temperature and time-format choices. It then attaches click
 * listeners to the four row layouts, each forwarding to the fragment's matching handler method.
 * The row views are kept in fields only so unbind can detach their listeners. unbind may run once,
 * after which the fragment's view fields are null.
 */
package com.melderel.com.band.frags.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

/**
 * 手环单位设置界面
 */
public class BandUnitSettingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; whether it is null is the only record of whether bindings are still live.
   */
  private BandUnitSettingFragment target;

  private View layDistanceUnitView;
  private View layUnitOfWeightView;
  private View layTemperatureUnitView;
  private View layTimeFormatView;

  public BandUnitSettingFragment_ViewBinding(final BandUnitSettingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not a TextView, so a
    // layout missing any of these ids fails at bind time rather than later.
    target.tvDistanceUnit = Utils
        .findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tvDistanceUnit'",
            TextView.class);
    target.tvUnitOfWeight = Utils
        .findRequiredViewAsType(source, R.id.tv_unit_of_weight, "field 'tvUnitOfWeight'",
            TextView.class);
    target.tvTemperatureUnit = Utils
        .findRequiredViewAsType(source, R.id.tv_temperature_unit, "field 'tvTemperatureUnit'",
            TextView.class);
    target.tvTimeFormat = Utils
        .findRequiredViewAsType(source, R.id.tv_time_format, "field 'tvTimeFormat'",
            TextView.class);
    view = Utils
        .findRequiredView(source, R.id.lay_distance_unit, "method 'onLayDistanceUnitClicked'");
    layDistanceUnitView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has handled the current one, so one tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayDistanceUnitClicked();
      }
    });
    view = Utils
        .findRequiredView(source, R.id.lay_unit_of_weight, "method 'onLayUnitOfWeightClicked'");
    layUnitOfWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayUnitOfWeightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_temperature_unit,
        "method 'onLayTemperatureUnitClicked'");
    layTemperatureUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayTemperatureUnitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_time_format, "method 'onLayTimeFormatClicked'");
    layTimeFormatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayTimeFormatClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BandUnitSettingFragment target = this.target;
    // A second unbind call throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDistanceUnit = null;
    target.tvUnitOfWeight = null;
    target.tvTemperatureUnit = null;
    target.tvTimeFormat = null;

    // Listeners are removed before the references are dropped, so the rows no longer hold
    // anonymous listeners that capture the fragment.
    layDistanceUnitView.setOnClickListener(null);
    layDistanceUnitView = null;
    layUnitOfWeightView.setOnClickListener(null);
    layUnitOfWeightView = null;
    layTemperatureUnitView.setOnClickListener(null);
    layTemperatureUnitView = null;
    layTimeFormatView.setOnClickListener(null);
    layTimeFormatView = null;
  }
}
