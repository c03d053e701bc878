/*
 * Looks up MyFragment's header views and stores the portrait, name and email in its fields. It
 * sets debounced click listeners on the portrait, the name and five layout rows, each calling one
 * handler. unbind() nulls the three fields, removes all seven listeners and works once per
 * binding.
 */
package com.melderel.com.aipower.frags.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;

/**
 * Binds the header views and the row clicks of MyFragment; every id is required.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * The seven view fields exist only so unbind() can remove the listeners; the rows have no field
   * on the fragment.
   */
  private View viewImvPortrait;

  private View viewTvName;

  private View viewLayProfile;

  private View viewLayVoucher;

  private View viewLayChangePassword;

  private View viewLayFeedback;

  private View viewLayAbout;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click: findRequiredView finds the view, and
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.imv_portrait, "field 'imvPortrait' and method 'onPortraitClick'");
    target.imvPortrait = Utils.castView(view, R.id.imv_portrait, "field 'imvPortrait'", ImageView.class);
    viewImvPortrait = view;
    // A tap arriving before the re-enable posted by an earlier tap has run is dropped, so a fast
    // double tap opens one gallery sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onNameClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick();
      }
    });
    // The email view has no handler, so it is looked up and typed in one call.
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    // The description names only the method, since lay_profile is not a field of MyFragment.
    view = Utils.findRequiredView(source, R.id.lay_profile, "method 'onProfileClick'");
    viewLayProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_voucher, "method 'onVoucherClick'");
    viewLayVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoucherClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_change_password, "method 'onChangePasswordClick'");
    viewLayChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_feedback, "method 'onFeedbackClick'");
    viewLayFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_about, "method 'onAboutClick'");
    viewLayAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind() finds target null and throws before touching the views it already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvPortrait = null;
    target.tvName = null;
    target.tvEmail = null;

    // The listeners capture target, so they are removed here along with the fields.
    viewImvPortrait.setOnClickListener(null);
    viewImvPortrait = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewLayProfile.setOnClickListener(null);
    viewLayProfile = null;
    viewLayVoucher.setOnClickListener(null);
    viewLayVoucher = null;
    viewLayChangePassword.setOnClickListener(null);
    viewLayChangePassword = null;
    viewLayFeedback.setOnClickListener(null);
    viewLayFeedback = null;
    viewLayAbout.setOnClickListener(null);
    viewLayAbout = null;
  }
}
