/*
 * Shows one page of vouchers in a swipe-to-refresh list; the integer type read from the fragment
 * arguments decides which vouchers. The type is passed to a GetVoucherListPresenter. The presenter
 * fills the adapter returned by getRecyclerAdapter and reports back through onAdapterDataChanged,
 * which stops the refresh spinner and switches the empty view between content and empty. Each
 * row's holder uses the card's end time and isQualifications flag to choose what to show: an
 * expired button, a Get button that asks the presenter to receive the voucher, or the coupon code
 * with copy-to-clipboard and a buy link that opens a web page.
 */
package com.melderel.com.aipower.frags.voucher;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.melderel.com.aipower.R;
import com.melderel.com.common.adapter.recycler_adapter.RecyclerAdapter;
import com.melderel.com.common.app.BaseActivity;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.app.WebFragment;
import com.melderel.com.common.widget.EmptyView;
import com.melderel.com.factory.model.card.VoucherCard;
import com.melderel.com.factory.presenter.App.voucher.GetVoucherListPresenter;
import com.melderel.com.factory.presenter.App.voucher.VoucherContract;
import com.melderel.util.util.TimeUtils;
import com.melderel.util.util.ToastUtils;

import java.util.Objects;

public class VoucherListFragment extends PresenterFragment<VoucherContract.Presenter> implements VoucherContract.View {
    @BindView(R.id.recycler_voucher)
    RecyclerView recyclerVoucher;
    @BindView(R.id.lay_refresh)
    SwipeRefreshLayout layRefresh;
    @BindView(R.id.empty)
    EmptyView empty;
    /**
     * Voucher category taken from the "type" argument. It stays 0 when no arguments were supplied.
     */
    private int type;
    private RecyclerAdapter<VoucherCard> mAdapter;


    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle == null) return;
        type = bundle.getInt("type");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_voucher_list;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecycler();
        // The empty view is tied to the recycler and registered as the placeholder so it can swap
        // between the list and the empty state.
        empty.bind(recyclerVoucher);
        setPlaceHolderView(empty);
        // Row clicks are ignored; the actions are wired to individual buttons inside the holder.
        mAdapter.setAdapterListener(new RecyclerAdapter.AdapterListenerImpl<VoucherCard>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, VoucherCard card) {
            }
        });
        // Asks the presenter to reload, then after 3000 ms stops the spinner if it is still
        // running. This keeps the indicator from staying on when no data-change callback arrives.
        layRefresh.setOnRefreshListener(() -> {
            presenter.getVoucherList();
            new Handler().postDelayed(() -> {
                if (layRefresh.isRefreshing())
                    layRefresh.setRefreshing(false);
            }, 3000);
        });
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        presenter.start();
        // Three seconds after the first load starts, shows the list if the adapter has any items
        // and the empty state otherwise, even if the presenter has not reported yet.
        new Handler().postDelayed(() -> {
            empty.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
        }, 3000);
    }

    private void initRecycler() {
        recyclerVoucher.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is assigned to mAdapter within this same expression, so initRecycler must
        // run before initWidget reads mAdapter to set its listener.
        recyclerVoucher.setAdapter(mAdapter = new RecyclerAdapter<VoucherCard>() {

            @Override
            protected ViewHolder<VoucherCard> onCreateViewHolder(View root, int viewType) {
                return new VoucherListFragment.ViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, VoucherCard card) {
                return R.layout.item_voucher;
            }
        });
    }

    @Override
    protected VoucherContract.Presenter initPresenter() {
        // Passes the category so the presenter requests the matching list.
        return new GetVoucherListPresenter(this, type);
    }

    @Override
    public RecyclerAdapter<VoucherCard> getRecyclerAdapter() {
        return mAdapter;
    }

    @Override
    public void onAdapterDataChanged() {
        layRefresh.setRefreshing(false);
        empty.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    /**
     * This is an inner class so that rows can reach the fragment's presenter and context.
     */
    public class ViewHolder extends RecyclerAdapter.ViewHolder<VoucherCard> {
        @BindView(R.id.tv_voucher_title)
        TextView voucherTitle;
        @BindView(R.id.tv_discount)
        TextView voucherDiscount;
        @BindView(R.id.tv_date)
        TextView voucherDate;
        @BindView(R.id.btn_voucher_receive)
        Button voucherReceive;
        @BindView(R.id.btn_voucher_received)
        Button voucherReceived;
        @BindView(R.id.lay_container)
        RelativeLayout layContainer;
        @BindView(R.id.imv_buy)
        ImageView imvBuy;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        protected void onBind(VoucherCard voucherCard) {
            voucherTitle.setText(voucherCard.getCouponSubject());
            voucherDiscount.setText(voucherCard.getCouponDiscount() + "");
            // Start and end times are millisecond values, formatted with the MM.dd.yyyy pattern
            // and joined by a dash.
            voucherDate.setText("Service life : " + TimeUtils.millis2String(voucherCard.getStartTime(), "MM.dd.yyyy") + " - " + TimeUtils.millis2String(voucherCard.getEndTime(), "MM.dd.yyyy"));
            // Hidden first because holders are reused; only the unexpired, non-qualifying branch
            // shows it again.
            imvBuy.setVisibility(View.GONE);
            // A card is expired when its end time is before now. With an end of 1000 ms and a
            // current time of 2000 ms, the row gets the disabled background and a disabled Expired
            // button, whatever isQualifications returns.
            if (voucherCard.getEndTime() < TimeUtils.getNowMills()) {
                layContainer.setBackgroundResource(R.drawable.img_youhuiquan_dis);
                voucherReceive.setVisibility(View.VISIBLE);
                voucherReceive.setEnabled(false);
                voucherReceive.setText("Expired");
                voucherReceived.setVisibility(View.INVISIBLE);
            } else {
                layContainer.setBackgroundResource(R.drawable.img_youhuiquan);
                // Re-enabled explicitly, because a recycled holder may have been disabled for an
                // expired card.
                voucherReceive.setEnabled(true);
                // When isQualifications is true the Get button is shown. When it is false the
                // coupon code and the buy image are shown, and tapping the code copies it.
                if (voucherCard.isQualifications()) {
                    voucherReceive.setVisibility(View.VISIBLE);
                    voucherReceived.setVisibility(View.INVISIBLE);
                    voucherReceive.setText("Get");
                } else {
                    voucherReceive.setVisibility(View.INVISIBLE);
                    voucherReceived.setVisibility(View.VISIBLE);
                    voucherReceived.setText(voucherCard.getCouponCode());
                    imvBuy.setVisibility(View.VISIBLE);
                    voucherReceived.setOnClickListener(view -> copyValue(voucherCard));
                }
            }
            imvBuy.setOnClickListener(view -> {
                jumpWeb(voucherCard.getAmazonUrl());
            });
            // The click handler checks both conditions again at tap time, so nothing is sent for a
            // card that is not qualified or has expired since binding. Otherwise it asks the
            // presenter to receive the voucher, passing the value of getProtuctSku.
            voucherReceive.setOnClickListener(view -> {
                if (!voucherCard.isQualifications()) return;
                if (voucherCard.getEndTime() < TimeUtils.getNowMills()) return;
                presenter.receiveVoucher(voucherCard.getProtuctSku());
            });

        }

        private void copyValue(VoucherCard voucherCard) {
            try {
                // requireNonNull throws NullPointerException when getContext() returns null. The
                // catch below then logs the stack trace and no toast is shown.
                ClipboardManager cm = (ClipboardManager) Objects.requireNonNull(getContext()).getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData mClipData = ClipData.newPlainText("text", voucherCard.getCouponCode());
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShort("copy success!!");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }


        /**
         * Opens WebFragment in a BaseActivity, passing the url under the "url" key.
         */
        private void jumpWeb(String url) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            BaseActivity.show(context, WebFragment.class, bundle);
        }
    }
}
