/*
 * Wires the add-band layout to BandDeviceInitializeFragment: the constructor fills its seven view
 * fields and attaches two listeners. btn_next calls onNextClicked and cb_agree calls agreeChange
 * with the new checked state. unbind() nulls the fields and detaches both listeners, and it may
 * run only once.
 */
package com.melderel.com.band.frags.bind;

import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.band.widget.ConnectingPairView;
import com.melderel.com.band.widget.ConnectingView;
import com.melderel.com.common.widget.button.ButtonWithLoading;

/**
 * Binds the guide and pairing views; cb_agree enables the button and btn_next moves on.
 */
public class BandDeviceInitializeFragment_ViewBinding implements Unbinder {
  private BandDeviceInitializeFragment target;

  /**
   * The two views are kept only so unbind can remove their listeners; cb_agree has no field in the
   * fragment.
   */
  private View viewBtnNext;

  private View viewCbAgree;

  public BandDeviceInitializeFragment_ViewBinding(final BandDeviceInitializeFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from the layout or the view has
    // another type, so a layout change shows up when the fragment's views are created.
    target.layGuide = Utils.findRequiredViewAsType(source, R.id.lay_guide, "field 'layGuide'", LinearLayout.class);
    target.viewWeb = Utils.findRequiredViewAsType(source, R.id.view_web, "field 'viewWeb'", WebView.class);
    target.layPair = Utils.findRequiredViewAsType(source, R.id.lay_pair, "field 'layPair'", LinearLayout.class);
    target.viewConnecting = Utils.findRequiredViewAsType(source, R.id.view_connecting, "field 'viewConnecting'", ConnectingView.class);
    target.viewPair = Utils.findRequiredViewAsType(source, R.id.view_pair, "field 'viewPair'", ConnectingPairView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // btn_next is looked up once as a plain View, then cast to ButtonWithLoading for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ButtonWithLoading.class);
    viewBtnNext = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onNextClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_agree, "method 'agreeChange'");
    viewCbAgree = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.agreeChange(checked);
      }
    });
  }

  @Override
  public void unbind() {
    BandDeviceInitializeFragment target = this.target;
    // A second unbind throws here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layGuide = null;
    target.viewWeb = null;
    target.layPair = null;
    target.viewConnecting = null;
    target.viewPair = null;
    target.tvState = null;
    target.btnNext = null;

    // Detaching the listeners stops the old views from calling back into the fragment after
    // unbinding.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    ((CompoundButton) viewCbAgree).setOnCheckedChangeListener(null);
    viewCbAgree = null;
  }
}
