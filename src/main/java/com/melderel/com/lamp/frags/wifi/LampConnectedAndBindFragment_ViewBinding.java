/*
 * Binds LampConnectedAndBindFragment to its layout. btn_next is looked up once and stored both as
 * the btnNext field and as the view whose clicks go to onNextClicked. tv_content fills tvContent.
 * unbind clears both fields and the click listener, and it throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.melderel.com.lamp.frags.wifi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.common.widget.button.ButtonWithLoading;
import com.melderel.com.lamp.R;

public class LampConnectedAndBindFragment_ViewBinding implements Unbinder {
  private LampConnectedAndBindFragment target;

  private View view2131427419;

  public LampConnectedAndBindFragment_ViewBinding(
      final LampConnectedAndBindFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClicked'");
    // castView throws IllegalStateException if the view it finds is not a ButtonWithLoading.
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ButtonWithLoading.class);
    view2131427419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LampConnectedAndBindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.tvContent = null;

    view2131427419.setOnClickListener(null);
    view2131427419 = null;
  }
}
