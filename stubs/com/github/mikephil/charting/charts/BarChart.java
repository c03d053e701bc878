// A plain stand-in for MPAndroidChart (com.github.mikephil.charting, a chart renderer that is not
// served), written from the band code that calls it: only the members called there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Draws each entry as a bar of the data's bar width, from 0 up; a stacked entry as its segments
 * one above the other, each in the next colour of its set.
 */
public class BarChart extends Chart<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xSpace() {
        return getData().getBarWidth() / 2;
    }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        float half = data.getBarWidth() / 2;
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry entry = set.getEntries().get(i);
                float left = toX(entry.getX() - half);
                float right = toX(entry.getX() + half);
                float[] segments = entry.getYVals();
                if (segments == null) {
                    paint.setColor(set.getColor(i));
                    canvas.drawRect(left, toY(Math.max(entry.getY(), 0)), right, toY(Math.min(entry.getY(), 0)), paint);
                    continue;
                }
                float bottom = 0;
                for (int j = 0; j < segments.length; j++) {
                    paint.setColor(set.getColor(j));
                    canvas.drawRect(left, toY(bottom + segments[j]), right, toY(bottom), paint);
                    bottom += segments[j];
                }
            }
        }
    }
}
