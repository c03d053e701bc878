/*
 * Shows one page of walk-time history as a bar chart for a single day, a week or a month, chosen
 * by the shape of the "date" argument. initArgs reads that string, initPresenter picks the day,
 * week or month presenter from it, and initWidget sizes the x axis to match. The presenter,
 * started in onFirstInit, calls back notifyStepUpdate with walk cards. updateWidget then remaps
 * week days onto x values 100 to 106, and setData turns each card into a bar whose height is walk
 * time divided by 60.
 */
package com.melderel.com.band.frags.history.time;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melderel.com.band.R;
import com.melderel.com.band.widget.SportHistoryChartView;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.factory_band.model.card.WalkCard;
import com.melderel.factory_band.presenter.sport.walk.BandDayWalkPresenter;
import com.melderel.factory_band.presenter.sport.walk.BandMonthWalkPresenter;
import com.melderel.factory_band.presenter.sport.walk.BandWalkContract;
import com.melderel.factory_band.presenter.sport.walk.BandWeekWalkPresenter;
import com.melderel.util.util.CollectionUtils;
import com.melderel.util.util.TimeUtils;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class BandTimeHistoryChartFragment extends PresenterFragment<BandWalkContract.Presenter> implements BandWalkContract.View {

    @BindView(R.id.sport_history_chart)
    SportHistoryChartView chartView;
    @BindView(R.id.tv_history_tip)
    TextView tvHistoryTip;

    /**
     * Range key from the arguments: a comma-joined list of days means a week, three "-" parts mean
     * one day, and two parts mean a month. It decides the presenter, the axis range and how cards
     * map to bars.
     */
    private String date;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_sport_history_chart;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Starts the presenter built in initPresenter; its results come back later through
        // notifyStepUpdate.
        presenter.start();
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // With no arguments, or no "date" entry, the page falls back to today in "yy-MM-dd" form,
        // which takes the single-day path.
        if (bundle == null) {
            date = TimeUtils.millis2String(TimeUtils.getNowMills(), "yy-MM-dd");
        } else {
            date = bundle.getString("date", TimeUtils.millis2String(TimeUtils.getNowMills(), "yy-MM-dd"));
        }

    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // When hosted in the date pager, registers this page's root view with the parent's pager
        // under the "position" argument, defaulting to 0. requireNonNull throws if this fragment
        // has no arguments at all.
        if (getParentFragment() instanceof bandTimeHistoryDateFragment) {
            ((bandTimeHistoryDateFragment) getParentFragment()).pagerContainer.setViewPosition(root, Objects.requireNonNull(getArguments()).getInt("position", 0));
        }
        // Week: seven slots at x 100..106, with half-unit margins so each bar sits centred in its
        // slot.
        if (date.contains(",")) {
            chartView.getXAxis().setAxisMinimum(99.5f);
            chartView.getXAxis().setAxisMaximum(106.5f);
            chartView.getXAxis().setValueFormatter(new ValueFormatter() {
                protected String[] values = new String[]{"S", "M", "T", "W", "T", "F", "S"};

                @Override
                public String getFormattedValue(float value) {
                    // Turns x back into a weekday letter: x 100 gives index 0 ("S") and x 103
                    // gives index 3 ("W"). It relies on x staying within 100..106, which the axis
                    // limits above set.
                    return values[((int) value) - 100];
                }
            });
        } else if (date.split("-").length == 3) {
            // Day: hourly slots 1..24 with half-unit margins.
            chartView.getXAxis().setAxisMinimum(0.5f);
            chartView.getXAxis().setAxisMaximum(24.5f);
        } else {
            Calendar calendar = Calendar.getInstance();
            // Day of month is set to 1 before the month changes, so a current date such as the
            // 31st cannot roll the calendar into the next month.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, Integer.valueOf(date.split("-")[0]));
            calendar.set(Calendar.MONTH, Integer.valueOf(date.split("-")[1]) - 1);
            // The axis ends half a unit past the month's last day, e.g. a 30-day month gives a
            // maximum of 30.5. The minimum is left at the chart's own setting.
            chartView.getXAxis().setAxisMaximum(calendar.getActualMaximum(Calendar.DATE) + 0.5f);
        }
    }

    @Override
    protected BandWalkContract.Presenter initPresenter() {
        // Uses the same three-way test as initWidget; a string matching none of the shapes yields
        // no presenter.
        if (date.contains(",")) {
            return new BandWeekWalkPresenter(this, date);
        } else if (date.split("-").length == 3) {
            return new BandDayWalkPresenter(this, date);
        } else if (date.split("-").length == 2) {
            return new BandMonthWalkPresenter(this, date);
        }
        return null;
    }


    @Override
    public void notifyStepUpdate(List<WalkCard> walkCards) {
        // Shows the unit tip only when at least one card arrived; an empty list leaves the tip as
        // the layout set it.
        if (walkCards.size() > 0) {
            tvHistoryTip.setVisibility(View.VISIBLE);
            tvHistoryTip.setText(getString(R.string.min));
        }
        // The chart is redrawn only while the fragment is visible; cards delivered to a hidden
        // page are not kept.
        if (isVisible()) {
            updateWidget(walkCards);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void updateWidget(List<WalkCard> walkCards) {

        // For each listed day, in order, finds cards with matching year, month and day and
        // rewrites their day to that day's slot, e.g. the third listed day becomes 102. A day with
        // no card gets an empty card at its slot, so every weekday has a bar. The list passed in
        // is itself modified and grown.
        if (date.contains(",")) {
            String[] dates = date.split(",");
            // week days are mapped onto x values 100..106
            int max = 100;
            for (String day : dates) {
                boolean has = false;
                String[] mdate = day.split("-");
                for (WalkCard walkCard : walkCards) {
                    // Each listed day must split into year, month and day on "-"; Integer.valueOf
                    // throws on a non-numeric part.
                    if (Objects.equals(walkCard.getDay(), Integer.valueOf(mdate[2]))
                            && Objects.equals(walkCard.getMonth(), Integer.valueOf(mdate[1]))
                            && Objects.equals(walkCard.getYear(), Integer.valueOf(mdate[0]))) {
                        has = true;
                        walkCard.setDay(max);
                    }
                }
                if (!has) {
                    WalkCard walkCard = new WalkCard();
                    walkCard.setDay(max);
                    walkCards.add(walkCard);
                }
                max += 1;
            }
            setData(CollectionUtils.newArray(walkCards, WalkCard.class));

        } else {
            setData(CollectionUtils.newArray(walkCards, WalkCard.class));
        }

    }

    private void setData(WalkCard... walkCards) {

        List<BarEntry> list = new ArrayList<>();
        for (WalkCard walkCard : walkCards) {
            // Cards with a nonzero hour are placed by hour; the others are placed by their day
            // value, which on the week path is the 100..106 slot.
            if (walkCard.getHour() != 0) {
                // Bar height is walk time divided by 60, e.g. 1800 becomes 30.
                list.add(new BarEntry(walkCard.getHour(), walkCard.getWalkTime() / 60f));
            } else {
                list.add(new BarEntry(walkCard.getDay(), walkCard.getWalkTime() / 60f));
            }
            // Any card with more than 100 steps clears a fixed left-axis maximum, so the chart
            // falls back to automatic scaling.
            if (walkCard.getWalkStep() > 100) {
                chartView.getAxisLeft().resetAxisMaximum();
            }
        }
        chartView.setBarDataSet(list, R.color.colorWalkTImeChart);
    }
}
