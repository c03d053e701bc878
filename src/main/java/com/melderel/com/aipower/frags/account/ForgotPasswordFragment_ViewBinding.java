/*
 * Binds ForgotPasswordFragment's four text inputs and submit button from the inflated view into
 * its fields. Debounced click listeners are attached that call the submit, send-code and log-in
 * handlers. Each required lookup throws if the id is missing or the view has the wrong type, so
 * the layout and the annotated fields must stay in step. unbind clears every field it set and
 * every listener it attached, and it throws if called a second time.
 */
package com.melderel.com.aipower.frags.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;
import com.melderel.com.common.widget.button.ButtonWithLoading;
import com.melderel.com.common.widget.edittext.EditTextWithRightImg;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  private View view7f0a0076;

  private View view7f0a031b;

  private View view7f0a02ec;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditTextWithRightImg.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditTextWithRightImg.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edtConfirmPassword'", EditTextWithRightImg.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditTextWithRightImg.class);
    // The submit button is both a field and a click target. A single lookup feeds the cast into
    // the field and the listener, and view7f0a0076 keeps the view for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onBtnSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", ButtonWithLoading.class);
    view7f0a0076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onTvSendCodeClicked'");
    view7f0a031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSendCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_in, "method 'onTvLogInClicked'");
    view7f0a02ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLogInClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // target doubles as the bound flag. Because it is nulled first, a repeated unbind fails at
    // this check instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCode = null;
    target.edtPassword = null;
    target.edtConfirmPassword = null;
    target.edtEmail = null;
    target.btnSubmit = null;

    view7f0a0076.setOnClickListener(null);
    view7f0a0076 = null;
    view7f0a031b.setOnClickListener(null);
    view7f0a031b = null;
    view7f0a02ec.setOnClickListener(null);
    view7f0a02ec = null;
  }
}
