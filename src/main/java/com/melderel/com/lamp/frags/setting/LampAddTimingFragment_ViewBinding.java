/*
 * Binds a LampAddTimingFragment to its layout. The constructor looks up eleven required views by
 * id (the action bar, seven weekday check boxes, the state label and the two wheels) and writes
 * them straight into the fragment's fields. If a view is missing or has the wrong type, Butter
 * Knife's lookup throws. It also gives the state row a debounced click listener that calls
 * onLayStateClicked. unbind clears every field and removes that listener, and it may run only
 * once.
 */
package com.melderel.com.lamp.frags.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.melderel.com.lamp.R;
import com.melderel.pickerview.view.WheelView;

public class LampAddTimingFragment_ViewBinding implements Unbinder {
  private LampAddTimingFragment target;

  /**
   * The state row is kept only so unbind can detach its listener; it is not a field of the
   * fragment.
   */
  private View layStateView;

  /**
   * All field lookups must finish before the fragment's widget setup uses them, because the
   * fragment reads these fields directly.
   */
  public LampAddTimingFragment_ViewBinding(final LampAddTimingFragment target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.cbSat = Utils.findRequiredViewAsType(source, R.id.cb_sat, "field 'cbSat'", CheckBox.class);
    target.cbSun = Utils.findRequiredViewAsType(source, R.id.cb_sun, "field 'cbSun'", CheckBox.class);
    target.cbMon = Utils.findRequiredViewAsType(source, R.id.cb_mon, "field 'cbMon'", CheckBox.class);
    target.cbTue = Utils.findRequiredViewAsType(source, R.id.cb_tue, "field 'cbTue'", CheckBox.class);
    target.cbWed = Utils.findRequiredViewAsType(source, R.id.cb_wed, "field 'cbWed'", CheckBox.class);
    target.cbThu = Utils.findRequiredViewAsType(source, R.id.cb_thu, "field 'cbThu'", CheckBox.class);
    target.cbFri = Utils.findRequiredViewAsType(source, R.id.cb_fri, "field 'cbFri'", CheckBox.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.pickerHour = Utils.findRequiredViewAsType(source, R.id.picker_hour, "field 'pickerHour'", WheelView.class);
    target.pickerMinute = Utils.findRequiredViewAsType(source, R.id.picker_minute, "field 'pickerMinute'", WheelView.class);
    // The description string names the handler method, so a failed lookup reports which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.lay_state, "method 'onLayStateClicked'");
    layStateView = view;
    // The debounced listener ignores a second click that arrives right after the first, so the
    // state dialog is not opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayStateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LampAddTimingFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.cbSat = null;
    target.cbSun = null;
    target.cbMon = null;
    target.cbTue = null;
    target.cbWed = null;
    target.cbThu = null;
    target.cbFri = null;
    target.tvState = null;
    target.pickerHour = null;
    target.pickerMinute = null;

    // The listener is removed before the reference is dropped, so the row no longer calls into the
    // released fragment.
    layStateView.setOnClickListener(null);
    layStateView = null;
  }
}
