/*
 * Binds LampConnectingFragment to its layout. view_progress, btn_next and tv_count_down fill the
 * matching fields, and btn_next clicks go to onViewClicked through a debouncing listener. The
 * button is kept in a field so unbind can detach that listener after nulling the three fields.
 * unbind clears target first and throws IllegalStateException when called again, so each binding
 * can be released only once.
 */
package com.melderel.com.lamp.frags.wifi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.common.widget.CircleProgressView;
import com.melderel.com.common.widget.button.ButtonWithLoading;
import com.melderel.com.lamp.R;

public class LampConnectingFragment_ViewBinding implements Unbinder {
  private LampConnectingFragment target;

  private View view2131427419;

  public LampConnectingFragment_ViewBinding(final LampConnectingFragment target, View source) {
    this.target = target;

    View view;
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'viewProgress'", CircleProgressView.class);
    // The same btn_next view serves as the click source and, after a type-checked cast, as the
    // btnNext field.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ButtonWithLoading.class);
    view2131427419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
  }

  @Override
  public void unbind() {
    LampConnectingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewProgress = null;
    target.btnNext = null;
    target.tvCountDown = null;

    view2131427419.setOnClickListener(null);
    view2131427419 = null;
  }
}
