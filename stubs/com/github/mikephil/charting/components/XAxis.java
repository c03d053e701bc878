// A plain stand-in for MPAndroidChart (com.github.mikephil.charting, a chart renderer that is not
// served), written from the band code that calls it: only the members called there.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis. The stand-in always draws it at the bottom.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}
