/*
 * Binds the fragment's views and handlers to an inflated root. It looks up the next button, the
 * web view and the agreement checkbox by id and stores the first two in the fragment's fields.
 * Clicks and check changes are routed to onNextClicked and agreeChange. The button and checkbox
 * views are kept so that unbind can detach their listeners. unbind works once, and a second call
 * throws.
 */
package com.melderel.com.lamp.frags.wifi;

import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.common.widget.button.ButtonWithLoading;
import com.melderel.com.lamp.R;

public class LampDeviceInitializeFragment_ViewBinding implements Unbinder {
  private LampDeviceInitializeFragment target;

  private View viewBtnNext;

  private View viewCbAgree;

  public LampDeviceInitializeFragment_ViewBinding(final LampDeviceInitializeFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ButtonWithLoading.class);
    viewBtnNext = view;
    // Butter Knife's debouncing listener drops clicks that come in quick succession, so a double
    // tap does not start the next step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClicked();
      }
    });
    target.viewWeb = Utils.findRequiredViewAsType(source, R.id.view_web, "field 'viewWeb'", WebView.class);
    // The checkbox is kept only here and never stored in the fragment. The cast assumes the view
    // with this id is a CompoundButton.
    view = Utils.findRequiredView(source, R.id.cb_agree, "method 'agreeChange'");
    viewCbAgree = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.agreeChange(checked);
      }
    });
  }

  @Override
  public void unbind() {
    LampDeviceInitializeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call hit the IllegalStateException
    // above.
    this.target = null;

    target.btnNext = null;
    target.viewWeb = null;

    // Detaching the listeners stops the views from holding references to the fragment through the
    // anonymous classes.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    ((CompoundButton) viewCbAgree).setOnCheckedChangeListener(null);
    viewCbAgree = null;
  }
}
