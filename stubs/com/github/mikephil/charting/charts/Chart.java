// A plain stand-in for MPAndroidChart (com.github.mikephil.charting, a chart renderer that is not
// served), written from the band code that calls it: only the members called there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/**
 * A view that keeps its data and draws it plainly: background, the left axis's grid lines, the
 * data (by the subclass), the limit lines, the axis lines and the description. Without data it
 * shows the no-data text. It draws no labels or legend and takes no touch.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    private boolean drawGridBackground = false;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private T data;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Where the data is drawn; set at each draw.
     */
    protected final RectF content = new RectF();
    protected float xMin, xMax, yMin, yMax;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces the data; callers invalidate() to have it drawn.
     */
    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    /**
     * Ignored here, as are the touch, drag, zoom and highlight switches below: this stub never
     * draws a border or handles touch, whereas in MPAndroidChart these calls turn borders and
     * gestures on or off.
     */
    public void setDrawBorders(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    /**
     * Half a bar on each side for bar charts, so the outer bars are not cut.
     */
    protected abstract float xSpace();

    protected abstract void drawData(Canvas canvas, T data);

    protected float toX(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float toY(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float pad = 8 * density;
        content.set(getPaddingLeft() + pad, getPaddingTop() + pad,
                getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad);
        paint.setPathEffect(null);
        paint.setTextSize(12 * density);

        if (data == null || data.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }

        // An axis end that was not set follows the data; bars start from 0.
        xMin = Float.isNaN(xAxis.getAxisMinimum()) ? data.getXMin() - xSpace() : xAxis.getAxisMinimum();
        xMax = Float.isNaN(xAxis.getAxisMaximum()) ? data.getXMax() + xSpace() : xAxis.getAxisMaximum();
        // For line and bar charts alike, the left axis runs exactly from min(0, data minimum) to
        // the data maximum, without the extra space that MPAndroidChart adds above and below the
        // data by default.
        yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? Math.min(0, data.getYMin()) : axisLeft.getAxisMinimum();
        yMax = Float.isNaN(axisLeft.getAxisMaximum()) ? data.getYMax() : axisLeft.getAxisMaximum();
        if (xMax <= xMin) xMax = xMin + 1;
        if (yMax <= yMin) yMax = yMin + 1;

        paint.setStyle(Paint.Style.STROKE);
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled() && axisLeft.getLabelCount() > 1) {
            paint.setColor(axisLeft.getGridColor());
            paint.setStrokeWidth(1);
            paint.setPathEffect(axisLeft.getGridDashPathEffect());
            // The label count gives evenly spaced lines from the bottom to the top of the content,
            // not lines at rounded axis values as in MPAndroidChart; for example, a count of 5
            // draws one line every quarter of the height.
            for (int i = 0; i < axisLeft.getLabelCount(); i++) {
                float y = content.bottom - content.height() * i / (axisLeft.getLabelCount() - 1);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            paint.setPathEffect(null);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawZeroLineEnabled() && yMin < 0 && yMax > 0) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(content.left, toY(0), content.right, toY(0), paint);
        }

        canvas.save();
        canvas.clipRect(content);
        drawData(canvas, data);
        canvas.restore();

        drawLimitLines(canvas, axisLeft);
        drawLimitLines(canvas, axisRight);

        paint.setStyle(Paint.Style.STROKE);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            setAxisPaint(xAxis);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            setAxisPaint(axisLeft);
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            setAxisPaint(axisRight);
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }

        // The description is drawn at the top right of the content, while MPAndroidChart places it
        // at the bottom right by default.
        if (description != null && description.getText() != null && !description.getText().isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right, content.top + paint.getTextSize(), paint);
        }
    }

    private void setAxisPaint(AxisBase axis) {
        paint.setColor(axis.getAxisLineColor());
        paint.setStrokeWidth(axis.getAxisLineWidth());
    }

    /**
     * Limit lines follow their own axis's range when it sets both ends, else the left axis's.
     */
    private void drawLimitLines(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) return;
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        if (Float.isNaN(min) || Float.isNaN(max) || max <= min) {
            min = yMin;
            max = yMax;
        }
        for (LimitLine line : axis.getLimitLines()) {
            float y = content.bottom - (line.getLimit() - min) / (max - min) * content.height();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth() * getResources().getDisplayMetrics().density);
            paint.setPathEffect(line.getDashPathEffect());
            canvas.drawLine(content.left, y, content.right, y, paint);
            paint.setPathEffect(null);
            if (line.getLabel() != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.getTextColor());
                paint.setTextSize(line.getTextSize() * getResources().getDisplayMetrics().scaledDensity);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), content.right, y - paint.getStrokeWidth() - 2, paint);
            }
        }
    }
}
