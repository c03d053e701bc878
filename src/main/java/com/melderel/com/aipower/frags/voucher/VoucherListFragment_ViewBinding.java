/*
 * Assigns VoucherListFragment's recycler, empty view and swipe-refresh layout from the inflated
 * layout, and fails during construction if any of the three ids is missing or has the wrong type.
 * unbind nulls them and throws if it was already called.
 */
package com.melderel.com.aipower.frags.voucher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;
import com.melderel.com.common.widget.EmptyView;

public class VoucherListFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; a null value marks the bindings as released.
   */
  private VoucherListFragment target;

  public VoucherListFragment_ViewBinding(VoucherListFragment target, View source) {
    this.target = target;

    target.recyclerVoucher = Utils.findRequiredViewAsType(source, R.id.recycler_voucher, "field 'recyclerVoucher'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    target.layRefresh = Utils.findRequiredViewAsType(source, R.id.lay_refresh, "field 'layRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VoucherListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVoucher = null;
    target.empty = null;
    target.layRefresh = null;
  }
}
