/*
 * Draws one page of the calorie history chart for a single day, week or month, chosen by the shape
 * of the "date" argument: "yy-MM-dd" is a day, "yy-MM" is a month, and a comma-joined list of
 * seven days is a week. initArgs stores the string, initPresenter picks the matching walk
 * presenter, and initWidget sizes the x axis for the same case. The presenter reports data through
 * notifyStepUpdate, which remaps week cards onto chart positions and hands bar entries to the
 * chart view.
 */
package com.melderel.com.band.frags.history.calories;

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

/**
 * Description：a fragment showing a walking calories history chart for a day, week or month
 */
public class BandCaloriesHistoryChartFragment extends PresenterFragment<BandWalkContract.Presenter> implements BandWalkContract.View {

    @BindView(R.id.tv_history_tip)
    TextView tvHistoryTip;

    private String date;

    @BindView(R.id.sport_history_chart)
    SportHistoryChartView chartView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_sport_history_chart;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();

        presenter.start();
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Falls back to today's "yy-MM-dd" when there are no arguments or no "date" key, which
        // turns the page into a day chart.
        if (bundle == null)
            date = TimeUtils.millis2String(TimeUtils.getNowMills(), "yy-MM-dd");
        else
            date = bundle.getString("date", TimeUtils.millis2String(TimeUtils.getNowMills(), "yy-MM-dd"));
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);


        // Tells the parent's pager which page this root belongs to, read from the "position"
        // argument (default 0), so the pager can fit its height to each page.
        if (getParentFragment() instanceof BandCaloriesHistoryDateFragment) {
            BandCaloriesHistoryDateFragment parentFragment = (BandCaloriesHistoryDateFragment) getParentFragment();
            parentFragment.pagerContainer.setViewPosition(root, getArguments().getInt("position", 0));
        }

        // Week pages use x positions 100 to 106 for the seven days, matching the positions written
        // in updateWidget; the formatter subtracts 100 to index the day letters.
        if (date.contains(",")) {
            chartView.getXAxis().setAxisMinimum(99.5f);
            chartView.getXAxis().setAxisMaximum(106.5f);
            chartView.getXAxis().setValueFormatter(new ValueFormatter() {
                protected String[] values = new String[]{"S", "M", "T", "W", "T", "F", "S"};

                @Override
                public String getFormattedValue(float value) {
                    return values[(int) value - 100];
                }
            });
        } else if (date.split("-").length == 3) {
            // A day chart has one bar per hour, 1 to 24.
            chartView.getXAxis().setAxisMinimum(0.5f);
            chartView.getXAxis().setAxisMaximum(24.5f);
        } else {
            // Month chart: the axis ends half a unit past the last day of the month parsed from
            // "yy-MM", for example 30.5 for a 30-day month.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, Integer.valueOf(date.split("-")[0]));
            calendar.set(Calendar.MONTH, Integer.valueOf(date.split("-")[1]) - 1);
            chartView.getXAxis().setAxisMaximum(calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + 0.5f);
        }
    }

    @Override
    protected BandWalkContract.Presenter initPresenter() {

        // The same string tests as in initWidget decide the presenter; a string with no comma and
        // neither two nor three dash-separated parts gets no presenter.
        if (date.contains(",")) {
            return new BandWeekWalkPresenter(BandCaloriesHistoryChartFragment.this, date);
        } else if (date.split("-").length == 3) {
            return new BandDayWalkPresenter(BandCaloriesHistoryChartFragment.this, date);
        } else if (date.split("-").length == 2) {
            return new BandMonthWalkPresenter(BandCaloriesHistoryChartFragment.this, date);
        } else
            return null;

    }

    @Override
    public void notifyStepUpdate(List<WalkCard> walkCards) {
        // The kcal unit tip appears only once some cards arrive, and the chart is redrawn only
        // while the fragment is visible.
        if (walkCards.size() > 0) {
            tvHistoryTip.setVisibility(View.VISIBLE);
            tvHistoryTip.setText(getString(R.string.kcal));
        }
        if (isVisible())
            updateWidget(walkCards);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void updateWidget(List<WalkCard> walkCards) {
        // For a week, each card whose year, month and day equal one of the seven dates gets its
        // day replaced with the chart position, 100 plus that date's index. Dates without a card
        // get an empty card at their position, so all seven slots appear. The passed list itself
        // is changed.
        if (date.contains(",")) {
            int position = 100;
            for (String today : date.split(",")) {
                boolean hasData = false;
                String dates[] = today.split("-");
                for (WalkCard cards : walkCards) {
                    if (Objects.equals(cards.getDay(), Integer.valueOf(dates[2])) &&
                            Objects.equals(cards.getMonth(), Integer.valueOf(dates[1])) &&
                            Objects.equals(cards.getYear(), Integer.valueOf(dates[0]))) {
                        cards.setDay(position);
                        hasData = true;
                    }
                }
                if (!hasData) {
                    WalkCard card = new WalkCard();
                    card.setDay(position);
                    walkCards.add(card);
                }
                position++;
            }
            setData(CollectionUtils.newArray(walkCards, WalkCard.class));
        } else {
            setData(CollectionUtils.newArray(walkCards, WalkCard.class));
        }
    }

    private void setData(WalkCard... walkCards) {
        List<BarEntry> entries = new ArrayList<>();
        for (WalkCard cards : walkCards) {
            // A nonzero hour marks an hourly card, which is plotted by hour; otherwise the card is
            // plotted by day or week position. Values are divided by 10, so a walkCal of 253
            // becomes a bar of 25.3.
            if (cards.getHour() != 0)
                entries.add(new BarEntry(cards.getHour(), cards.getWalkCal() / 10f));
            else
                entries.add(new BarEntry(cards.getDay(), cards.getWalkCal() / 10f));
            // Once any card has more than 100 steps, the left axis maximum is reset so it follows
            // the data.
            if (cards.getWalkStep() > 100) {
                chartView.getAxisLeft().resetAxisMaximum();
            }
        }
        chartView.setBarDataSet(entries, R.color.colorWalkCalChart);
    }

}
