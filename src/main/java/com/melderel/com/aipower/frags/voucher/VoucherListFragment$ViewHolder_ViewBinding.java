/*
 * Fills a VoucherListFragment.ViewHolder's seven row views from the item layout passed as source,
 * and nulls them again in unbind.
 */
package com.melderel.com.aipower.frags.voucher;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;

public class VoucherListFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Row holder being bound. unbind clears it, so a repeated unbind call throws.
   */
  private VoucherListFragment.ViewHolder target;

  public VoucherListFragment$ViewHolder_ViewBinding(VoucherListFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.voucherTitle = Utils.findRequiredViewAsType(source, R.id.tv_voucher_title, "field 'voucherTitle'", TextView.class);
    target.voucherDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'voucherDiscount'", TextView.class);
    target.voucherDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'voucherDate'", TextView.class);
    // Two separate buttons are bound here: the receive button and the one that shows the received
    // code. onBind switches between them.
    target.voucherReceive = Utils.findRequiredViewAsType(source, R.id.btn_voucher_receive, "field 'voucherReceive'", Button.class);
    target.voucherReceived = Utils.findRequiredViewAsType(source, R.id.btn_voucher_received, "field 'voucherReceived'", Button.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'layContainer'", RelativeLayout.class);
    // The buy image is bound like the other views, so a row layout without imv_buy fails at bind
    // time even though onBind often hides the image.
    target.imvBuy = Utils.findRequiredViewAsType(source, R.id.imv_buy, "field 'imvBuy'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoucherListFragment.ViewHolder target = this.target;
    // Throws when this holder's bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherTitle = null;
    target.voucherDiscount = null;
    target.voucherDate = null;
    target.voucherReceive = null;
    target.voucherReceived = null;
    target.layContainer = null;
    target.imvBuy = null;
  }
}
