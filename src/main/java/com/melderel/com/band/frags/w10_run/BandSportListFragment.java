/*
 * Lists GPS sport records with one row per record, and opens a details screen when a row is
 * tapped. initPresenter builds the presenter, and onFirstInit starts it once. The presenter fills
 * the list through getRecyclerAdapter and calls onAdapterDataChanged afterwards, which switches
 * between the list and the empty view. initWidget must create the adapter before it attaches the
 * click listener. Each row holder formats a record's times, distance, calories, speed and duration
 * for display.
 */
package com.melderel.com.band.frags.w10_run;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melderel.com.band.R;
import com.melderel.com.band.activities.BandBaseActivity;
import com.melderel.com.common.adapter.recycler_adapter.RecyclerAdapter;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.widget.EmptyView;
import com.melderel.factory_band.model.card.SportWithGPSCard;
import com.melderel.factory_band.presenter.sport.BandSportWithGPSContract;
import com.melderel.factory_band.presenter.sport.BandSportWithGPSPresenter;
import com.melderel.util.util.TimeUtils;

public class BandSportListFragment extends PresenterFragment<BandSportWithGPSContract.Presenter> implements BandSportWithGPSContract.View {

    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.view_empty)
    EmptyView viewEmpty;
    private RecyclerAdapter<SportWithGPSCard> mAdapter;


    public BandSportListFragment() {
        // Required empty public constructor
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_sport_list;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // This call is what assigns mAdapter, so it must come before setAdapterListener below.
        initRecycler();
        viewEmpty.bind(viewRecycler);
        // viewEmpty is registered with the base fragment as the placeholder that
        // onAdapterDataChanged later switches.
        setPlaceHolderView(viewEmpty);

        //add listener
        mAdapter.setAdapterListener(new RecyclerAdapter.AdapterListenerImpl<SportWithGPSCard>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SportWithGPSCard card) {
                //show details
                Bundle bundle = new Bundle();
                bundle.putInt("id", card.getId());
                // TextUtils.isEmpty treats null as empty, so the flag is true only when there is a
                // non-empty thumbnail string.
                bundle.putBoolean("haveThumbnail", !TextUtils.isEmpty(card.getThumbnail()));
                BandBaseActivity.show(context, BandSportDetailsFragment.class, bundle);
            }
        });
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        //start Presenter
        presenter.start();
    }

    private void initRecycler() {
        viewRecycler.setLayoutManager(new LinearLayoutManager(context));
        viewRecycler.setAdapter(mAdapter = new RecyclerAdapter<SportWithGPSCard>() {
            @Override
            protected RecyclerAdapter.ViewHolder<SportWithGPSCard> onCreateViewHolder(View root, int viewType) {
                return new BandSportListFragment.ViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, SportWithGPSCard item) {
                // Every item returns the same layout id, so the list has a single view type and
                // onCreateViewHolder always builds the same holder.
                return R.layout.item_band_run;
            }
        });
    }

    @Override
    protected BandSportWithGPSContract.Presenter initPresenter() {
        return new BandSportWithGPSPresenter(this, 1);
    }

    @Override
    public RecyclerAdapter<SportWithGPSCard> getRecyclerAdapter() {
        return mAdapter;
    }

    @Override
    public void onAdapterDataChanged() {
        // A count of zero shows the empty state, and any item at all shows the list.
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    public class ViewHolder extends RecyclerAdapter.ViewHolder<SportWithGPSCard> {
        @BindView(R.id.tv_history_start_time)
        TextView historyStartTime;
        @BindView(R.id.tv_history_end_time)
        TextView historyEndTime;
        @BindView(R.id.tv_history_distance)
        TextView historyDistance;
        @BindView(R.id.tv_history_speed)
        TextView historySpeed;
        @BindView(R.id.tv_history_calories)
        TextView historyCal;
        @BindView(R.id.tv_history_duration)
        TextView historyDuration;


        public ViewHolder(View root) {
            super(root);
        }

        @Override
        protected void onBind(SportWithGPSCard card) {

            //数据填充
            historyStartTime.setText(TimeUtils.millis2String(card.getStartTime(), "HH:mm"));
            // Start and end are both formatted as 24-hour hour:minute, so the date is not shown.
            historyEndTime.setText(TimeUtils.millis2String(card.getEndTime(), "HH:mm"));
            // Distance is divided by 1000 and shown to two decimals, so 5234 gives "5.23". The
            // next two values are split into tenths with / and %: calories 1234 give "123.4", and
            // speed 73 gives 7 and 3, shown as "07'03\"".
            historyDistance.setText(String.format("%.2f", card.getTotalDis() / 1000f));
            //卡路里
            historyCal.setText(String.format("%d.%01d",
                    card.getTotalCal() / 10, card.getTotalCal() % 10));
            //速度min/km
            historySpeed.setText(String.format("%02d'%02d\"", card.getAverageSpeed() / 10, card.getAverageSpeed() % 10));
            // d is in whole seconds. For example, 3725000 ms gives d = 3725, which splits into 1
            // hour, 2 minutes and 5 seconds and shows as "01:02:05".
            long d = (card.getEndTime() - card.getStartTime()) / 1000;
            historyDuration.setText(String.format("%02d:%02d:%02d", d / 60 / 60, d / 60 % 60, d % 60));
        }
    }


}
