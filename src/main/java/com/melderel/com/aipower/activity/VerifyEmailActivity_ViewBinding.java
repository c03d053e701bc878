/*
 * Wires VerifyEmailActivity's layout to the activity with ButterKnife. It looks up the resend
 * button and two text views by id, stores the button in the activity, and routes taps on all three
 * to the activity's handler methods. Each clicked view is kept in its own field so unbind can
 * detach its listener later. Unbinding works once; after it the activity's button reference is
 * null.
 */
package com.melderel.com.aipower.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;
import com.melderel.com.common.widget.button.ButtonWithLoading;

public class VerifyEmailActivity_ViewBinding implements Unbinder {
  private VerifyEmailActivity target;

  private View view7f0a0073;

  private View view7f0a02ed;

  private View view7f0a02f9;

  /**
   * Searches from the window's decor view, so the content view must already be set or the
   * required-view lookups throw.
   */
  public VerifyEmailActivity_ViewBinding(VerifyEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyEmailActivity_ViewBinding(final VerifyEmailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_resend_email, "field 'btnResendEmail' and method 'onResendEmailClick'");
    target.btnResendEmail = Utils.castView(view, R.id.btn_resend_email, "field 'btnResendEmail'", ButtonWithLoading.class);
    view7f0a0073 = view;
    // A debounced listener drops a tap that arrives while an earlier debounced tap is still
    // pending, so a double tap cannot send the email twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onContinueClick'");
    view7f0a02ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_received, "method 'onNotReceivedClicked'");
    view7f0a02f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotReceivedClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnResendEmail = null;

    view7f0a0073.setOnClickListener(null);
    view7f0a0073 = null;
    view7f0a02ed.setOnClickListener(null);
    view7f0a02ed = null;
    view7f0a02f9.setOnClickListener(null);
    view7f0a02f9 = null;
  }
}
