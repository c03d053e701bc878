/*
 * Shows one page of walking-distance history as a bar chart for a single day, a week or a month,
 * chosen by the shape of the "date" argument. initArgs reads that string, initWidget shapes the x
 * axis to match, and initPresenter picks the day, week or month presenter. The presenter reports
 * back through notifyStepUpdate, and updateWidget and setData then turn the cards into bars. The
 * date string is shared by all of these methods and must be set by initArgs before initWidget and
 * initPresenter run.
 */
package com.melderel.com.band.frags.history.distance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melderel.com.band.R;
import com.melderel.com.band.widget.SportHistoryChartView;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.factory.persistence.Setting;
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

public class BandDistanceHistoryChartFragment extends PresenterFragment<BandWalkContract.Presenter>
        implements BandWalkContract.View {


    @BindView(R.id.sport_history_chart)
    SportHistoryChartView chartView;
    @BindView(R.id.tv_history_tip)
    TextView tvHistoryTip;
    /**
     * Holds one of three forms: comma-separated dates for a week, three dash-separated parts for a
     * day, or two parts (year and month) for a month.
     */
    private String date;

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
        if (bundle == null) {
            // With no arguments, the page falls back to today in the day form, so the day
            // presenter and the hourly axis are used.
            date = TimeUtils.millis2String(TimeUtils.getNowMills(), "yy-MM-dd");
        } else {
            date = bundle.getString("date", TimeUtils.millis2String(TimeUtils.getNowMills(), "yy-MM-dd"));
        }
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // Registers this page's root view with the parent's pager under its "position" argument,
        // so the pager can adjust its height to the selected page.
        if (getParentFragment() instanceof BandDistanceHistoryDateFragment) {
            ((BandDistanceHistoryDateFragment) getParentFragment()).pagerContainer
                    .setViewPosition(view, getArguments().getInt("position", 0));
        }
        if (date.contains(",")) {
            // Week bars sit at x values 100 to 106, set by updateWidget, so the range 99.5 to
            // 106.5 centres seven bars.
            chartView.getXAxis().setAxisMinimum(99.5f);
            chartView.getXAxis().setAxisMaximum(106.5f);
            chartView.getXAxis().setValueFormatter(new ValueFormatter() {
                protected String[] values = new String[]{"S", "M", "T", "W", "T", "F", "S"};

                @Override
                public String getFormattedValue(float value) {
                    // Maps x value 100 to index 0 ("S") through 106 to index 6; any other x value
                    // would fall outside the array.
                    return values[(int) value - 100];
                }
            });
        } else if (date.split("-").length == 3) {
            // Day bars are placed by hour, so the range 0.5 to 24.5 leaves room for hours 1 to 24.
            chartView.getXAxis().setAxisMinimum(0.5f);
            chartView.getXAxis().setAxisMaximum(24.5f);
        } else {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.YEAR, Integer.valueOf(date.split("-")[0]));
            c.set(Calendar.MONTH, Integer.valueOf(date.split("-")[1]) - 1);
            // The last day of the given month sets the axis end; for a 30-day month the maximum is
            // 30.5.
            chartView.getXAxis().setAxisMaximum(c.getActualMaximum(Calendar.DAY_OF_MONTH) + 0.5f);
        }
    }

    @Override
    protected BandWalkContract.Presenter initPresenter() {
        if (date.contains(",")) {
            return new BandWeekWalkPresenter(this, date);
        } else if (date.split("-").length == 3) {
            return new BandDayWalkPresenter(this, date);
        } else if (date.split("-").length == 2) {
            return new BandMonthWalkPresenter(this, date);
        }
        // A date string that matches none of the three forms gives no presenter.
        return null;
    }


    @Override
    public void notifyStepUpdate(List<WalkCard> listData) {
        // The unit label (km or mi, from the distance-unit setting) is shown only when there is
        // data. With an empty list, the label keeps whatever visibility it already had.
        if (listData.size() > 0) {
            tvHistoryTip.setVisibility(View.VISIBLE);
            tvHistoryTip.setText(getString(Setting.getW20DisUnit() == 0 ? R.string.km : R.string.mi));
        }
        // Chart updates are applied only while the fragment is visible, so data arriving while it
        // is hidden is not drawn.
        if (isVisible()) {
            updateWidget(listData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * For a week, rewrites each card's day field as an x slot from 100 to 106, following the order
     * of dates in the string. It also appends an empty card for any date that has none, so the
     * week always has seven bars. For example, a card matching the third date gets day 102, which
     * the axis labels "T". This changes the presenter's list in place.
     */
    private void updateWidget(List<WalkCard> listData) {
        if (date.contains(",")) {
            String[] tmp = date.split(",");
            int i = 100;
            for (String s : tmp) {
                String[] arr = s.split("-");
                boolean hasCard = false;
                for (WalkCard walkCard : listData) {
                    // The year, month and day are compared as integers, so a leading zero in the
                    // string such as "05" still matches 5.
                    if (Objects.equals(walkCard.getDay(), Integer.valueOf(arr[2])) &&
                            Objects.equals(walkCard.getMonth(), Integer.valueOf(arr[1])) &&
                            Objects.equals(walkCard.getYear(), Integer.valueOf(arr[0]))) {
                        walkCard.setDay(i);
                        hasCard = true;
                    }
                }
                if (!hasCard) {
                    WalkCard walkCard = new WalkCard();
                    walkCard.setDay(i);
                    listData.add(walkCard);
                }
                i++;
            }
            setData(CollectionUtils.newArray(listData, WalkCard.class));
        } else {
            setData(CollectionUtils.newArray(listData, WalkCard.class));
        }
    }


    /**
     * Builds one bar per card and then passes them all to the chart with the walk-time colour.
     */
    private void setData(WalkCard... steps) {
        List<BarEntry> yVals = new ArrayList<>();
        for (WalkCard ts : steps) {
            float val;
            if (Setting.getW20DisUnit() == 0) {
                // The distance is divided by 1000 to give kilometres. For example, 2500 becomes
                // 2.5.
                val = ((float) ts.getWalkDistance()) / 1000;
            } else {
                // kilometres to miles
                val = ((float) ts.getWalkDistance()) / 1000 * 0.621f;
            }
            // A non-zero hour places the bar by hour (day view). Otherwise the day field is used,
            // so a card with hour 0 falls back to its day.
            if (ts.getHour() != 0) {
                yVals.add(new BarEntry(ts.getHour(), val));
            } else {
                yVals.add(new BarEntry(ts.getDay(), val));
            }
            // Any card with more than 100 steps makes the left axis compute its own maximum again
            // instead of keeping a preset one.
            if (ts.getWalkStep() > 100) {
                chartView.getAxisLeft().resetAxisMaximum();
            }
        }
        chartView.setBarDataSet(yVals, R.color.colorWalkTImeChart);
    }

}
