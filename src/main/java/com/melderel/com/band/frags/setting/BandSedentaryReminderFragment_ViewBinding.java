/*
 * Connects the sedentary reminder fragment's fields to views in its layout and routes two user
 * actions to it. Toggling the checkbox calls onReminderChecked with the new checked state, and
 * clicking the interval row calls onLayRemindingIntervalClicked. The constructor does every lookup
 * and listener attachment at once. unbind reverses that work, nulling the fragment's fields and
 * detaching both listeners so the views no longer reach the fragment.
 */
package com.melderel.com.band.frags.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.common.widget.actionbar.ActionBarView;

public class BandSedentaryReminderFragment_ViewBinding implements Unbinder {
  private BandSedentaryReminderFragment target;

  /**
   * Kept only so unbind can remove the checked-change listener from the checkbox.
   */
  private View viewCbTurnOnReminder;

  /**
   * Kept only so unbind can remove the click listener; the fragment has no field for this row.
   */
  private View viewLayRemindingInterval;

  public BandSedentaryReminderFragment_ViewBinding(BandSedentaryReminderFragment target,
      View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    // The checkbox is looked up once as a plain View and then cast, so the same view serves as
    // both the field and the listener host.
    view = Utils.findRequiredView(source, R.id.cb_turn_on_reminder, "field 'cbTurnOnReminder' and method 'onReminderChecked'");
    target.cbTurnOnReminder = Utils.castView(view, R.id.cb_turn_on_reminder, "field 'cbTurnOnReminder'", CheckBox.class);
    viewCbTurnOnReminder = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Fires on every checked change, including ones made through setChecked from code, not
        // just taps.
        target.onReminderChecked(isChecked);
      }
    });
    target.tvRemindingInterval = Utils.findRequiredViewAsType(source, R.id.tv_reminding_interval, "field 'tvRemindingInterval'", TextView.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_reminding_interval, "method 'onLayRemindingIntervalClicked'");
    viewLayRemindingInterval = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap opens the interval
    // picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayRemindingIntervalClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BandSedentaryReminderFragment target = this.target;
    // target is nulled on the first call, so a second unbind is detected here and throws instead
    // of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.cbTurnOnReminder = null;
    target.tvRemindingInterval = null;
    target.layContent = null;

    ((CompoundButton) viewCbTurnOnReminder).setOnCheckedChangeListener(null);
    viewCbTurnOnReminder = null;

    viewLayRemindingInterval.setOnClickListener(null);
    viewLayRemindingInterval = null;
  }
}
