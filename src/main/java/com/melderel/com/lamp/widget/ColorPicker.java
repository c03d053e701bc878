package com.melderel.com.lamp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hue wheel: a ring of every hue with a pointer on the chosen one, and a centre disc in the colour
 * last set. Dragging the pointer reports the colour under it through the changed listener; lifting
 * the finger reports it through the selected listener. The reported colour and getColor() are the
 * pure hue (saturation and value 1), because saturation and brightness have their own sliders.
 * setColor only moves the pointer and never calls a listener.
 */
public class ColorPicker extends View {

    private static final int DEFAULT_SIZE_DP = 300;

    private OnColorChangedListener changedListener;
    private OnColorSelectedListener selectedListener;

    /**
     * The full colour last set, hue first; the ring's drag changes only the hue.
     */
    private final float[] hsv = new float[]{0, 1, 1};
    private boolean dragging = false;

    private Paint ringPaint;
    private Paint centerPaint;
    private Paint pointerPaint;

    private float cx;
    private float cy;
    private float ringRadius;
    private float ringWidth;

    public ColorPicker(Context context) {
        super(context);
        init();
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setStyle(Paint.Style.FILL);
        pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.changedListener = listener;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.selectedListener = listener;
    }

    /**
     * Moves the pointer to the hue of color; the centre shows color itself.
     */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    /**
     * hsv is {hue 0–360, saturation 0–1, value 0–1}; the pointer takes the hue.
     */
    public void setColor(float[] hsv) {
        this.hsv[0] = ((hsv[0] % 360) + 360) % 360;
        this.hsv[1] = hsv[1];
        this.hsv[2] = hsv[2];
        invalidate();
    }

    /**
     * The pure hue under the pointer, e.g. hue 120 gives 0xFF00FF00.
     */
    public int getColor() {
        return Color.HSVToColor(new float[]{hsv[0], 1, 1});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        int size = Math.min(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cx = w / 2f;
        cy = h / 2f;
        ringWidth = Math.min(w, h) / 10f;
        // The pointer is as wide as the ring and must fit inside the view.
        ringRadius = Math.min(w, h) / 2f - ringWidth;
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[]{i * 60 % 360, 1, 1});
        }
        // The gradient runs clockwise from three o'clock, the same way touchHue measures angles.
        ringPaint.setShader(new SweepGradient(cx, cy, colors, null));
        ringPaint.setStrokeWidth(ringWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(cx, cy, ringRadius, ringPaint);

        centerPaint.setColor(Color.HSVToColor(hsv));
        canvas.drawCircle(cx, cy, ringRadius - ringWidth * 1.5f, centerPaint);

        double angle = Math.toRadians(hsv[0]);
        float px = (float) (cx + ringRadius * Math.cos(angle));
        float py = (float) (cy + ringRadius * Math.sin(angle));
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setColor(getColor());
        canvas.drawCircle(px, py, ringWidth * 0.8f, pointerPaint);
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setStrokeWidth(ringWidth / 6f);
        pointerPaint.setColor(Color.WHITE);
        canvas.drawCircle(px, py, ringWidth * 0.8f, pointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - cx;
        float dy = event.getY() - cy;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the ring starts a drag; the centre and corners are ignored.
                float distance = (float) Math.hypot(dx, dy);
                if (Math.abs(distance - ringRadius) > ringWidth) {
                    return false;
                }
                dragging = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(dx, dy);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                moveTo(dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) return false;
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                moveTo(dx, dy);
                if (selectedListener != null) {
                    selectedListener.onColorSelected(getColor());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float dx, float dy) {
        // Screen y grows downwards, so the hue grows clockwise: 90 is straight below the centre.
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        hsv[0] = (hue + 360) % 360;
        invalidate();
        if (changedListener != null) {
            changedListener.onColorChanged(getColor());
        }
    }

    public interface OnColorChangedListener {
        /**
         * Called for every move while the ring is dragged.
         */
        void onColorChanged(int color);
    }

    public interface OnColorSelectedListener {
        /**
         * Called once when the finger is lifted from the ring.
         */
        void onColorSelected(int color);
    }
}
