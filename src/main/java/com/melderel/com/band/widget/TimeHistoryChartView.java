/*
 * Turns WalkCard records into a bar chart of walk time, using MPAndroidChart's BarChart. Every
 * constructor runs initView, which disables touch, the legend and the description, places the x
 * axis at the bottom, fixes the left axis to 0–100 with dashed grid lines, and hides the right
 * axis. setData(WalkCard...) builds one bar per card, wraps the bars in a data set and hands it to
 * the chart's own setData(BarData).
 */
package com.melderel.com.band.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.melderel.com.band.R;
import com.melderel.factory_band.model.card.WalkCard;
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

public class TimeHistoryChartView extends BarChart {


    private XAxis xAxis;
    private YAxis leftYAxis, rightYAxis;

    public TimeHistoryChartView(Context context) {
        super(context);
        initView();
    }

    public TimeHistoryChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimeHistoryChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Calling this with no cards produces an empty entry list, so the chart ends up with a data
     * set that has no bars.
     */
    public void setData(WalkCard... walkCards) {
        List<BarEntry> barVals = new ArrayList<>();
        for (WalkCard walkBean : walkCards) {
            // An hour of 0 means the card is placed by day. For example, hour 14 gives x 14, while
            // hour 0 and day 3 gives x 3.
            if (walkBean.getHour() != 0) {
                //  按小时
                barVals.add(new BarEntry(walkBean.getHour(), walkBean.getWalkTime()));
            } else {
                //  按天
                barVals.add(new BarEntry(walkBean.getDay(), walkBean.getWalkTime()));
            }
            // The condition tests the step count, not the plotted walk time. Once any card exceeds
            // 100 steps, the fixed 100 maximum is dropped and the axis auto-scales; nothing here
            // sets it again on later calls.
            if (walkBean.getWalkStep() > 100) {
                leftYAxis.resetAxisMaximum();
            }
        }
        setBarDataSet(barVals);
    }

    private void setBarDataSet(List<BarEntry> barVals) {

        // The label is empty because the legend is disabled in initLegend.
        BarDataSet barDataset = new BarDataSet(barVals, "");
        barDataset.setColor(getResources().getColor(R.color.colorSportChart));
        // No numbers are printed above the bars.
        barDataset.setDrawValues(false);
        createData(barDataset);
    }

    /**
     * 生成并设置图表数据
     *
     * @param barDataset
     */
    private void createData(BarDataSet barDataset) {

        BarData barData = new BarData(barDataset);

        // Bars are 0.3 x-units wide, so with x granularity 1 each bar is separated by a clear gap.
        barData.setBarWidth(0.3f);
        // This resolves to BarChart's setData(BarData), not to the WalkCard varargs overload
        // above.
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
        // With touch off, the chart cannot be zoomed, dragged or highlighted.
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
        xAxis.setLabelCount(9);
        // Starting at 0.5 leaves room for a bar at x 1, which spans 0.85 to 1.15.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorActionBarBackground));

    }

    private void initLeftYAxis() {
        leftYAxis = getAxisLeft();
        leftYAxis.setAxisMinimum(0);
        // The axis is fixed to 0–100 until setData sees a card with more than 100 steps.
        leftYAxis.setAxisMaximum(100);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setAxisLineWidth(1f);
        leftYAxis.setLabelCount(6);
        leftYAxis.setGridColor(getResources().getColor(R.color.colorActionBarBackground));
        // Grid lines are dashed: 12-pixel dashes, 5-pixel gaps, phase 0.
        leftYAxis.enableGridDashedLine(12f, 5f, 0f);
    }

    private void initRightYAxis() {
        rightYAxis = getAxisRight();
        // Only the left axis is shown.
        rightYAxis.setEnabled(false);
    }

}
