/*
 * Connects BandTargetSettingDialogFragment to its inflated view: the constructor fills
 * pickerNumber and routes clicks on the cancel and enter views to the fragment's handlers, and
 * unbind undoes all of it.
 */
package com.melderel.com.band.frags.dialog;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

public class BandTargetSettingDialogFragment_ViewBinding implements Unbinder {
  private BandTargetSettingDialogFragment target;

  private View cancelView;
  private View enterView;

  public BandTargetSettingDialogFragment_ViewBinding(final BandTargetSettingDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a NumberPicker, so a
    // layout mismatch fails at bind time.
    target.pickerNumber = Utils.findRequiredViewAsType(source, R.id.picker_number, "field 'pickerNumber'", NumberPicker.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onTvDialogCancelClicked'");
    cancelView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a double tap on enter does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDialogCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_enter, "method 'onTvDialogEnterClicked'");
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDialogEnterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BandTargetSettingDialogFragment target = this.target;
    // A second unbind throws here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerNumber = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
