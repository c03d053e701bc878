// A plain stand-in for MPAndroidChart (com.github.mikephil.charting, a chart renderer that is not
// served), written from the band code that calls it: only the members called there.
package com.github.mikephil.charting.components;

/**
 * The stand-in draws no legend.
 */
public class Legend {

    public void setEnabled(boolean enabled) {
    }
}
