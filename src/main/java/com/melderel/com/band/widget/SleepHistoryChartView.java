/*
 * Sets up a stacked bar chart for sleep stages with the same three colours and heights as
 * SleepChartView. Unlike that view, touch stays enabled and the chart picks the top of the left
 * axis. initView, run by each constructor, hides the legend, description, right axis and axis
 * lines. setData takes a date string in yy-MM-dd form together with the cards.
 */
package com.melderel.com.band.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.melderel.com.band.R;
import com.melderel.factory_band.model.card.SleepCard;
import com.melderel.util.util.TimeUtils;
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

public class SleepHistoryChartView extends BarChart {
    private XAxis xAxis;
    private YAxis leftYAxis;
    private YAxis rightYAxis;

    public SleepHistoryChartView(Context context) {
        super(context);
        initView();
    }

    public SleepHistoryChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SleepHistoryChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setData(String dateString, List<SleepCard> list) {
        // Null and empty lists both return at once, leaving the chart as it was.
        if (list == null || list.size() == 0) {
            return;
        }

        List<BarEntry> entries = new ArrayList<>();

        long dateMillis = TimeUtils.string2Millis(dateString, "yy-MM-dd");
    }

    /**
     * Status 0, 1 and 2 give a single non-zero segment of 20, 30 or 40 in stack positions 0–2. Any
     * other status returns null, so a caller must drop null results before building a data set.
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
                return null;
        }
    }

    private void setBarDataSet(List<BarEntry> entries) {
        BarDataSet barDataSet = new BarDataSet(entries, "");
        // Colour order must follow the stack positions from createEntry: awake, light, deep.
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
        // A width of 1.0 matches the x granularity of 1, so consecutive bars touch.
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
        // Unlike the other chart views here, touch stays on, so the chart responds to gestures.
        setTouchEnabled(true);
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
        xAxis.setLabelCount(2, true);
        xAxis.setGranularity(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // x轴显示在下面
        xAxis.setDrawGridLines(false); // 不画x轴方向的网格线
        xAxis.setDrawAxisLine(false);
    }

    private void initLeftYAxis() {
        leftYAxis = getAxisLeft();
        // No maximum is set, so the top of the axis follows the data, unlike the fixed 45 in
        // SleepChartView.
        leftYAxis.setAxisMinimum(0f);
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
