/*
 * Binds the Wi-Fi list dialog's recycler field and routes clicks on the close icon to
 * onCloseClicked; unbind clears the field and detaches the click listener.
 */
package com.melderel.com.lamp.frags.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.lamp.R;

public class ChooseWifiListDialogFragment_ViewBinding implements Unbinder {
   private ChooseWifiListDialogFragment target;

   private View imvCloseView;

   public ChooseWifiListDialogFragment_ViewBinding(final ChooseWifiListDialogFragment target, View source) {
      this.target = target;

      View view;
      // Throws if the layout lacks this id or the view is not a RecyclerView.
      target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
      view = Utils.findRequiredView(source, R.id.imv_close, "method 'onCloseClicked'");
      imvCloseView = view;
      // ButterKnife's debouncing listener drops repeat clicks that come before it re-enables, so a
      // fast double tap calls onCloseClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onCloseClicked();
         }
      });
   }

   @Override
   public void unbind() {
      ChooseWifiListDialogFragment target = this.target;
      // The first unbind nulls target, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.viewRecycler = null;

      // Detaching the listener stops the close view from keeping the fragment reachable.
      imvCloseView.setOnClickListener(null);
      imvCloseView = null;
   }
}
