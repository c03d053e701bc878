/*
 * Pairs a voucher presenter, which loads the list and claims a voucher by product SKU, with a
 * recycler view holding VoucherCard items.
 */
package com.melderel.com.factory.presenter.App.voucher;

import com.melderel.com.factory.model.card.VoucherCard;
import com.melderel.com.factory.presenter.BaseContract;

public interface VoucherContract {

    interface Presenter extends BaseContract.Presenter{

        void getVoucherList();

        void receiveVoucher(String productSku);
    }

    interface View extends BaseContract.RecyclerView<Presenter, VoucherCard> {

    }
}
