/*
 * Draws one page of walking-step history as a bar chart, for a day, a week or a month, chosen by
 * the shape of the "date" argument. initArgs sets that string first, then initPresenter and
 * initWidget both branch on it: one picks the presenter, the other sets the x-axis range. The
 * presenter is started on first init and reports cards through notifyStepUpdate. For weeks
 * updateWidget first fills in missing days, and setData turns each card into one bar.
 */
package com.melderel.com.band.frags.history.walk;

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

public class BandWalkHistoryChartFragment extends PresenterFragment<BandWalkContract.Presenter>
        implements BandWalkContract.View {
    @BindView(R.id.sport_history_chart)
    SportHistoryChartView chartView;
    @BindView(R.id.tv_history_tip)
    TextView tvHistoryTip;
    /**
     * Date key for this page: comma-separated y-m-d days for a week, three dash parts for one day,
     * two for a month; without arguments it is today as "yy-MM-dd".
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
            date = TimeUtils.millis2String(TimeUtils.getNowMills(), "yy-MM-dd");
        } else {
            date = bundle.getString("date", TimeUtils.millis2String(TimeUtils.getNowMills(), "yy-MM-dd"));
        }
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        if (getParentFragment() instanceof BandWalkHistoryDateFragment) {
            ((BandWalkHistoryDateFragment) getParentFragment()).pagerContainer.setViewPosition(root, getArguments().getInt("position",0));
        }
        // Week slots are x values 100 to 106, so the formatter subtracts 100 to index the day
        // letters; e.g. x 103 gives values[3], "W".
        if (date.contains(",")) {//week
            chartView.getXAxis().setAxisMinimum(99.5f);
            chartView.getXAxis().setAxisMaximum(106.5f);
            chartView.getXAxis().setValueFormatter(new ValueFormatter() {
                protected String[] values = {"S", "M", "T", "W", "T", "F", "S"};

                @Override
                public String getFormattedValue(float value) {
                    return values[(int) value - 100];
                }
            });
        } else if (date.split("-").length == 3) {//day
            // Day bars sit at hours 1 to 24, with half a unit of margin on each side.
            chartView.getXAxis().setAxisMinimum(0.5f);
            chartView.getXAxis().setAxisMaximum(24.5f);
        } else {//month
            Calendar cal = Calendar.getInstance();
            // Pinning the day to 1 first keeps a current day such as 31 from rolling the calendar
            // into the following month when the month is set.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.YEAR, Integer.valueOf(date.split("-")[0]));
            cal.set(Calendar.MONTH, Integer.valueOf(date.split("-")[1]) - 1);
            // The last slot is the month's last day plus margin, e.g. 30.5 for April.
            chartView.getXAxis().setAxisMaximum(cal.getActualMaximum(Calendar.DAY_OF_MONTH) + 0.5f);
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
        // A date string that matches none of the three shapes leaves no presenter.
        return null;
    }

    @Override
    public void notifyStepUpdate(List<WalkCard> cards) {
        // The tip is only ever shown here, never hidden again by a later empty list.
        if (cards.size() > 0) {
            tvHistoryTip.setVisibility(View.VISIBLE);
            tvHistoryTip.setText(getString(R.string.steps));
        }
        // Cards that arrive while the fragment is not visible are not drawn.
        if (isVisible()) updateWidget(cards);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void updateWidget(List<WalkCard> cards) {
        if (date.contains(",")) {
            /*周图表-将周中缺少的天数填充上0步数*/
            String[] days = date.split(",");
            // Each listed day takes the next slot from 100 upward, in string order. Every card
            // matching that year, month and day gets its day rewritten to the slot, and a day with
            // no card gets an empty card appended, so each listed day gets at least one bar. E.g.
            // if the third day has no data, a new card at slot 102 is added. The passed list
            // itself is changed.
            int weekday = 100;
            for (String day : days) {
                String[] ymd = day.split("-");
                boolean contans = false;
                for (WalkCard card : cards) {
                    if (Objects.equals(card.getDay(), Integer.valueOf(ymd[2])) &&
                            Objects.equals(card.getMonth(), Integer.valueOf(ymd[1])) &&
                            Objects.equals(card.getYear(), Integer.valueOf(ymd[0]))) {
                        card.setDay(weekday);
                        contans = true;
                    }
                }
                if (!contans) {
                    WalkCard card = new WalkCard();
                    card.setDay(weekday);
                    cards.add(card);
                }
                weekday++;
            }
            setData(CollectionUtils.newArray(cards, WalkCard.class));
        } else {
            setData(CollectionUtils.newArray(cards, WalkCard.class));
        }
    }

    private void setData(WalkCard... cards) {
        List<BarEntry> values = new ArrayList<>();
        for (WalkCard card : cards) {
            // Cards with a nonzero hour are placed by hour, others by their day field, which for
            // weeks is the 100-based slot.
            values.add(card.getHour() != 0 ? new BarEntry(card.getHour(), card.getWalkStep()) : new BarEntry(card.getDay(), card.getWalkStep()));
            // Once any card exceeds 100 steps, the left axis drops its set maximum and scales to
            // the data.
            if (card.getWalkStep() > 100) chartView.getAxisLeft().resetAxisMaximum();
        }
        chartView.setBarDataSet(values, R.color.colorSportChart);
    }
}
