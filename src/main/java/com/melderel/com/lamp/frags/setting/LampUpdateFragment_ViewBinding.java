/*
 * Ties the update page's version texts, progress bar, progress layout and submit button to their
 * views, and routes submit clicks to onSubmitClicked. unbind clears the fields and removes the
 * click listener set here.
 */
package com.melderel.com.lamp.frags.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.common.widget.button.ButtonWithLoading;
import com.melderel.com.lamp.R;

public class LampUpdateFragment_ViewBinding implements Unbinder {
  private LampUpdateFragment target;

  private View btnSubmitView;

  @UiThread
  public LampUpdateFragment_ViewBinding(final LampUpdateFragment target, View source) {
    this.target = target;

    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'tvUpdateContent'", TextView.class);
    View view;
    // The button is found as a plain View and then cast, and that View is kept so unbind can
    // detach its listener. A missing id or a wrong type throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", ButtonWithLoading.class);
    btnSubmitView = view;
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // calls onSubmitClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    target.pbDownload = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'pbDownload'", ProgressBar.class);
    target.layProgress = Utils.findRequiredViewAsType(source, R.id.lay_progress, "field 'layProgress'", FrameLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LampUpdateFragment target = this.target;
    // target is nulled first, so a second unbind throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentVersion = null;
    target.tvNewVersion = null;
    target.tvUpdateContent = null;
    target.btnSubmit = null;
    target.pbDownload = null;
    target.layProgress = null;
    target.tvProgress = null;

    // The listener holds the fragment, so it is removed before the stored button view is dropped.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
