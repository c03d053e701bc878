/*
 * Shows the latest heart-rate, sleep, walk, run and cycling figures, and opens the matching
 * history or training screen for each row. CurrentDataPresenter is started once in onFirstInit and
 * pushes CurrentCard lists to notifyUpdate, which writes each card straight into the text views
 * for its type. Values are not reset between updates, so a type missing from a list keeps its
 * previous text. The run row chooses its screen from the bound device's model.
 */
package com.melderel.com.band.frags.main;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.band.Band;
import com.melderel.com.band.R;
import com.melderel.com.band.activities.BandBaseActivity;
import com.melderel.com.band.frags.heart.BandHeartHistoryFragment;
import com.melderel.com.band.frags.history.sleep.BandSleepHistoryChartFragment;
import com.melderel.com.band.frags.history.sleep.BandSleepHistoryFragment;
import com.melderel.com.band.frags.train.cycle.BandCycleFragment;
import com.melderel.com.band.frags.train.run.BandRunFragment;
import com.melderel.com.band.frags.train.walk.BandWalkFragment;
import com.melderel.com.band.frags.w10_run.BandSportListFragment;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.factory.model.db.BindDeviceInfo;
import com.melderel.factory_band.model.card.CurrentCard;
import com.melderel.factory_band.presenter.current.CurrentDataContract;
import com.melderel.factory_band.presenter.current.CurrentDataPresenter;
import com.melderel.util.util.TimeUtils;

import java.text.DecimalFormat;
import java.util.List;

public class BandMainSportFragment extends PresenterFragment<CurrentDataContract.Presenter>
        implements CurrentDataContract.View {
    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.tv_heart_time)
    TextView tvHeartTime;
    @BindView(R.id.tv_sleep)
    TextView tvSleep;
    @BindView(R.id.tv_sleep_time)
    TextView tvSleepTime;
    @BindView(R.id.tv_walk)
    TextView tvWalk;
    @BindView(R.id.tv_walk_distance)
    TextView tvWalkDistance;
    @BindView(R.id.tv_walk_time)
    TextView tvWalkTime;
    @BindView(R.id.tv_run)
    TextView tvRun;
    @BindView(R.id.tv_run_distance)
    TextView tvRunDistance;
    @BindView(R.id.tv_run_time)
    TextView tvRunTime;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.tv_cycle_min)
    TextView tvCycleMin;
    @BindView(R.id.tv_cycle_hour)
    TextView tvCycleHour;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_main_sport;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Starts the presenter only on first init, so later re-initialisation does not start it
        // again.
        presenter.start();
    }

    @Override
    protected CurrentDataContract.Presenter initPresenter() {
        return new CurrentDataPresenter(this);
    }

    @Override
    public void notifyUpdate(List<CurrentCard> cardsSet) {
        // Handles card types 6 to 10 and skips any other type. Value fields are cast to int, which
        // drops fractions, so 72.9 shows "72 ".
        for (CurrentCard card : cardsSet) {
            switch (card.getType()) {
                // value1 is shown as the rate, and the card's creation time as its HH:mm stamp.
                case 6: { // heart rate
                    tvHeartRate.setText((int) card.getValue1() + " ");
                    tvHeartTime.setText(TimeUtils.millis2String(card.getCreateDate(), "HH:mm"));
                }
                break;
                // Run, walk and cycling cards each spread value1 to value3 over three views. For
                // cycling, value2 goes to the hour view and value3 to the minute view.
                case 9: // run
                    tvRun.setText((int) card.getValue1() + " ");
                    tvRunDistance.setText((int) card.getValue2() + " ");
                    tvRunTime.setText((int) card.getValue3() + " ");
                    break;
                case 10: // cycling
                    tvCycle.setText((int) card.getValue1() + " ");
                    tvCycleHour.setText((int) card.getValue2() + " ");
                    tvCycleMin.setText((int) card.getValue3() + " ");
                    break;
                case 8: // walk
                    tvWalk.setText((int) card.getValue1() + " ");
                    tvWalkDistance.setText((int) card.getValue2() + " ");
                    tvWalkTime.setText((int) card.getValue3() + " ");
                    break;
                case 7: { // sleep
                    DecimalFormat format = new DecimalFormat("0.00");
                    // Divides value1 by 60 and keeps two decimals, so 450 becomes "7.50 ".
                    String hour = format.format(card.getValue1() / 60f) + " ";
                    tvSleep.setText(hour);
                    // Narrows the creation date to int and formats it with the sleep chart
                    // fragment's minToString.
                    tvSleepTime.setText(BandSleepHistoryChartFragment.minToString((int) card.getCreateDate()));
                }
                break;
            }
        }
    }


    @OnClick(R.id.lay_heart_rate)
    public void onLayHeartRateClicked() {
        // Each row opens its screen inside BandBaseActivity, using the fragment's context.
        BandBaseActivity.show(context, BandHeartHistoryFragment.class);
    }

    @OnClick(R.id.lay_sleep)
    public void onLaySleepClicked() {
        BandBaseActivity.show(context, BandSleepHistoryFragment.class);
    }

    @OnClick(R.id.lay_walk)
    public void onLayWalkClicked() {
        // The walk row opens the walk training screen, not a history list.
        BandBaseActivity.show(context, BandWalkFragment.class);
    }

    @OnClick(R.id.lay_run)
    public void onLayRunClicked() {
        // A W10 keeps its runs with GPS: its run row opens that list.
        BindDeviceInfo device = Band.getBoundDevice();
        // Falls back to BandRunFragment when no device is bound or the model is anything other
        // than exactly "W10".
        BandBaseActivity.show(context, device != null && "W10".equals(device.getDeviceModel())
                ? BandSportListFragment.class : BandRunFragment.class);
    }

    @OnClick(R.id.lay_cycle)
    public void onLayCycleClicked() {
        // The cycle row opens the cycling training screen.
        BandBaseActivity.show(context, BandCycleFragment.class);
    }
}
