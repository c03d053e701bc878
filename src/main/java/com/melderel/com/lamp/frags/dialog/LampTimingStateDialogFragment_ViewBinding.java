/*
 * Binds the timing-state sheet's wheel field and routes clicks on the cancel and OK views to their
 * handlers; unbind clears the wheel field and detaches both click listeners.
 */
package com.melderel.com.lamp.frags.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.lamp.R;
import com.melderel.pickerview.view.WheelView;

public class LampTimingStateDialogFragment_ViewBinding implements Unbinder {
   private LampTimingStateDialogFragment target;

   private View tvCancelView;

   private View tvOkView;

   public LampTimingStateDialogFragment_ViewBinding(final LampTimingStateDialogFragment target, View source) {
      this.target = target;

      View view;
      // Throws if the layout has no view with this id or it is not a WheelView; the quoted name is
      // used in that error.
      target.wheelState = Utils.findRequiredViewAsType(source, R.id.wheel_state, "field 'wheelState'", WheelView.class);
      view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
      tvCancelView = view;
      // The debouncing listener drops repeat clicks until it re-enables, so a double tap on cancel
      // dismisses once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onTvCancelClicked();
         }
      });
      // The same view variable is reused for the second lookup; the cancel view is already stored
      // in tvCancelView.
      view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onTvOkClicked'");
      tvOkView = view;
      // Debounced in the same way, so a double tap on OK delivers the state to the listener only
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onTvOkClicked();
         }
      });
   }

   @Override
   public void unbind() {
      LampTimingStateDialogFragment target = this.target;
      // target is nulled by the first unbind, so calling it again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.wheelState = null;

      // Both listeners are detached so the views stop referring to the fragment.
      tvCancelView.setOnClickListener(null);
      tvCancelView = null;
      tvOkView.setOnClickListener(null);
      tvOkView = null;
   }
}
