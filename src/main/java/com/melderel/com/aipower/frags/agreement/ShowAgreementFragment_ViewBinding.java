/*
 * Stores ShowAgreementFragment's required action bar, found in the source view, and clears it
 * again in unbind(). There are no click handlers to remove.
 */
package com.melderel.com.aipower.frags.agreement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;
import com.melderel.com.common.widget.actionbar.ActionBarView;

/**
 * Binds the action bar, whose title is set from the agreement type.
 */
public class ShowAgreementFragment_ViewBinding implements Unbinder {
  private ShowAgreementFragment target;

  public ShowAgreementFragment_ViewBinding(ShowAgreementFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
  }

  @Override
  public void unbind() {
    ShowAgreementFragment target = this.target;
    // Clearing target before the field makes any later unbind() throw here rather than act twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
  }
}
