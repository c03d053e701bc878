/*
 * Shows a Bluetooth logo inside three concentric rings whose alphas pulse between 40 and 255 at
 * staggered times. init decodes the logo and calls rotate(). rotate() clears earlier work and
 * posts three delayed starts, each building a reversing ValueAnimator that writes one alpha field
 * and invalidates the view. onDraw reads the three alphas and the laid-out size. Detaching sets
 * mStopped and cancels everything, and the next attach resets the alphas and calls rotate() again.
 */
package com.melderel.com.band.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.melderel.com.common.R;

/**
 * 应用于连接中下方的加载动画，蓝牙标志闪烁加载
 */

public class ConnectingView extends View {

    private Matrix mMatrix;
    private Bitmap bitmapBluetooth;
    private Paint mPaint;
    private float viewHeight, viewWidth;
    /**
     * Per-ring alphas from the inner ring to the outer ring, read by drawCircle.
     */
    private int alpha_1 = 40, alpha_2 = 40, alpha_3 = 40;
    private final static int VALUE_START = 40;//透明度动画初始
    private final static int VALUE_STOP = 255;//透明度动画结束
    private final static int DURATION = 2000;//一个动画周期时间
    /**
     * With REVERSE, 11 repeats give 12 passes of 2 seconds that alternate up and down. The twelfth
     * pass runs down, so each ring ends at VALUE_START after 24 seconds.
     */
    private final static int REPEAT_COUNT = 11;
    /**
     * Holds the delayed starts so that cancelRotate can drop the ones that have not run yet with a
     * single call.
     */
    private final Handler mHandler = new Handler();
    private ValueAnimator mAnimator1, mAnimator2, mAnimator3;
    /**
     * Only a detach sets this flag, so the first attach does not restart the rings that init
     * already started.
     */
    private boolean mStopped;

    public ConnectingView(Context context) {
        super(context);
        init();
    }

    public ConnectingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConnectingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = right - left;
        viewHeight = bottom - top;
    }

    /**
     * Passing the width spec as the height spec makes the measured height equal the width. This
     * keeps viewHeight equal to viewWidth, which drawCircle and drawBluetooth rely on.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度按宽度测量，保持正方形
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mStopped) {
            mStopped = false;
            // The alphas are reset so the restarted rings begin faint instead of where the
            // cancelled animators left them.
            alpha_1 = alpha_2 = alpha_3 = VALUE_START;
            rotate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mStopped = true;
        cancelRotate();
    }

    /**
     * Removes the pending starts and cancels the running animators.
     */
    private void cancelRotate() {
        // A null token removes every callback and message of this handler, including the starts
        // that have not run yet.
        mHandler.removeCallbacksAndMessages(null);
        cancelAnimator(mAnimator1);
        cancelAnimator(mAnimator2);
        cancelAnimator(mAnimator3);
        // cancelAnimator ignores null, so cancelRotate also works before any animator has started.
        mAnimator1 = mAnimator2 = mAnimator3 = null;
    }

    private void cancelAnimator(ValueAnimator animator) {
        if (animator != null) {
            animator.cancel();
        }
    }

    private void init() {
        bitmapBluetooth = BitmapFactory.decodeResource(getResources(), R.drawable.pic_blueth);
        // The animation starts at construction, before the view is attached; until the first start
        // runs, all three alphas stay at 40.
        rotate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircle(canvas);
        drawBluetooth(canvas);
    }

    /**
     * 画圈
     *
     * @param canvas
     */
    private void drawCircle(Canvas canvas) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(getResources().getColor(R.color.colorPrimary));
        mPaint.setStrokeWidth(3f);
        mPaint.setStyle(Paint.Style.STROKE);
        // With a width of 400, r = 50, so the radii are 95, 145 and 195. The outer ring then stays
        // inside the 200-pixel half width.
        float mRadius = viewWidth / 8;
        //透明度alpha 40~255
        mPaint.setAlpha(alpha_1);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, 2 * mRadius - 5, mPaint);
        mPaint.setAlpha(alpha_2);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, 3 * mRadius - 5, mPaint);
        mPaint.setAlpha(alpha_3);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, 4 * mRadius - 5, mPaint);
    }

    /**
     * 画蓝牙logo
     *
     * @param canvas
     */
    private void drawBluetooth(Canvas canvas) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMatrix = new Matrix();
        //按宽度缩放后平移
        float bitmapWidth = bitmapBluetooth.getWidth();
        // With a width of 400, sx is about 0.456 + 0.27, or 0.726. The logo is shrunk or enlarged
        // by this factor.
        float sx = (viewWidth / 877) + (float) 0.27;
        // The same offset is used for x and y, which centres the logo only because onMeasure keeps
        // the view square.
        float translateXY = (viewWidth - bitmapWidth * sx) / 2;
        // The scale is applied before the translation, so the offset is in view pixels and is not
        // scaled.
        mMatrix.setScale(sx, sx);
        mMatrix.postTranslate(translateXY, translateXY);
        canvas.drawBitmap(bitmapBluetooth, mMatrix, mPaint);
    }

    //三个圈的透明度动画依次延迟0、1000、2000毫秒开始
    public void rotate() {
        // A new search restarts the rings instead of adding a second set.
        cancelRotate();
        // The Handler posts to the looper of the thread that constructs the view, and the
        // animators start there.
        mHandler.postDelayed(new Runnable() {
            public void run() {

                // Each start builds its own animator from 40 to 255, and with REVERSE the alpha
                // climbs and then falls back.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(VALUE_START, VALUE_STOP);

                valueAnimator.setDuration(DURATION);
                valueAnimator.setRepeatCount(REPEAT_COUNT);
                valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        alpha_1 = (int) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                // Keeping the animator in a field lets cancelRotate cancel it once it is running;
                // starts that have not run are removed through the handler instead.
                mAnimator1 = valueAnimator;
                valueAnimator.start();

            }
        }, 0);

        // Starting one second later puts this ring half a pass behind the first ring.
        mHandler.postDelayed(new Runnable() {
            public void run() {

                ValueAnimator valueAnimator = ValueAnimator.ofInt(VALUE_START, VALUE_STOP);
                valueAnimator.setDuration(DURATION);
                valueAnimator.setRepeatCount(REPEAT_COUNT);
                valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        alpha_2 = (int) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                mAnimator2 = valueAnimator;
                valueAnimator.start();
            }
        }, 1000);
        // A two-second delay is one full pass, so this ring fades in while the first ring fades
        // out, and it finishes two seconds after the first.
        mHandler.postDelayed(new Runnable() {
            public void run() {

                ValueAnimator valueAnimator = ValueAnimator.ofInt(VALUE_START, VALUE_STOP);
                valueAnimator.setDuration(DURATION);
                valueAnimator.setRepeatCount(REPEAT_COUNT);
                valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        alpha_3 = (int) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                mAnimator3 = valueAnimator;
                valueAnimator.start();
            }
        }, 2000);

    }
}
