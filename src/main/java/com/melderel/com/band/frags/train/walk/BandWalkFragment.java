/*
 * Shows a scrolling list of past GPS sport sessions for one training type and opens the countdown
 * screen to start a new one. The value from getType() goes both to the presenter and, in a bundle,
 * to the countdown screen, so subclasses change only getType and getTitleRes. The presenter
 * reaches the adapter through getRecyclerAdapter. After the data changes, onAdapterDataChanged
 * switches the placeholder between the list and the empty layout.
 */
package com.melderel.com.band.frags.train.walk;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.band.R;
import com.melderel.com.band.activities.BandBaseActivity;
import com.melderel.com.band.frags.train.BandTrainingCountDownFragment;
import com.melderel.com.common.adapter.recycler_adapter.RecyclerAdapter;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.widget.EmptyView;
import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.melderel.factory_band.model.card.SportWithGPSCard;
import com.melderel.factory_band.presenter.sport.BandSportWithGPSContract;
import com.melderel.factory_band.presenter.sport.BandSportWithGPSPresenter;
import com.melderel.util.util.TimeUtils;

/**
 * Guided walking: the list of past walking sessions and the button that starts a new one. The
 * running and cycling screens are the same list for their own type.
 */
public class BandWalkFragment extends PresenterFragment<BandSportWithGPSContract.Presenter> implements BandSportWithGPSContract.View {

    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.view_empty)
    EmptyView viewEmpty;
    /**
     * Created in initWidget, which the base class runs before onFirstInit starts the presenter, so
     * the adapter exists before anything fills it.
     */
    private RecyclerAdapter<SportWithGPSCard> mAdapter;

    /**
     * The training type: 2 walking, 3 running, 4 cycling.
     */
    protected int getType() {
        return 2;
    }

    protected int getTitleRes() {
        return R.string.walking;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_train_list;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // getTitleRes lets a subclass retitle the same layout.
        actionBar.setTitle(getString(getTitleRes()));
        viewRecycler.setLayoutManager(new LinearLayoutManager(context));
        viewRecycler.setAdapter(mAdapter = new RecyclerAdapter<SportWithGPSCard>() {
            @Override
            protected RecyclerAdapter.ViewHolder<SportWithGPSCard> onCreateViewHolder(View root, int viewType) {
                return new BandWalkFragment.ViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, SportWithGPSCard card) {
                // Every row has the same layout, and its id is returned as the view type.
                return R.layout.item_band_run;
            }
        });
        // From now on the empty view hides the recycler while loading or empty, and only its
        // triggerOk shows the recycler again.
        viewEmpty.bind(viewRecycler);
        // Registered as the placeholder, so the base class's showError and showLoading also drive
        // this empty view.
        setPlaceHolderView(viewEmpty);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Loads the stored sessions, then the server's and the band's.
        presenter.start();
    }

    @OnClick(R.id.btn_start)
    public void onStartClicked() {
        Bundle bundle = new Bundle();
        // The same type the presenter was built with, so a running or cycling subclass starts its
        // own kind of session.
        bundle.putInt("type", getType());
        BandBaseActivity.show(context, BandTrainingCountDownFragment.class, bundle, true);
    }

    @Override
    protected BandSportWithGPSContract.Presenter initPresenter() {
        // Called from the base onAttach before initWidget, and only while no presenter exists; the
        // presenter is given the same type that the start button passes on.
        return new BandSportWithGPSPresenter(this, getType());
    }

    @Override
    public RecyclerAdapter<SportWithGPSCard> getRecyclerAdapter() {
        return mAdapter;
    }

    @Override
    public void onAdapterDataChanged() {
        // mPlaceHolderView is viewEmpty, set in initWidget; with 3 rows the list is shown, with 0
        // the empty layout.
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    /**
     * Inner class whose fields BandWalkFragment$ViewHolder_ViewBinding fills from one
     * item_band_run row.
     */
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

        /**
         * Distance is in metres and shown in km; calories are in tenths of a kcal. The pace is the
         * time per km, e.g. 30 min over 5 km shows 06'00".
         */
        @Override
        protected void onBind(SportWithGPSCard card) {
            historyStartTime.setText(TimeUtils.millis2String(card.getStartTime(), "MM-dd HH:mm"));
            historyEndTime.setText(TimeUtils.millis2String(card.getEndTime(), "HH:mm"));
            // Two decimals: 5234 m shows 5.23.
            historyDistance.setText(String.format("%.2f", card.getTotalDis() / 1000f));
            // Integer division and remainder give whole and tenth: 57 shows 5.7.
            historyCal.setText(String.format("%d.%01d", card.getTotalCal() / 10, card.getTotalCal() % 10));
            // Whole seconds of the session; for example, 5430 s shows 01:30:30.
            long d = (card.getEndTime() - card.getStartTime()) / 1000;
            historyDuration.setText(String.format("%02d:%02d:%02d", d / 60 / 60, d / 60 % 60, d % 60));
            // A zero distance gives a pace of 0 and shows 00'00" instead of dividing by zero; 2000
            // s over 4000 m gives 500 s per km, shown as 08'20".
            long pace = card.getTotalDis() > 0 ? d * 1000 / card.getTotalDis() : 0;
            historySpeed.setText(String.format("%02d'%02d\"", pace / 60, pace % 60));
        }
    }
}
