/*
 * Wires btn_try_again of LampConnectFailFragment to onTryAgainClicked through a debouncing
 * listener and keeps the button so unbind can remove that listener. unbind nulls the target first,
 * so a second call throws IllegalStateException. The fragment has no bound fields to clear.
 */
package com.melderel.com.lamp.frags.wifi;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.lamp.R;

public class LampConnectFailFragment_ViewBinding implements Unbinder {
  private LampConnectFailFragment target;

  private View view2131427421;

  public LampConnectFailFragment_ViewBinding(final LampConnectFailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_try_again, "method 'onTryAgainClicked'");
    view2131427421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131427421.setOnClickListener(null);
    view2131427421 = null;
  }
}
