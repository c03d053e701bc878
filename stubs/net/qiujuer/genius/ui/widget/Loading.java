/*
 * A replacement of Genius-Android's ui Loading (net.qiujuer.genius, not served), written from its
 * callers in this tree: a spinner view with start() and stop(). While running, an arc in the
 * foreground colour turns round a ring in the background colour; stopped, it draws nothing.
 * XML attributes, looked up by name in the app's resources (values/common.xml declares them):
 * gForegroundColor, gBackgroundColor (colour), gForegroundLineSize, gBackgroundLineSize (dimension),
 * gAutoRun (boolean: start when shown).
 */
package net.qiujuer.genius.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Arrays;

public class Loading extends View {
    private static final String[] ATTRS = {"gForegroundColor", "gBackgroundColor",
            "gForegroundLineSize", "gBackgroundLineSize", "gAutoRun"};
    /** One turn of the arc takes this long. */
    private static final long TURN_MILLIS = 1000;

    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean running;
    private long startTime;

    public Loading(Context context) {
        this(context, null);
    }

    public Loading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Loading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // By default the arc takes the theme's accent colour and the ring a faint copy of it.
        TypedValue accent = new TypedValue();
        int foregroundColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? accent.data : 0xFFFB8C00;
        int backgroundColor = (foregroundColor & 0x00FFFFFF) | 0x33000000;
        float foregroundSize = 2 * density;
        float backgroundSize = 2 * density;
        boolean autoRun = false;

        int[] ids = new int[ATTRS.length];
        boolean declared = true;
        for (int i = 0; i < ATTRS.length; i++) {
            ids[i] = getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
            declared &= ids[i] != 0;
        }
        if (attrs != null && declared) {
            // obtainStyledAttributes wants the ids in ascending order
            int[] sorted = ids.clone();
            Arrays.sort(sorted);
            TypedArray a = context.obtainStyledAttributes(attrs, sorted, defStyleAttr, 0);
            foregroundColor = a.getColor(Arrays.binarySearch(sorted, ids[0]), foregroundColor);
            backgroundColor = a.getColor(Arrays.binarySearch(sorted, ids[1]), backgroundColor);
            foregroundSize = a.getDimension(Arrays.binarySearch(sorted, ids[2]), foregroundSize);
            backgroundSize = a.getDimension(Arrays.binarySearch(sorted, ids[3]), backgroundSize);
            autoRun = a.getBoolean(Arrays.binarySearch(sorted, ids[4]), autoRun);
            a.recycle();
        }

        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
        foregroundPaint.setColor(foregroundColor);
        foregroundPaint.setStrokeWidth(foregroundSize);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(backgroundSize);
        if (autoRun) {
            start();
        }
    }

    public void start() {
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
        }
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (getResources().getDisplayMetrics().density * 24);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        float stroke = Math.max(foregroundPaint.getStrokeWidth(), backgroundPaint.getStrokeWidth());
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        if (Color.alpha(backgroundPaint.getColor()) != 0) {
            canvas.drawOval(oval, backgroundPaint);
        }
        long elapsed = SystemClock.uptimeMillis() - startTime;
        float angle = (elapsed % TURN_MILLIS) * 360f / TURN_MILLIS;
        canvas.drawArc(oval, angle - 90, 90, false, foregroundPaint);
        postInvalidateOnAnimation();
    }
}
