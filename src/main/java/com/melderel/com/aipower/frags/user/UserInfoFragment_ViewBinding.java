/*
 * Connects a UserInfoFragment to its inflated layout. The constructor looks up eight text views
 * and assigns them to the fragment's fields. It then finds eight clickable rows and gives each one
 * a debounced listener that calls a single handler on the fragment. Each row is also kept in a
 * field so that unbind can detach its listener later. unbind may run only once: it clears the
 * fragment's view fields, removes every listener and drops the stored rows.
 */
package com.melderel.com.aipower.frags.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private UserInfoFragment target;

  /**
   * Each of the eight View fields holds one clickable row so that unbind can clear its listener.
   * They are assigned in the constructor in the same order that unbind releases them.
   */
  private View view7f0a0199;

  private View view7f0a0173;

  private View view7f0a01ae;

  private View view7f0a014c;

  private View view7f0a0184;

  private View view7f0a0197;

  private View view7f0a01a4;

  private View view7f0a0162;

  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from source or the view is not a TextView. A layout change therefore fails at bind time
    // instead of leaving a null field to crash later.
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvTall = Utils.findRequiredViewAsType(source, R.id.tv_tall, "field 'tvTall'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvPostCode = Utils.findRequiredViewAsType(source, R.id.tv_post_code, "field 'tvPostCode'", TextView.class);
    target.tvStreetAddress = Utils.findRequiredViewAsType(source, R.id.tv_street_address, "field 'tvStreetAddress'", TextView.class);
    target.tvTownCity = Utils.findRequiredViewAsType(source, R.id.tv_town_city, "field 'tvTownCity'", TextView.class);
    target.tvCounty = Utils.findRequiredViewAsType(source, R.id.tv_county, "field 'tvCounty'", TextView.class);
    // The same local view is reused for each row, so it is copied into its own field before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.lay_tall, "method 'onHeightClick'");
    view7f0a0199 = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
    // thread, so a quick double tap calls onHeightClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_gender, "method 'onGenderClick'");
    view7f0a0173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_weight, "method 'onWeightClick'");
    view7f0a01ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeightClick();
      }
    });
    // The age row is routed to onBirthdayClick, not to a handler named after age.
    view = Utils.findRequiredView(source, R.id.lay_age, "method 'onBirthdayClick'");
    view7f0a014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_post_code, "method 'onLayPostCodeClicked'");
    view7f0a0184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayPostCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_street_address, "method 'onLayStreetAddressClicked'");
    view7f0a0197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayStreetAddressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_town_city, "method 'onLayTownCityClicked'");
    view7f0a01a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayTownCityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_county, "method 'onLayCountyClicked'");
    view7f0a0162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayCountyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGender = null;
    target.tvTall = null;
    target.tvWeight = null;
    target.tvAge = null;
    target.tvPostCode = null;
    target.tvStreetAddress = null;
    target.tvTownCity = null;
    target.tvCounty = null;

    // Removing each listener matters because the anonymous listeners hold the fragment. A view
    // that outlives the fragment would otherwise keep it reachable.
    view7f0a0199.setOnClickListener(null);
    view7f0a0199 = null;
    view7f0a0173.setOnClickListener(null);
    view7f0a0173 = null;
    view7f0a01ae.setOnClickListener(null);
    view7f0a01ae = null;
    view7f0a014c.setOnClickListener(null);
    view7f0a014c = null;
    view7f0a0184.setOnClickListener(null);
    view7f0a0184 = null;
    view7f0a0197.setOnClickListener(null);
    view7f0a0197 = null;
    view7f0a01a4.setOnClickListener(null);
    view7f0a01a4 = null;
    view7f0a0162.setOnClickListener(null);
    view7f0a0162 = null;
  }
}
