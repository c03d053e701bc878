/*
 * Draws sleep periods as a row of adjacent stacked bars whose height and colour show the stage.
 * setData expands each card's start-to-end range into one bar per whole x step, and createEntry
 * encodes the status as a single non-zero stack segment. setBarDataSet and createData apply the
 * three colours and hand the data to the chart. The left axis is fixed at 0–45 and hidden, so only
 * relative bar heights show.
 */
package com.melderel.com.band.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.melderel.com.band.R;
import com.melderel.factory_band.model.card.SleepCard;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class SleepChartView extends BarChart {

    private XAxis xAxis;
    private YAxis leftYAxis;
    private YAxis rightYAxis;

    public SleepChartView(Context context) {
        super(context);
        initView();
    }

    public SleepChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SleepChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * An empty list returns with the chart unchanged; null throws at size().
     */
    public void setData(List<SleepCard> sleepCardList) {
        if (sleepCardList.size() == 0) {
            return;
        }
        List<BarEntry> barEntries = new ArrayList<>();
        for (SleepCard card : sleepCardList) {
            // Both ends are included: start 10 and end 12 give bars at 10, 11 and 12. Where one
            // card ends on the x another starts at, two entries share that x.
            for (int i = card.getTimeStart(); i <= card.getTimeEnd(); i++) {
                barEntries.add(createEntry(i, card.getSleepStatus()));
            }
        }
        setBarDataSet(barEntries);
    }

    /**
     * Awake, light and deep map to heights 20, 30 and 40 in stack positions 0, 1 and 2, so each
     * colour appears alone. Any other status gives an all-zero bar that takes a slot but draws
     * nothing.
     */
    private BarEntry createEntry(float x, int status) {
        switch (status) {
            case 0: // 清醒
                return new BarEntry(x, new float[]{20, 0, 0});

            case 1: // 浅睡
                return new BarEntry(x, new float[]{0, 30, 0});


            case 2: // 深睡
                return new BarEntry(x, new float[]{0, 0, 40});

            default:
                return new BarEntry(x, new float[]{0, 0, 0});
        }
    }

    private void setBarDataSet(List<BarEntry> barEntries) {
        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        int[] colors = new int[]{
                getResources().getColor(R.color.sleepSober),
                getResources().getColor(R.color.sleepLight),
                getResources().getColor(R.color.sleepDeep)
        };
        barDataSet.setColors(colors);
        barDataSet.setDrawValues(false);
        createData(barDataSet);
    }

    private void createData(BarDataSet barDataSet) {
        BarData barData = new BarData(barDataSet);
        // A width of 1.0 equals the x step, so neighbouring bars touch and form a continuous band.
        barData.setBarWidth(1.0f);
        setData(barData);
        invalidate();
    }

    protected void initView() {
        setDrawGridBackground(false);
        setGridBackgroundColor(getResources().getColor(R.color.windowsBackground));
        setDrawBorders(false);
        setNoDataText("No recorded data");

        initTouchFeatures();
        initDescription();
        initXAxis();
        initLeftYAxis();
        initRightYAxis();
        initLegend();
    }

    private void initTouchFeatures() {
        setTouchEnabled(false);
    }


    private void initLegend() {
        Legend legend = getLegend();
        legend.setEnabled(false);
    }

    private void initDescription() {
        Description description = new Description();
        description.setText("");
        setDescription(description);
    }

    private void initXAxis() {
        xAxis = getXAxis();
        // Two forced labels place text only at the two ends of the x range.
        xAxis.setLabelCount(2, true);
        xAxis.setGranularity(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // x轴显示在下面
        xAxis.setDrawGridLines(false); // 不画x轴方向的网格线
        xAxis.setDrawAxisLine(false);
    }

    private void initLeftYAxis() {
        leftYAxis = getAxisLeft();
        leftYAxis.setAxisMinimum(0f);
        // A maximum of 45 leaves room above the tallest segment of 40.
        leftYAxis.setAxisMaximum(45f);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setDrawGridLines(false);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawLabels(false);
    }

    private void initRightYAxis() {
        rightYAxis = getAxisRight();
        rightYAxis.setEnabled(false);
    }
}
