/*
 * Shows heart-rate zone minutes per day as stacked bars, one bar per distinct day. setData groups
 * cards by day and fills five stack segments from each card's zone lower bound and seconds. It
 * then hands the entries through setBarDataSet and createData to the chart, where the segment
 * order must match the five colours. initView, run by each constructor, disables touch, legend,
 * description and the right axis.
 */
package com.melderel.com.band.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.melderel.com.band.R;
import com.melderel.factory_band.model.card.HeartCard;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class HeartHistoryChartView extends BarChart {

    private XAxis xAxis;
    private YAxis leftYAxis;
    private YAxis rightYAxis;

    public HeartHistoryChartView(Context context) {
        super(context);
        initView();
    }

    public HeartHistoryChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeartHistoryChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * This overload takes cards; the setData(barData) call in createData resolves to the inherited
     * BarData overload, not back to here. A null list throws, and an empty list yields an empty
     * data set.
     */
    public void setData(List<HeartCard> cardList) {
        List<Integer> days = new ArrayList<>();

        for (HeartCard heartCard : cardList) {
            days.add(heartCard.getHrDay());
        }

        // First-seen order is kept, so bars are added in the order their days first appear in the
        // list.
        days = removeDuplicate(days);

        List<BarEntry> entries = new ArrayList<>();
        for (Integer day : days) {
            float value1 = 0;
            float value2 = 0;
            float value3 = 0;
            float value4 = 0;
            float value5 = 0;
            // Every card is scanned for each day. A second card for the same day and zone
            // overwrites the first, and a lower bound outside the five cases leaves its segment at
            // 0.
            for (HeartCard card : cardList) {
                if (card.getHrDay() == day) {
                    // hrValue1 是心率区间的下限, hrValue2 是该区间的秒数
                    switch (card.getHrValue1()) {
                        case 40: // 静息
                            // Example: cards (40, 3600) and (106, 1200) for one day give the stack
                            // {60, 0, 20, 0, 0}.
                            value1 = card.getHrValue2() / 60;
                            break;
                        case 86: // 热身
                            value2 = card.getHrValue2() / 60;
                            break;
                        case 106: // 燃脂
                            value3 = card.getHrValue2() / 60;
                            break;
                        case 149: // 心肺训练
                            value4 = card.getHrValue2() / 60;
                            break;
                        case 180: // 极限运动
                            value5 = card.getHrValue2() / 60;
                            break;
                    }
                }
            }
            // x is the day number itself, so days sit on consecutive whole x positions.
            BarEntry barEntry = new BarEntry(day, new float[]{value1, value2, value3, value4, value5});
            entries.add(barEntry);
        }
        setBarDataSet(entries);
    }

    /**
     * Rewrites the passed list in place through a LinkedHashSet and returns that same list.
     */
    private List<Integer> removeDuplicate(List<Integer> list) {
        Set<Integer> set = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    private void setBarDataSet(List<BarEntry> entries) {
        BarDataSet barDataSet = new BarDataSet(entries, "");
        // Colour i paints stack segment i, matching value1 to value5 in setData.
        int[] colors = new int[]{
                getResources().getColor(R.color.heartRestRate),
                getResources().getColor(R.color.heartWarmUp),
                getResources().getColor(R.color.heartFatBurning),
                getResources().getColor(R.color.heartPalpitations),
                getResources().getColor(R.color.heartExtremeSport)
        };
        barDataSet.setColors(colors);
        barDataSet.setDrawValues(false);
        createData(barDataSet);
    }

    private void createData(BarDataSet barDataSet) {
        BarData barData = new BarData(barDataSet);
        // Bars are 0.3 x units wide, leaving gaps between neighbouring days.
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
        // A minimum of 0.5 keeps a bar at day 1 from being cut at the left edge, and granularity 1
        // keeps labels on whole days.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setGranularity(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // x轴显示在下面
        xAxis.setDrawGridLines(false); // 不画x轴方向的网格线
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorPrimaryText));
    }

    private void initLeftYAxis() {
        leftYAxis = getAxisLeft();
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setAxisLineWidth(1f);
        leftYAxis.setGridColor(getResources().getColor(R.color.colorEditTextLine));
        leftYAxis.enableGridDashedLine(12f, 4f, 0f);
    }

    private void initRightYAxis() {
        rightYAxis = getAxisRight();
        rightYAxis.setEnabled(false);
    }
}
