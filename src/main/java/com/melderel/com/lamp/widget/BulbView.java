/*
 * Draws a lamp bulb. When on, it shows a radial glow in the current color that fades to
 * transparent, with a solid disc of that color on top. When off, it shows a white ring. A tap that
 * starts and ends inside a square around the disc reports the opposite of the current state to the
 * listener. The view does not change its own state; the caller must call setLampSwitch to redraw
 * it. Width and height are stored in onMeasure and used by both drawing and hit testing.
 */
package com.melderel.com.lamp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melderel.com.lamp.R;

public class BulbView extends View {

    private OnLampSwitchListener switchListener;
    /**
     * Set when a press starts inside the bulb bounds; an up event triggers the toggle only when it
     * is set.
     */
    private boolean inLamp = false;
    private boolean open = false;
    //默认白灯
    private int[] currentColor = new int[]{255, 255, 255};

    public BulbView(Context context) {
        super(context);
        init();
    }

    public BulbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BulbView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private int viewWidth;
    private int viewHeight;


    private Paint mColorPaint;
    private Paint mGradientPaint;

    private void init() {
        mColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Only stores the state and redraws; the listener is not called.
     */
    public void setLampSwitch(boolean open) {
        this.open = open;
        invalidate();
    }

    /**
     * Alpha is dropped, e.g. 0xFF3366CC becomes {51, 102, 204}.
     */
    public void setColor(int color) {
        currentColor = intToRGB(color);
        invalidate();
    }

    public void setSwitchListener(OnLampSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (open) {
            // Integer division happens before widening, e.g. a width of 451 gives cx 225.0.
            float cx = viewWidth / 2;
            float cy = viewHeight / 2;
            // The gradient radius uses the larger half, while the glow circle below uses the
            // height half, e.g. 600x450 gives a gradient radius of 300 but a circle radius of 225.
            float radius = Math.max(viewWidth / 2, viewHeight / 2);
            // Eight stops with null positions are spaced evenly from the center to the radius, and
            // alpha falls from 0xff to 0.
            RadialGradient gradient = new RadialGradient(cx, cy, radius, new int[]{
                    Color.argb(0xff, currentColor[0], currentColor[1], currentColor[2]),
                    Color.argb(0xcc, currentColor[0], currentColor[1], currentColor[2]),
                    Color.argb(0x99, currentColor[0], currentColor[1], currentColor[2]),
                    Color.argb(0x73, currentColor[0], currentColor[1], currentColor[2]),
                    Color.argb(0x4d, currentColor[0], currentColor[1], currentColor[2]),
                    Color.argb(0x33, currentColor[0], currentColor[1], currentColor[2]),
                    Color.argb(0x1a, currentColor[0], currentColor[1], currentColor[2]),
                    Color.argb(0, currentColor[0], currentColor[1], currentColor[2])}, null, Shader.TileMode.CLAMP);
            mGradientPaint.setShader(gradient);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewHeight / 2, mGradientPaint);


            mColorPaint.setColor(Color.rgb(currentColor[0], currentColor[1], currentColor[2]));
            mColorPaint.setStyle(Paint.Style.FILL);

            // The solid disc uses the same x230 radius as the off-state ring and the touch bounds.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (float) (getResources().getDimensionPixelSize(R.dimen.x230)), mColorPaint);
        } else {
            mColorPaint.setColor(Color.WHITE);
            mColorPaint.setStyle(Paint.Style.STROKE);
            mColorPaint.setStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.x4));
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (float) (getResources().getDimensionPixelSize(R.dimen.x230)), mColorPaint);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // x450 is the fallback size when the parent does not fix it.
        int defaultSize = (int) (getResources().getDimensionPixelSize(R.dimen.x450));
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY takes the given size, AT_MOST clamps the default to the limit (e.g. limit 300
        // with default 450 gives 300), and UNSPECIFIED uses the default.
        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            viewWidth = Math.min(defaultSize, widthSize);
        } else {
            viewWidth = defaultSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            viewHeight = Math.min(defaultSize, heightSize);
        } else {
            viewHeight = defaultSize;
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit test is a square of half-side x230 around the center, so the corners outside the
        // drawn circle also count.
        boolean eventInside = (event.getX() > (viewWidth / 2 - getResources().getDimensionPixelSize(R.dimen.x230))
                && (event.getX() < (viewWidth / 2 + getResources().getDimensionPixelSize(R.dimen.x230))
                && (event.getY() > (viewHeight / 2 - getResources().getDimensionPixelSize(R.dimen.x230))
                && (event.getY() < (viewHeight / 2 + getResources().getDimensionPixelSize(R.dimen.x230))))));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!eventInside) {
                    // Returning false on down means the view receives no further events of this
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                } else {
                    inLamp = true;
                }
                break;
            case MotionEvent.ACTION_UP:

                if (!eventInside) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }

                if (inLamp) {
                    // The target state is the opposite of the current open flag; open itself stays
                    // unchanged until setLampSwitch is called.
                    boolean b = !open;//切换的目标状态
                    if (switchListener != null) {
                        switchListener.LampSwitch(b);
                    }

                }
                break;
        }
        // Moves, cancels and other actions are consumed without effect.
        return true;
    }

    private int[] intToRGB(int color) {
        // Each channel is masked and then shifted down into 0 to 255.
        int intR = (0xff0000 & color) >> 16;
        int intG = (0xff00 & color) >> 8;
        int intB = (0xff & color);
        return new int[]{intR, intG, intB};
    }

    /**
     * The callback receives the requested new state, not the current one.
     */
    public interface OnLampSwitchListener {
        void LampSwitch(boolean open);
    }
}
