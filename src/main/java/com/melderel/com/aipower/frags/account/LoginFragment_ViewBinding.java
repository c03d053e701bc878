/*
 * Binds LoginFragment's six widget fields from the inflated layout. It attaches debounced click
 * listeners for forgot password, create account, log in, remember me and Google sign-in. The email
 * and password inputs are only stored and get no listener, while the Google button only gets a
 * listener and has no field. Each view with a listener is kept here so unbind can detach it.
 * unbind works once and nulls the fragment's widget fields.
 */
package com.melderel.com.aipower.frags.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;
import com.melderel.com.common.widget.DrawableTextView;
import com.melderel.com.common.widget.button.ButtonWithLoading;
import com.melderel.com.common.widget.edittext.EditTextWithRightImg;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View view7f0a02da;

  private View view7f0a02ba;

  private View view7f0a0071;

  private View view7f0a0310;

  private View view7f0a0251;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it appears in the exception
    // message if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onTvForgetPasswordClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view7f0a02da = view;
    // A tap that arrives while another debounced tap is pending is dropped, so a double tap on a
    // link opens one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvForgetPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_account, "field 'tvCreateAccount' and method 'onTvCreateAccountClicked'");
    target.tvCreateAccount = Utils.castView(view, R.id.tv_create_account, "field 'tvCreateAccount'", TextView.class);
    view7f0a02ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCreateAccountClicked();
      }
    });
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditTextWithRightImg.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditTextWithRightImg.class);
    // A second quick tap on the log-in button is dropped by the debounce, so it cannot start a
    // second login request.
    view = Utils.findRequiredView(source, R.id.btn_log_in, "field 'btnLogIn' and method 'onBtnLogInTouched'");
    target.btnLogIn = Utils.castView(view, R.id.btn_log_in, "field 'btnLogIn'", ButtonWithLoading.class);
    view7f0a0071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLogInTouched();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remember_me, "field 'tvRememberMe' and method 'onRememberMeClicked'");
    target.tvRememberMe = Utils.castView(view, R.id.tv_remember_me, "field 'tvRememberMe'", DrawableTextView.class);
    view7f0a0310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRememberMeClicked();
      }
    });
    // Only a listener is attached here; the fragment keeps no reference to the Google button.
    view = Utils.findRequiredView(source, R.id.sign_in_google, "method 'onSignInGoogleClicked'");
    view7f0a0251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInGoogleClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, so a second unbind throws at the check
    // above before it touches any view.
    this.target = null;

    target.tvForgetPassword = null;
    target.tvCreateAccount = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.btnLogIn = null;
    target.tvRememberMe = null;

    view7f0a02da.setOnClickListener(null);
    view7f0a02da = null;
    view7f0a02ba.setOnClickListener(null);
    view7f0a02ba = null;
    view7f0a0071.setOnClickListener(null);
    view7f0a0071 = null;
    view7f0a0310.setOnClickListener(null);
    view7f0a0310 = null;
    view7f0a0251.setOnClickListener(null);
    view7f0a0251 = null;
  }
}
