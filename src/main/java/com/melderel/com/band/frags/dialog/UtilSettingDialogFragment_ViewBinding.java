/*
 * Attaches UtilSettingDialogFragment to its view: the constructor looks up the radio group, both
 * radio buttons and the title text, then connects the cancel and ok views to the fragment's cancel
 * and enter handlers. unbind reverses this once and throws if called again.
 */
package com.melderel.com.band.frags.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

public class UtilSettingDialogFragment_ViewBinding implements Unbinder {
  private UtilSettingDialogFragment target;

  private View cancelView;
  private View okView;

  public UtilSettingDialogFragment_ViewBinding(final UtilSettingDialogFragment target, View source) {
    this.target = target;

    // Lookups throw an IllegalStateException naming the field when an id is missing or of another
    // type, so the layout must hold all four views.
    target.rgUtil = Utils.findRequiredViewAsType(source, R.id.rg_util, "field 'rgUtil'", RadioGroup.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Of the bound views, only the two with listeners are kept in fields here, so unbind can
    // detach them, while the radio buttons are reached through the target.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvDialogCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDialogCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onTvDialogEnterClicked'");
    okView = view;
    // Debouncing ignores a second tap before the first is handled, so the listener's onClick does
    // not fire twice for one choice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDialogEnterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UtilSettingDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgUtil = null;
    target.rb1 = null;
    target.rb2 = null;
    target.tvTitle = null;

    // Removing the listeners stops a later tap from calling into a fragment whose fields are now
    // null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
