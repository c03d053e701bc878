/*
 * Draws one day of heart-rate readings as a filled, smoothed line over a 24-hour x axis.
 * setDataFromCard expands the cards into a per-minute grid between the first and last card's hour.
 * It turns each grid slot into two points half a minute apart and passes them through
 * setLineDataSet and createData into the chart. Each constructor calls initView, which fixes the
 * axes, the 40–220 y range, four dashed limit lines and disabled touch before any data arrives.
 */
package com.melderel.com.band.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.melderel.com.band.R;
import com.melderel.factory_band.model.card.HeartCard;
import com.melderel.util.util.TimeUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class HeartChartView extends LineChart {

    /**
     * Axis references are filled once by the init methods and only configured there.
     */
    private XAxis xAxis;
    private YAxis leftYAxis;
    private YAxis rightYAxis;

    public HeartChartView(Context context) {
        super(context);
        initView();
    }

    public HeartChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeartChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * An empty list returns with the chart unchanged, and a null list throws NullPointerException
     * at size(). The loop bounds come from the first and last elements, so the list is expected to
     * be ordered by hour. If the last hour is lower than the first, no slots are built and the
     * chart gets an empty data set.
     */
    public void setDataFromCard(List<HeartCard> heartCardList) {
        if (heartCardList.size() == 0) {
            return;
        }
        List<Entry> entries;
        entries = new ArrayList<>();
        List<HeartCard> heartCards = new ArrayList<>();
        // Example: a first card at hour 8 and a last at hour 10 give hours 8, 9 and 10, so 3 × 60
        // = 180 slots and 360 entries later.
        for (int i = heartCardList.get(0).getHrHour(); i <= heartCardList.get(heartCardList.size() - 1).getHrHour(); i++) {
            for (int j = 0; j < 60; j++) {
                // The placeholder for this minute takes user, device and date from the first card,
                // so every slot is drawn on that card's day; its zero values stand for a minute
                // with no reading.
                HeartCard heartCard = new HeartCard();
                heartCard.setUserId(heartCardList.get(0).getUserId());
                heartCard.setDeviceMac(heartCardList.get(0).getDeviceMac());
                heartCard.setHrYear(heartCardList.get(0).getHrYear());
                heartCard.setHrMonth(heartCardList.get(0).getHrMonth());
                heartCard.setHrDay(heartCardList.get(0).getHrDay());
                heartCard.setHrHour(i);
                heartCard.setHrMin(j);
                heartCard.setHrValue1(0);
                heartCard.setHrValue2(0);

                // indexOf matches through HeartCard.equals. A matching input card replaces the
                // placeholder; otherwise the zero placeholder stays, so the line drops to zero for
                // that minute.
                if(heartCardList.indexOf(heartCard) >= 0) {
                    heartCards.add(heartCardList.get(heartCardList.indexOf(heartCard)));
                } else {
                    heartCards.add(heartCard);
                }
            }
        }


        for (HeartCard heartCard : heartCards) {

            String date = heartCard.getHrYear() + "-" + String.format("%02d", heartCard.getHrMonth()) +"-" + String.format("%02d", heartCard.getHrDay());
            long dateMillis = TimeUtils.string2Millis(date, "yy-MM-dd");
            String time = date + "-" + String.format("%02d", heartCard.getHrHour()) +"-" + String.format("%02d", heartCard.getHrMin()) + "-00";
            // Subtracting the day's start leaves milliseconds since midnight, matching the x axis
            // range of 0 to 86,400,000; for example 08:30 gives 8 × 3,600,000 + 30 × 60,000 =
            // 30,600,000.
            long xMilliseconds =  TimeUtils.string2Millis(time, "yy-MM-dd-HH-mm-ss") - dateMillis;

            Entry entry = new Entry(xMilliseconds, heartCard.getHrValue1());
            // Each card carries two readings; the second is placed 30,000 ms after the first, so
            // 08:30 yields points at 30,600,000 and 30,630,000.
            Entry entry2 = new Entry(xMilliseconds + 30 * 1000, heartCard.getHrValue2());

            entries.add(entry);
            entries.add(entry2);
        }
        setLineDataSet(entries);
    }

    private void setLineDataSet(List<Entry> entries) {
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setColor(getResources().getColor(R.color.heart_circle_5));
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setLineWidth(getResources().getDimensionPixelSize(R.dimen.x3));
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setFillColor(getResources().getColor(R.color.heart_circle_5));
        lineDataSet.setFillAlpha(70);
        lineDataSet.setDrawFilled(true);

        createData(lineDataSet);
    }

    /**
     * setData replaces any earlier data, and invalidate makes the view redraw with it.
     */
    private void createData(LineDataSet lineDataSet) {
        LineData lineData = new LineData(lineDataSet);
        setData(lineData);
        invalidate();
    }

    /**
     * Called from every constructor, so an override in a subclass would run before that subclass's
     * own field initializers.
     */
    protected void initView() {
        setDrawGridBackground(false);
        setGridBackgroundColor(getResources().getColor(R.color.windowsBackground));
        setDrawBorders(false);
        setNoDataText("No recorded data");

        initDescription();
        initTouchFeatures();
        initXAxis();
        initLeftYAxis();
        initRightYAxis();
        initLegend();

    }

    private void initDescription() {
        Description description = new Description();
        description.setText("Rest heart rate");
        description.setTextColor(getResources().getColor(R.color.colorEditTextLine));
        setDescription(description);
    }

    private void initTouchFeatures() {
        // With touch disabled the chart reacts to no gestures, so the drag, scale and double-tap
        // settings below only matter if touch is turned on again.
        setTouchEnabled(false);
        setDragEnabled(true);
        setScaleEnabled(true);
        setScaleXEnabled(true);
        setScaleYEnabled(false);
        setPinchZoom(false);
        setDoubleTapToZoomEnabled(true);
        setHighlightPerDragEnabled(false);
        setHighlightPerTapEnabled(false);
    }

    private void initLegend() {
        Legend legend = getLegend();
        legend.setEnabled(false);
    }

    private void initXAxis() {
        xAxis = getXAxis();
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(1000 * 60 * 60 * 24);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // x轴显示在下面
        xAxis.setDrawGridLines(false); // 不画x轴方向的网格线
        xAxis.setAxisLineWidth(1f);
        // Nine forced labels across 86,400,000 ms put a label every 86,400,000 / 8 = 10,800,000
        // ms, that is every 3 hours.
        xAxis.setLabelCount(9, true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorContentText));
    }

    private void initLeftYAxis() {
        leftYAxis = getAxisLeft();
        // Same 40–220 range as the right axis, so the limit lines drawn on the right axis line up
        // with the left axis labels and grid.
        leftYAxis.setAxisMinimum(40);
        leftYAxis.setAxisMaximum(220);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.enableGridDashedLine(12f, 4f, 0f);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridColor(getResources().getColor(R.color.colorEditTextLine));
        leftYAxis.setAxisLineWidth(1f);
        leftYAxis.setLabelCount(10);
        leftYAxis.setAxisLineColor(getResources().getColor(R.color.colorContentText));
    }

    private void initRightYAxis() {
        // The right axis draws no line, labels or grid; it carries the limit lines on the shared
        // 40–220 scale.
        rightYAxis = getAxisRight();
        rightYAxis.setAxisMinimum(40);
        rightYAxis.setAxisMaximum(220);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawLabels(false);
        rightYAxis.setAxisLineWidth(1f);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setAxisLineColor(getResources().getColor(R.color.heartLineColor));
        // The lines at 179, 148, 105 and 85 each sit one below a zone lower bound used in
        // HeartHistoryChartView (180, 149, 106, 86).
        LimitLine limitLine1 = new LimitLine(179f, "Extreme sport");
        limitLine1.setLineColor(getResources().getColor(R.color.heartExtremeSport));
        limitLine1.setLineWidth(0.6f);
        limitLine1.setTextSize(8f);
        limitLine1.setTextColor(getResources().getColor(R.color.colorEditTextLine));
        limitLine1.enableDashedLine(5f, 2f, 0f);
        rightYAxis.addLimitLine(limitLine1);

        LimitLine limitLine2 = new LimitLine(148f, "Cardio training");
        limitLine2.setLineColor(getResources().getColor(R.color.heartPalpitations));
        limitLine2.setLineWidth(0.6f);
        limitLine2.setTextSize(8f);
        limitLine2.setTextColor(getResources().getColor(R.color.colorEditTextLine));
        limitLine2.enableDashedLine(5f, 2f, 0f);
        rightYAxis.addLimitLine(limitLine2);

        LimitLine limitLine3 = new LimitLine(105f, "Fat burning");
        limitLine3.setLineColor(getResources().getColor(R.color.heartFatBurning));
        limitLine3.setLineWidth(0.6f);
        limitLine3.setTextSize(8f);
        limitLine3.setTextColor(getResources().getColor(R.color.colorEditTextLine));
        limitLine3.enableDashedLine(5f, 2f, 0f);
        rightYAxis.addLimitLine(limitLine3);

        LimitLine limitLine4 = new LimitLine(85f, "Warm up");
        limitLine4.setLineColor(getResources().getColor(R.color.heartWarmUp));
        limitLine4.setLineWidth(0.6f);
        limitLine4.setTextSize(8f);
        limitLine4.setTextColor(getResources().getColor(R.color.colorEditTextLine));
        limitLine4.enableDashedLine(5f, 2f, 0f);
        rightYAxis.addLimitLine(limitLine4);
    }
}
