// A plain stand-in for MPAndroidChart (com.github.mikephil.charting, a chart renderer that is not
// served), written from the band code that calls it: only the members called there.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of entries drawn in one style. The colours are taken in turn by the segments of a stacked
 * bar, or by the bars of a plain set. Values are never written on the chart.
 */
public class DataSet<T extends Entry> {

    private final List<T> entries;
    private int[] colors = new int[]{Color.GRAY};

    /**
     * The label names the set in a legend, which the stand-in does not draw.
     */
    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
    }

    public List<T> getEntries() {
        return entries;
    }

    public void setColor(int color) {
        colors = new int[]{color};
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public void setDrawValues(boolean drawValues) {
    }
}
