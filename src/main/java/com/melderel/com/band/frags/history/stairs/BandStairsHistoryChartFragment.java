/*
 * Shows one period of stair-climbing history as a bar chart, with a floor total and a date label.
 * The date string from the arguments sets the mode everywhere: a comma-separated list of dates is
 * a week, three dash parts a day and two a month. initPresenter, initWidget and updateWidget each
 * branch on that same shape. The chosen presenter loads RunCard records and hands them back
 * through notifyStepUpdate, which fills the chart and the labels. When the parent is the date
 * fragment, each page also registers its root view with that fragment's pager.
 */
package com.melderel.com.band.frags.history.stairs;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melderel.com.band.R;
import com.melderel.com.band.widget.SportHistoryChartView;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.factory_band.model.card.RunCard;
import com.melderel.factory_band.presenter.sport.run.BandDayRunPresenter;
import com.melderel.factory_band.presenter.sport.run.BandMonthRunPresenter;
import com.melderel.factory_band.presenter.sport.run.BandRunContract;
import com.melderel.factory_band.presenter.sport.run.BandWeekRunPresenter;
import com.melderel.util.util.CollectionUtils;
import com.melderel.util.util.TimeUtils;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class BandStairsHistoryChartFragment extends PresenterFragment<BandRunContract.Presenter>
        implements BandRunContract.View {

    /**
     * Filled by the matching view binding class and nulled on unbind, so these are only usable
     * while the view exists.
     */
    @BindView(R.id.sport_history_chart)
    SportHistoryChartView chartView;
    @BindView(R.id.tv_floors)
    TextView tvFloors;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_history_tip)
    TextView tvHistoryTip;

    /**
     * Period key from the arguments; its shape (commas, or the count of dash parts) picks week,
     * day or month mode. It must be set before initWidget and initPresenter read it.
     */
    private String date;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_stairs_history_chart;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Starts loading once; results arrive later through notifyStepUpdate.
        presenter.start();
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // With no arguments, or no "date" entry, falls back to today as a three-part "yy-MM-dd"
        // string, which selects day mode.
        if (bundle == null) {
            date = TimeUtils.millis2String(TimeUtils.getNowMills(), "yy-MM-dd");
            return;
        }
        date = bundle.getString("date",
                TimeUtils.millis2String(TimeUtils.getNowMills(), "yy-MM-dd"));

    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        if (getParentFragment() instanceof BandStairsHistoryDateFragment) {
            BandStairsHistoryDateFragment dateFragment =
                    (BandStairsHistoryDateFragment) getParentFragment();
            // Registers this page's root with the parent's pager under its position argument (0 if
            // absent); the pager's page listener later calls updateHeight with that position.
            dateFragment.pagerContainer.setViewPosition(root,
                    getArguments().getInt("position", 0));
        }
        if (date.contains(",")) {
            // Week mode: bars sit at x 100 to 106 (see updateWidget), so the axis spans 99.5 to
            // 106.5. The formatter maps x back to a weekday letter, e.g. 102 gives values[2], "T".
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
            // Day mode: one slot per hour, 1 to 24, with half a unit of margin on each side.
            chartView.getXAxis().setAxisMinimum(0.5f);
            chartView.getXAxis().setAxisMaximum(24.5f);
        } else {
            Calendar calendar = Calendar.getInstance();
            // Month mode: the day is set to 1 before the year and month so that a current day such
            // as 31 can't roll into the next month when the target month is shorter. The axis then
            // ends half a unit past the month's last day, e.g. 30.5 for a 30-day month.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, Integer.valueOf(date.split("-")[0]));
            calendar.set(Calendar.MONTH, Integer.valueOf(date.split("-")[1]) - 1);
            chartView.getXAxis().setAxisMaximum(calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + 0.5f);
        }
    }


    @Override
    protected BandRunContract.Presenter initPresenter() {
        // Any other date shape returns null, leaving the fragment without a presenter.
        if (date.contains(",")) {
            return new BandWeekRunPresenter(this, date);
        } else if (date.split("-").length == 3) {
            return new BandDayRunPresenter(this, date);
        } else if (date.split("-").length == 2) {
            return new BandMonthRunPresenter(this, date);
        } else {
            return null;
        }
    }


    @Override
    public void notifyStepUpdate(List<RunCard> runCards) {
        // The tip appears once data exists and stays shown afterwards; the chart is redrawn only
        // while the fragment is visible.
        if (runCards.size() > 0) {
            tvHistoryTip.setVisibility(View.VISIBLE);
            tvHistoryTip.setText(getString(R.string.floors));
        }
        if (isVisible()) updateWidget(runCards);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void updateWidget(List<RunCard> runCards) {
        if (runCards == null || runCards.size() == 0) return;
        // Week mode: each comma-separated "y-m-d" date gets an x position from 100 upward, in list
        // order. Cards matching that date have their day overwritten with the position. A date
        // with no card gets an empty card at that position, so every listed date has a bar; e.g.
        // the third date becomes x 102. This mutates and extends the caller's list.
        if (date.contains(",")) {
            int startWeek = 100;
            String[] dates = date.split(",");
            for (String s : dates) {
                String[] d = s.split("-");
                boolean isContains = false;
                for (RunCard runCard : runCards) {
                    if (Objects.equals(runCard.getDay(), Integer.valueOf(d[2]))
                            && Objects.equals(runCard.getMonth(), Integer.valueOf(d[1]))
                            && Objects.equals(runCard.getYear(), Integer.valueOf(d[0]))) {
                        runCard.setDay(startWeek);
                        isContains = true;
                    }
                }
                if (!isContains) {
                    RunCard runCard = new RunCard();
                    runCard.setDay(startWeek);
                    runCards.add(runCard);
                }
                startWeek += 1;
            }
            setData(CollectionUtils.newArray(runCards, RunCard.class));
        } else {
            setData(CollectionUtils.newArray(runCards, RunCard.class));
        }

        // Sums climbed floors over all cards, including any empty padding cards added above.
        int floors = 0;
        for (RunCard runCard : runCards) {
            floors += runCard.getClimbFloor();

        }
        if (date.contains(",")) {
            // The week label shows the first and last listed dates as "month.day - month.day".
            tvFloors.setText(Html.fromHtml(String.format(getString(R.string.stairs_avg_floors), floors)));
            tvDate.setText(date.split(",")[0].split("-")[1] + "." + date.split(",")[0].split("-")[2]
                    + " - " + date.split(",")[date.split(",").length - 1].split("-")[1]
                    + "." + date.split(",")[date.split(",").length - 1].split("-")[2]);

        } else if (date.split("-").length == 3) {
            tvFloors.setText(Html.fromHtml(String.format(getString(R.string.stairs_total_floors), floors)));
            // The day label is "month.day"; the month label below is "year.month", built from the
            // first two dash parts.
            tvDate.setText(date.split("-")[1] + "." + date.split("-")[2]);

        } else {
            tvFloors.setText(Html.fromHtml(String.format(getString(R.string.stairs_avg_floors), floors)));
            tvDate.setText(date.split("-")[0] + "." + date.split("-")[1]);
        }
    }


    private void setData(RunCard... runCard) {
        List<BarEntry> entities = new ArrayList<>();
        for (RunCard history : runCard) {
            BarEntry barEntry;
            // Cards with a non-zero hour are plotted by hour; others are plotted by their day
            // field, which in week mode holds the 100 to 106 position.
            if (history.getHour() != 0)
                barEntry = new BarEntry(history.getHour(), history.getClimbFloor());
            else barEntry = new BarEntry(history.getDay(), history.getClimbFloor());

            entities.add(barEntry);
            // Any bar above 7 floors clears a fixed left-axis maximum so the axis scales to the
            // data.
            if (history.getClimbFloor()>7){
                chartView.getAxisLeft().resetAxisMaximum();
            }
        }
        chartView.setBarDataSet(entities, R.color.stairsChart);
    }
}
