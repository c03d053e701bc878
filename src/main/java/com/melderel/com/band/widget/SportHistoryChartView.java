/*
 * Presents a bar chart whose entries are built by the caller and passed to setBarDataSet together
 * with a colour resource. createData wraps them at a bar width of 0.3 and replaces the chart data.
 * initView, run by each constructor, sets a dashed left-axis grid from 0, hides the right axis,
 * legend and description, and disables touch.
 */
package com.melderel.com.band.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.melderel.com.band.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class SportHistoryChartView extends BarChart {

    private XAxis xAxis;
    private YAxis leftYAxis;
    private YAxis rightYAxis;

    public SportHistoryChartView(Context context) {
        super(context);
        initView();
    }

    public SportHistoryChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SportHistoryChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * colorResource must be a colour resource ID, since getResources().getColor throws
     * Resources.NotFoundException for an unknown ID. One colour paints every bar, and each call
     * replaces the previous data.
     */
    public void setBarDataSet(List<BarEntry> barEntries, int colorResource) {
        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        barDataSet.setColor(getResources().getColor(colorResource));
        barDataSet.setDrawValues(false);
        createData(barDataSet);
    }


    private void createData(BarDataSet barDataSet) {
        BarData barData = new BarData(barDataSet);
        // At 0.3 x units per bar, whole-number x values leave a 0.7 gap between neighbouring bars.
        barData.setBarWidth(0.3f);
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
        xAxis.setLabelCount(9);
        // A minimum of 0.5 with granularity 1 keeps a first bar at x = 1 inside the chart and puts
        // labels on whole numbers.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setGranularity(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // x轴显示在下面
        xAxis.setDrawGridLines(false); // 不画x轴方向的网格线
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorActionBarBackground));
    }

    private void initLeftYAxis() {
        leftYAxis = getAxisLeft();
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setAxisLineWidth(1f);
        // No axis maximum is set, so the spacing of the six requested labels follows the data's
        // range.
        leftYAxis.setLabelCount(6);
        leftYAxis.setGridColor(getResources().getColor(R.color.colorActionBarBackground));
        leftYAxis.enableGridDashedLine(12f, 5f, 0f);
    }

    private void initRightYAxis() {
        rightYAxis = getAxisRight();
        rightYAxis.setEnabled(false);
    }

}
