/*
 * Plays a pairing animation with two foot bitmaps that slide vertically in opposite directions.
 * onLayout records the size and scale factor and calls translate(). translate() starts two linear
 * ValueAnimators whose update listeners store offsets in downTranslate and upTranslate and
 * invalidate the view. onDraw paints the small foot at the left edge and the big foot at the right
 * edge using those offsets. Detaching cancels both animators.
 */
package com.melderel.com.band.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.melderel.com.common.R;

/**
 * 应用于连接中对码 加载动画，精灵图加载
 */

public class ConnectingPairView extends View {

    private Matrix mMatrix;
    /**
     * Both bitmaps are decoded once in init and reused for every frame.
     */
    private Bitmap bitmapUp, bitmapDown;
    private Paint mPaint;
    private float viewHeight, viewWidth;
    /**
     * These offsets are written by the animator listeners and read by onDraw, and both start at 0
     * before any animation runs.
     */
    private float upTranslate = 0f, downTranslate = 0f;
    private ValueAnimator downAnim, upAnim;
    private final static int DURATION = 3000;//一个动画周期时间
    /**
     * Eleven repeats plus the first run give 12 passes of DURATION, about 36 seconds in total,
     * after which the feet stop.
     */
    private final static int REPEAT_COUNT = 11;
    private float sx;


    public ConnectingPairView(Context context) {
        super(context);
        init();
    }

    public ConnectingPairView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public ConnectingPairView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = right - left;
        viewHeight = bottom - top;
        // Scale factor relative to a width of 130. Both feet are drawn unscaled.
        sx = viewWidth / 130;
        // The animations start here because their ranges need the laid-out height. Each layout
        // pass replaces the running pair of animators.
        translate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The next layout after reattaching starts a new pair.
        if (downAnim != null) downAnim.cancel();
        if (upAnim != null) upAnim.cancel();
    }

    private void init() {
        bitmapUp = BitmapFactory.decodeResource(getResources(), R.drawable.ico_pair_sport_up);
        bitmapDown = BitmapFactory.decodeResource(getResources(), R.drawable.ico_pair_sport_down);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //先画小脚，再画大脚
        drawDown(canvas);
        // The small foot is drawn first, so the big foot covers it wherever the two overlap.
        drawUp(canvas);
    }

    /**
     * 画小脚
     *
     * @param canvas
     */
    private void drawDown(Canvas canvas) {
        mMatrix=new Matrix();
        float bitmapDownWidth = bitmapDown.getWidth() * sx;
        float bitmapDownHeight = bitmapDown.getHeight() * sx;
        // The small foot stays at x = 0; only its vertical offset changes from frame to frame.
        mMatrix.setTranslate(0 , downTranslate);
        canvas.drawBitmap(bitmapDown, mMatrix, mPaint);
    }

    /**
     * 画大脚
     *
     * @param canvas
     */
    private void drawUp(Canvas canvas) {
        mMatrix=new Matrix();
        float bitmapUpWidth = bitmapUp.getWidth() * sx;
        float bitmapUpHeight = bitmapUp.getHeight() * sx;
        // The matrix only translates, so the big foot is drawn unscaled and right-aligned by its
        // own width.
        mMatrix.setTranslate(viewWidth - bitmapUp.getWidth() , upTranslate);
        canvas.drawBitmap(bitmapUp, mMatrix, mPaint);
    }


    /**
     * Both ranges come from the last laid-out height. If this is called before layout, viewHeight
     * is 0 and each foot only moves between 0 and 10.
     */
    public void translate() {

        if (downAnim != null) downAnim.cancel();
        if (upAnim != null) upAnim.cancel();
        // With a height of 200, the small foot moves from y = -200 (above the top) down to 10. It
        // then jumps back to -200 on each repeat, because the repeat mode is left at restart.
        downAnim = ValueAnimator.ofFloat(-viewHeight, 10f);
        downAnim.setDuration(DURATION);
        downAnim.setRepeatCount(REPEAT_COUNT);
        downAnim.setInterpolator(new LinearInterpolator());
        downAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Storing the value and then invalidating makes the next onDraw use the new
                // offset.
                downTranslate = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        downAnim.start();

        // The big foot runs the same range reversed, from 10 up to -viewHeight, so the two feet
        // move against each other.
        upAnim = ValueAnimator.ofFloat(10f, -viewHeight);
        upAnim.setDuration(DURATION);
        upAnim.setRepeatCount(REPEAT_COUNT);
        upAnim.setInterpolator(new LinearInterpolator());
        upAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                upTranslate = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        upAnim.start();

    }


}
