/*
 * Presenter for a voucher list. It asks AppHelper to fetch the list or to claim a voucher by
 * product SKU, on top of a VoucherRepository built from the type it is given. Loaded VoucherInfo
 * items come back through onDataLoaded, where each is turned into a VoucherCard and diffed against
 * the adapter's current items. The diff and the new list are then passed to refreshData.
 */
package com.melderel.com.factory.presenter.App.voucher;

import androidx.recyclerview.widget.DiffUtil;

import com.melderel.com.factory.data.app.voucher.VoucherDataSource;
import com.melderel.com.factory.data.app.voucher.VoucherRepository;
import com.melderel.com.factory.data.helper.AppHelper;
import com.melderel.com.factory.model.card.VoucherCard;
import com.melderel.com.factory.model.db.VoucherInfo;
import com.melderel.com.factory.presenter.BaseSourcePresenter;
import com.melderel.com.factory.utils.DiffUiDataCallback;

import java.util.ArrayList;
import java.util.List;

public class GetVoucherListPresenter extends BaseSourcePresenter<VoucherInfo, VoucherCard, VoucherDataSource, VoucherContract.View> implements VoucherContract.Presenter{

    public GetVoucherListPresenter(VoucherContract.View view, int type) {
        // The type is passed to the VoucherRepository that this presenter is built on.
        super(new VoucherRepository(type), view);
    }

    @Override
    protected void requestData() {
        // Only starts the fetch and returns nothing; the loaded items are expected back through
        // onDataLoaded.
        AppHelper.getVoucherList();
    }

    @Override
    public void getVoucherList() {
        requestData();
    }

    @Override
    public void receiveVoucher(String productSku) {
        AppHelper.receiveVoucher(productSku);
    }

    @Override
    public void onDataLoaded(List<VoucherInfo> voucherInfos) {
        super.onDataLoaded(voucherInfos);
        VoucherContract.View view = getView();
        // Without an attached view there is no adapter to diff against, so conversion and refresh
        // are skipped.
        if(view == null){
            return;
        }
        List<VoucherCard> voucherCardList = new ArrayList<>();
        for (VoucherInfo voucherInfo : voucherInfos) {
            voucherCardList.add(voucherInfo.build());
        }
        List<VoucherCard> old = view.getRecyclerAdapter().getItems();
        // The old adapter items go first and the freshly built cards second, so the diff describes
        // how to turn the current list into the new one.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUiDataCallback<>(old, voucherCardList));
        refreshData(result, voucherCardList);
    }
}
