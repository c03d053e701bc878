/*
 * Shows one page of sleep history as a bar chart, in one of three modes picked from the "date"
 * argument: a comma-separated list of dates gives the week mode, a string with two dash parts
 * gives the month mode, and anything else is treated as a single day. The same rules choose the
 * layout, the x-axis label formatter, the presenter, and how cards are grouped before drawing. The
 * presenter is started on first init and pushes cards back through notifySleepUpdate. initArgs
 * must set date before getContentLayoutId, initWidget or initPresenter run, since each of them
 * dereferences it.
 */
package com.melderel.com.band.frags.history.sleep;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.melderel.com.band.R;
import com.melderel.com.band.widget.SleepChartView;
import com.melderel.com.band.widget.SportHistoryChartView;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.factory_band.model.card.SleepCard;
import com.melderel.factory_band.presenter.sleep.BandDaySleepPresenter;
import com.melderel.factory_band.presenter.sleep.BandMonthSleepPresenter;
import com.melderel.factory_band.presenter.sleep.BandSleepContract;
import com.melderel.factory_band.presenter.sleep.BandWeekSleepPresenter;
import com.melderel.util.util.CollectionUtils;
import com.melderel.util.util.TimeUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class BandSleepHistoryChartFragment extends
        PresenterFragment<BandSleepContract.Presenter> implements BandSleepContract.View {

    /**
     * Either one yy-MM-dd day, a two-part month string, or a comma-joined list of day strings for
     * a week.
     */
    private String date;

    @BindView(R.id.chart_sleep)
    BarChart chartSleep;

    @Override
    protected int getContentLayoutId() {
        // For example, "24-05" splits into two parts and gets the week/month layout, as does any
        // string containing a comma.
        if (date.contains(",") || date.split("-").length == 2) {
            return R.layout.fragment_band_sleep_week_month_history_chart;
        }
        return R.layout.fragment_band_sleep_history_day_chart;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        presenter.start();
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // With no bundle or no "date" key, today's date in yy-MM-dd is used, which has three dash
        // parts and so selects the day mode.
        if (bundle == null)
            date = TimeUtils.millis2String(TimeUtils.getNowMills(), "yy-MM-dd");
        else
            date = bundle.getString("date", TimeUtils.millis2String(TimeUtils.getNowMills(), "yy-MM-dd"));
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Registers this page's root with the parent's height-fitting pager, at the "position"
        // argument (0 if absent), so the pager can size itself to this page.
        if (getParentFragment() instanceof BandSleepHistoryDateFragment)
            ((BandSleepHistoryDateFragment) getParentFragment()).pagerContainer.setViewPosition(
                    root,
                    getArguments().getInt("position", 0)
            );

        // Week bars sit at x = 1..7 (set in updateWidget), so x 1 maps to index 0, "S". The month
        // mode sets no formatter and keeps the chart's default labels.
        if (date.contains(",")) {
            chartSleep.getXAxis().setValueFormatter(new ValueFormatter() {
                protected String[] values = {"S", "M", "T", "W", "T", "F", "S"};

                @Override
                public String getFormattedValue(float value) {
                    return values[(int) value - 1];
                }
            });
        } else if (date.split("-").length != 2) {
            // Day mode: x values are minutes, shown as HH:mm through minToString.
            chartSleep.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return minToString((int) value);
                }
            });
        }
    }

    // Formats a minute count as HH:mm, wrapping values past one day
    public static String minToString(int min) {
        // Only one day is taken off: 1500 becomes 60, "01:00", while exactly 1440 stays and prints
        // "24:00".
        min = (min > 1440 ? min - 1440 : min);
        int hour = min / 60;
        int minute = min % 60;
        StringBuilder b = new StringBuilder();
        // For 45 this gives "00:45". From 60 up, hour and minute are padded separately, so 75
        // gives "01:15".
        if (min < 60) {
            b.append("00:").append(String.format("%02d", min));
        } else {
            b.append(String.format("%02d", hour)).append(":");
            b.append(String.format("%02d", minute));
        }
        return b.toString();
    }

    @Override
    protected BandSleepContract.Presenter initPresenter() {
        // A string without a comma that has neither two nor three dash parts gets no presenter.
        if (date.contains(",")) {
            return new BandWeekSleepPresenter(this, date);
        } else if (date.split("-").length == 3) {
            return new BandDaySleepPresenter(this, date);
        } else if (date.split("-").length == 2) {
            return new BandMonthSleepPresenter(this, date);
        }
        return null;
    }

    @Override
    public void notifySleepUpdate(List<SleepCard> cards) {
        // Updates that arrive while the fragment is not visible are dropped, not queued.
        if (isVisible()) updateWidget(cards);
    }

    private void updateWidget(List<SleepCard> cards) {
        // Week mode: one bar per comma-separated date. Cards whose date equals that entry exactly
        // are summed as end minus start. A new SleepCard carries the result, with timeStart
        // holding the 1-based bar index and timeEnd holding the total minutes. For example, cards
        // 60–480 and 500–560 give 420 + 60 = 480 minutes.
        if (date.contains(",")) {
            List<SleepCard> sleepCards = new ArrayList<>();
            for (int i = 1; i <= date.split(",").length; i++) {
                final int fi = i - 1;
                Collection<SleepCard> selected = CollectionUtils.select(cards,
                        cards1 -> cards1.getDate().equals(date.split(",")[fi]));
                List<SleepCard> select = new ArrayList<>(selected);
                // A day with no cards still gets a zero-height bar, so the bar count always equals
                // the number of dates in the list.
                if (select.size() == 0) {
                    SleepCard card = new SleepCard();
                    card.setTimeStart(i);
                    card.setTimeEnd(0);
                    sleepCards.add(card);
                } else {
                    int minutes = 0;
                    for (SleepCard card : select) {
                        minutes += card.getTimeEnd() - card.getTimeStart();
                    }
                    SleepCard card = new SleepCard();
                    card.setTimeStart(i);
                    card.setTimeEnd(minutes);
                    sleepCards.add(card);
                }
            }
            setData(sleepCards);
        } else if (date.split("-").length == 2) {
            List<SleepCard> sleepCards = new ArrayList<>();
            // Always 31 slots, whatever the month's length. A card matches when the third dash
            // part of its date equals the day number, two digits as dates are stored.
            for (int i = 1; i <= 31; i++) {
                final int fi = i;
                Collection<SleepCard> selected = CollectionUtils.select(cards,
                        cards1 -> Objects.equals(cards1.getDate().split("-")[2], String.format("%02d", fi)));
                List<SleepCard> select = new ArrayList<>(selected);
                if (select.size() == 0) {
                    SleepCard card = new SleepCard();
                    card.setTimeStart(i);
                    card.setTimeEnd(0);
                    sleepCards.add(card);
                } else {
                    int minutes = 0;
                    for (SleepCard card : select) {
                        minutes += card.getTimeEnd() - card.getTimeStart();
                    }
                    SleepCard card = new SleepCard();
                    card.setTimeStart(i);
                    card.setTimeEnd(minutes);
                    sleepCards.add(card);
                }
            }
            setData(sleepCards);
        } else ((SleepChartView) chartSleep).setData(cards);
    }

    /**
     * Turns the aggregated cards into bars: x is the slot index, and y is minutes divided by 60,
     * so 450 minutes becomes a 7.5-hour bar. The chart in the week/month layout must be a
     * SportHistoryChartView for the cast below.
     */
    private void setData(List<SleepCard> cards) {
        List<BarEntry> entries = new ArrayList<>();
        for (SleepCard card : cards) {
            entries.add(new BarEntry(card.getTimeStart(), (float) card.getTimeEnd() / 60));
        }
        ((SportHistoryChartView) chartSleep).setBarDataSet(entries, R.color.sleepDeep);
    }

}
