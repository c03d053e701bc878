/*
 * Looks up the register form's views in the inflated source view and stores them in
 * RegisterFragment's fields. It also sets debounced click listeners on the log-in text and the
 * continue button, each calling one fragment handler. unbind() undoes both: it nulls the fields,
 * removes the listeners, and may run only once per binding.
 */
package com.melderel.com.aipower.frags.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;
import com.melderel.com.common.widget.button.ButtonWithLoading;
import com.melderel.com.common.widget.edittext.EditTextWithRightImg;

/**
 * Binds the register form's fields and its two click handlers. Every view is required, so a layout
 * missing any of these ids throws during binding.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * Kept only so unbind() can remove the listener; the fragment's own tvLogIn field is nulled
   * separately.
   */
  private View viewTvLogIn;

  private View viewBtnContinue;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception message when the id is missing or the view
    // has another type.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditTextWithRightImg.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditTextWithRightImg.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditTextWithRightImg.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edtConfirmPassword'", EditTextWithRightImg.class);
    view = Utils.findRequiredView(source, R.id.tv_log_in, "field 'tvLogIn' and method 'onTvLogInClicked'");
    // castView checks the type after findRequiredView has found the view, so one lookup serves
    // both the field and the click handler.
    target.tvLogIn = Utils.castView(view, R.id.tv_log_in, "field 'tvLogIn'", TextView.class);
    viewTvLogIn = view;
    // The listener captures target, so it keeps the fragment reachable until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLogInClicked();
      }
    });
    target.cbIAgree = Utils.findRequiredViewAsType(source, R.id.cb_i_agree, "field 'cbIAgree'", CheckBox.class);
    target.tvIAgree = Utils.findRequiredViewAsType(source, R.id.tv_i_agree, "field 'tvIAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onBtnCreateAccountClick'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", ButtonWithLoading.class);
    viewBtnContinue = view;
    // Debounced so a double tap sends one registration.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCreateAccountClick();
      }
    });
    target.cbAcceptEmail = Utils.findRequiredViewAsType(source, R.id.cb_accept_email, "field 'cbAcceptEmail'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second call finds target already null and throws instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.edtConfirmPassword = null;
    target.tvLogIn = null;
    target.cbIAgree = null;
    target.tvIAgree = null;
    target.btnContinue = null;
    target.cbAcceptEmail = null;

    // Both listener views are set in the constructor, so they are non-null here whenever target
    // was.
    viewTvLogIn.setOnClickListener(null);
    viewTvLogIn = null;
    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;
  }
}
