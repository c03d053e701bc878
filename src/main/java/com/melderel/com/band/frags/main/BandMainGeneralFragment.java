/*
 * Shows today's activity summary: steps against the goal in a step circle, plus calories, distance
 * in km or miles, active time, floors and the time of the step reading. CurrentDataPresenter is
 * started once in onFirstInit and delivers CurrentCard lists to notifyUpdate. notifyUpdate picks
 * values by card type and hands them to updateWidget, which scales and formats them. initData
 * reads the step target and distance unit from Setting and starts a 5-second handler loop that
 * onPause stops. Each summary tile opens its history screen through BandBaseActivity.
 */
package com.melderel.com.band.frags.main;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.band.R;
import com.melderel.com.band.activities.BandBaseActivity;
import com.melderel.com.band.frags.history.calories.BandCaloriesHistoryFragment;
import com.melderel.com.band.frags.history.distance.BandDistanceHistoryFragment;
import com.melderel.com.band.frags.history.stairs.BandStairsHistoryFragment;
import com.melderel.com.band.frags.history.time.BandTimeHistoryFragment;
import com.melderel.com.band.frags.history.walk.BandWalkHistoryFragment;
import com.melderel.com.band.widget.StepCircleView;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.factory.persistence.Account;
import com.melderel.com.factory.persistence.Setting;
import com.melderel.factory_band.model.card.CurrentCard;
import com.melderel.factory_band.presenter.current.CurrentDataContract;
import com.melderel.factory_band.presenter.current.CurrentDataPresenter;
import com.melderel.util.util.TimeUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class BandMainGeneralFragment extends PresenterFragment<CurrentDataContract.Presenter>
        implements CurrentDataContract.View {
    @BindView(R.id.view_step_circle)
    StepCircleView viewStepCircle;
    @BindView(R.id.imv_type)
    ImageView imvType;
    @BindView(R.id.tv_now_step)
    TextView tvNowStep;
    @BindView(R.id.tv_target_step)
    TextView tvTargetStep;
    @BindView(R.id.tv_calories)
    TextView tvCalories;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_floors)
    TextView tvFloors;
    @BindView(R.id.tv_duration_hour)
    TextView tvDurationHour;
    @BindView(R.id.tv_duration_min)
    TextView tvDurationMin;
    @BindView(R.id.tv_util_distance)
     TextView tvUtilDistance;
    @BindView(R.id.tv_date)
    TextView tvDate;
    // Re-posts itself every 5 seconds while the fragment is active
    private Runnable runnable = new Runnable() {
        public void run() {
            handler.postDelayed(this, 5000);
        }
    };

    /**
     * Uses the Looper of the thread that constructs the fragment. initData and onPause share this
     * handler and the runnable above.
     */
    private Handler handler = new Handler();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_main_general;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Sets the unit label from the account's distance unit. initData sets it again from
        // Setting.getW20DisUnit(), which is the value updateWidget uses to convert distance.
        tvUtilDistance.setText(getString(Account.getAccountInfo().getDistanceUnit() == 0 ? R.string.km : R.string.mi));

    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        presenter.start();
    }

    @Override
    protected void initData() {
        super.initData();
        // Each initData call starts another posting chain. onPause removes every pending post of
        // this runnable.
        handler.postDelayed(runnable, 5000);
        int unit = Setting.getW20DisUnit();
        tvUtilDistance.setText(getString(unit == 0 ? R.string.km : R.string.mi));
        // For a target of 8000 this shows the goal string followed by ":8000". The same target is
        // passed to the circle view.
        tvTargetStep.setText(String.format(getString(R.string.goal)+":%d", Setting.getStepTarget()));
        viewStepCircle.setTargetStep(Setting.getStepTarget());
    }

    @Override
    protected CurrentDataContract.Presenter initPresenter() {
        return new CurrentDataPresenter(this);
    }

    /**
     * Turns raw card values into display text. Calories are divided by 10, so 1234 shows "123.40".
     * Distance is divided by 1000, so 1000 shows "1.00"; when the unit setting is not 0 it is also
     * multiplied by 0.621, giving "0.62".
     */
    private void updateWidget(int step, int floors, int calories, int distance, int duration, long time) {
        int unit = Setting.getW20DisUnit();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String cal = decimalFormat.format(calories / 10f);
        String dis = new DecimalFormat("0.00").format(unit == 0 ? distance / 1000f : (distance / 1000f) * 0.621f);
        // duration*2/60 gives the minutes that are then split into hours and minutes. For example,
        // 1800 becomes 60, shown as hour 1 and minute 0. Integer division drops remainders, so 29
        // gives 0.
        duration = duration * 2 / 60;
        String hour = String.valueOf(duration / 60);
        String min = String.valueOf(duration % 60);
        // The time comes only from the step card. It stays 0 when no type-1 card arrived.
        tvDate.setText(getString(R.string.today) + " " + TimeUtils.millis2String(time, "HH:mm") + " " + getString(R.string.activity));
        tvNowStep.setText(step + " ");
        tvCalories.setText(cal + " ");
        // 距离
        tvDistance.setText(dis + " ");
        tvDurationHour.setText(hour + " ");
        tvDurationMin.setText(min + " ");
        tvFloors.setText(floors + " ");
        // Moves the circle's progress against the target set in initData.
        viewStepCircle.setStep(step);
        NumberFormat df = NumberFormat.getInstance();
        df.setMaximumFractionDigits(2);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    @Override
    public void notifyUpdate(List<CurrentCard> cardsSet) {
        // Every value defaults to 0, so a card type missing from the list shows zero. When a type
        // repeats, the last card in the list wins, and the int casts drop fractions.
        int step = 0;
        int floors = 0;
        int calories = 0;
        int distance = 0;
        int duration = 0;
        long time = 0;

        for (CurrentCard card : cardsSet) {
            switch (card.getType()) {
                case 2: // distance
                    distance = (int) card.getValue1();
                    break;
                case 1: // steps
                    step = (int) card.getValue1();
                    time = card.getCreateDate();
                    break;
                case 5: // calories
                    calories = (int) card.getValue1();
                    break;
                case 4: // duration
                    duration = (int) card.getValue1();
                    break;
                case 3: // floors
                    floors = (int) card.getValue1();
                    break;
            }
        }

        updateWidget(step, floors, calories, distance, duration, time);
    }

    @OnClick(R.id.lay_distance)
    public void onLayDistanceClicked() {
        // Each tile opens its history fragment inside BandBaseActivity, using the fragment's
        // context.
        BandBaseActivity.show(context, BandDistanceHistoryFragment.class);
    }

    @OnClick(R.id.lay_floors)
    public void onLayFloorClicked() {
        BandBaseActivity.show(context, BandStairsHistoryFragment.class);
    }

    @OnClick(R.id.lay_time)
    public void onLayTimeClicked() {
        BandBaseActivity.show(context, BandTimeHistoryFragment.class);
    }

    @OnClick(R.id.lay_calories)
    public void onLayCaloriesClicked() {
        BandBaseActivity.show(context, BandCaloriesHistoryFragment.class);
    }

    @OnClick(R.id.view_step_circle)
    public void onSrepCircleClicked() {
        // The step circle opens the walk history.
        BandBaseActivity.show(context, BandWalkHistoryFragment.class);
    }
}
