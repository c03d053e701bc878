/*
 * Draws a circular progress ring: a full background circle, with a progress arc of the same stroke
 * width drawn over it. Colours, stroke width, start angle, maximum value and animation duration
 * come from styled attributes in init(). setProgress() and start() both go through animSet(),
 * which animates progressSweepAngle from its current value to the target share of 360 degrees,
 * redrawing on each frame. stop() zeroes the arc or plays a running animation backwards. The
 * optional listener hears every frame and each forward finish.
 */
package com.melderel.com.common.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.melderel.com.common.R;

public class CircleProgressView extends View {

    private int progressColor;
    private int bgColor;
    private float barWidth;
    private Paint progressPaint;
    private Paint bgPaint;

    private float maxAngle;
    private float startAngle;

    /**
     * The sweep currently drawn, in degrees; only the animator update listener and reset() write
     * it.
     */
    private float progressSweepAngle;  //需要显示的角度
    private float maxNum;
    private float progressNum;
    private RectF rectF;

    private int defaultSize;
    private ValueAnimator animator;
    private int duration;
    private OnAnimEndListener listener;

    /**
     * Reads the styled attributes, falling back to resource defaults, then builds both paints with
     * the same stroke width so the two rings line up exactly.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView, defStyleAttr, 0);
        progressColor = array.getColor(R.styleable.CircleProgressView_progress_color, getResources().getColor(R.color.colorPrimaryDark));
        bgColor = array.getColor(R.styleable.CircleProgressView_progress_background_color, getResources().getColor(R.color.colorLine));
        barWidth = array.getDimension(R.styleable.CircleProgressView_progress_bar_width, getResources().getDimensionPixelSize(R.dimen.x15));
        // Canvas angles run clockwise from three o'clock, so the default of -90 starts the arc at
        // twelve o'clock.
        startAngle = array.getFloat(R.styleable.CircleProgressView_progress_start_angle, -90);
        maxNum = array.getFloat(R.styleable.CircleProgressView_progress_max, 100);
        // The default duration is 120000 ms, so one animation from empty to full takes two minutes
        // unless the attribute is set.
        duration = array.getInteger(R.styleable.CircleProgressView_duration, 120000);
        array.recycle();

        maxAngle = 360;
        progressSweepAngle = 0;
        // progressNum starts equal to the default maxNum, so start() with no setProgress() call
        // sweeps the whole circle.
        progressNum = 100f;
        defaultSize = getResources().getDimensionPixelSize(R.dimen.x150);

        rectF = new RectF();

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(barWidth);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(barWidth);

    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int h = measureSize(defaultSize, heightMeasureSpec);
        int w = measureSize(defaultSize, widthMeasureSpec);
        int min = Math.min(w, h);
        setMeasuredDimension(min, min);

        // The arc rectangle is inset by half the stroke width so the stroke stays inside the view.
        // For a 150 px square and a 15 px bar it spans 7.5 to 142.5. Below twice the bar width,
        // rectF keeps its previous bounds, which are empty at first.
        int length = min;
        if (length >= (barWidth * 2))
            rectF.set(barWidth / 2, barWidth / 2, length - barWidth / 2, length - barWidth / 2);
    }

    /**
     * UNSPECIFIED gives the default size, AT_MOST gives the smaller of the default and the limit,
     * and EXACTLY gives the spec size.
     */
    private int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(defaultSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background circle is drawn first, so the progress arc paints over it.
        super.onDraw(canvas);
        // 画 背景圈
        canvas.drawArc(rectF, startAngle, maxAngle, false, bgPaint);
        // 画进度圈
        canvas.drawArc(rectF, startAngle, progressSweepAngle, false, progressPaint);
    }


    /**
     * 进度动画
     */
    public void animSet(long duration) {
        // The target sweep is the progress's share of 360 degrees. For example, progressNum 50 and
        // maxNum 100 give 180.
        float toSet = maxAngle * (progressNum / maxNum);
        // Listeners are detached before cancel(), so cancelling the old animator cannot fire
        // animEnd or overwrite the angle.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
        // The animation starts from the current sweep, so a new target continues from where the
        // arc is drawn now.
        animator = ValueAnimator.ofFloat(progressSweepAngle, toSet);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progressSweepAngle = (float) animation.getAnimatedValue();
            postInvalidate();
            if (listener != null) {
                listener.viewUpdate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            // The boolean is the platform's reverse flag, so animEnd fires only when the animation
            // finishes playing forward, not after reverse() in reset().
            @Override
            public void onAnimationEnd(Animator animation, boolean isEnd) {
                if (listener != null && !isEnd) {
                    listener.animEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }


    /**
     * Stores the new value in the same units as maxNum and restarts the animation toward it using
     * the configured duration.
     */
    public void setProgress(float progress) {
        this.progressNum = progress;
        animSet(duration);
    }

    public void start() {
        animSet(duration);
    }

    public void stop() {
        reset();
    }

    /**
     * With nothing running, the arc is simply cleared. A running animation is reversed instead,
     * and its update listener keeps writing the angle as it plays back toward its start value.
     */
    private void reset() {
        progressSweepAngle = 0f;
        if (animator != null && animator.isRunning()) {
            animator.reverse();
        }
        invalidate();
    }

    public void setOnAnimEndListener(OnAnimEndListener listener) {
        this.listener = listener;
    }

    public interface OnAnimEndListener {
        void animEnd();

        void viewUpdate();
    }


}
