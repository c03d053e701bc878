/*
 * Wires a timing row's holder to its views: the constructor looks up the time text, on/off label,
 * weekday label and checkbox in the row view and stores them in the holder, and unbind sets them
 * back to null.
 */
package com.melderel.com.lamp.frags.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.lamp.R;

public class LampTimingFragment$ViewHolder_ViewBinding implements Unbinder {
  private LampTimingFragment.ViewHolder target;

  @UiThread
  public LampTimingFragment$ViewHolder_ViewBinding(LampTimingFragment.ViewHolder target, View source) {
    this.target = target;

    // A row layout that lacks one of these ids, or holds a view of another type there, makes this
    // constructor throw instead of failing later in onBind.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    target.cbSwitch = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'cbSwitch'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LampTimingFragment.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvSwitch = null;
    target.tvPeriod = null;
    target.cbSwitch = null;
  }
}
