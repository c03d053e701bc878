/*
 * A horizontal ruler that scrolls a list of strings under a fixed centre marker. Each entry gets a
 * tick mDistance apart, laid out around mSelected and shifted by the drag offset mMoveLength.
 * Dragging adds to the offset; once the offset passes half a tick, whole ticks move into
 * mSelected. On release, a Timer posts through MyHandler every 10 ms, stepping the offset back to
 * zero by mSpeed per message. Every draw of a non-empty list reports the centred value to the
 * listener.
 */
package com.melderel.com.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melderel.com.common.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 横向滑动刻度尺
 */

public class SlidingHorizontalScaleView extends View {

    /**
     * view宽高
     */
    private float mViewWidth, mViewHeight;
    private Paint mPaint;
    private float mTextSize = getResources().getDimensionPixelSize(R.dimen.x42);
    private int mSelected;
    private float mDistance = getResources().getDimensionPixelSize(R.dimen.x20);
    /**
     * 短线距离产生的偏移量
     */
    private float mMoveLength = 0;
    private float mLastX = 0;
    private OnValueChangeListener mListener;
    private int defaultSelect = 0;

    /**
     * Appends to any existing data rather than replacing it, and centres on the middle entry. For
     * 101 entries, the selected index is 50.
     */
    public void initData(List<String> data) {
        mData.addAll(data);
        mSelected = mData.size() / 2;
        invalidate();
    }

    //刻度数据，每 10 个刻度显示一个数字
    private List<String> mData = new ArrayList<>();
    private float mSpeed = getResources().getDimensionPixelSize(R.dimen.x3);
    private MyTimerTask myTimerTask;
    private Timer mTimer;
    /**
     * The handler is created while the view is constructed, so its messages run on that thread. It
     * holds the view only weakly.
     */
    private MyHandler mHandler = new MyHandler(this);

    private static class MyHandler extends Handler {
        final WeakReference<SlidingHorizontalScaleView> view;

        MyHandler(SlidingHorizontalScaleView view) {
            this.view = new WeakReference<>(view);
        }


        /**
         * Moves the offset one mSpeed step toward zero, keeping its sign. With an offset of 7 and
         * a speed of 3, it goes 7, 4, 1, and then snaps to 0 and cancels the task.
         */
        @Override
        public void handleMessage(Message msg) {
            //松手后偏移量逐步回弹到 0
            if (Math.abs(view.get().mMoveLength) < view.get().mSpeed) {
                view.get().mMoveLength = 0;
                if (view.get().myTimerTask != null) {
                    view.get().myTimerTask.cancel();
                    view.get().myTimerTask = null;
                }
            } else
                view.get().mMoveLength = view.get().mMoveLength - Math.abs(view.get().mMoveLength) / view.get().mMoveLength * view.get().mSpeed;

            view.get().invalidate();
        }
    }

    public SlidingHorizontalScaleView(Context context) {
        super(context);
        init();
    }

    public SlidingHorizontalScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlidingHorizontalScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SlidingHorizontalScaleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mSelected = defaultSelect;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The next touch release creates a new Timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        myTimerTask = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data there is nothing to draw, and the listener is not called.
        if (mData.size() == 0) return;

        mPaint.setColor(getResources().getColor(R.color.colorSecondText));
        mPaint.setStrokeWidth(1);

        drawOtherData(canvas, mSelected);
        drawScaleLine(canvas, mSelected);
        drawLine(canvas);

        // This runs on every redraw, including each drag move and spring-back step, so the
        // listener can receive the same value many times.
        if (mListener != null && mSelected < mData.size() && mSelected >= 0)
            mListener.onViewChange(mData.get(mSelected));
    }

    /**
     * 画中间像皮筋
     */
    private void drawLine(Canvas canvas) {
        // The centre marker is fixed at half the view width and ignores the drag offset.
        mPaint.setColor(getResources().getColor(R.color.colorPrimaryDark));
        mPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.x6));
        canvas.drawLine(mViewWidth / 2, mViewHeight / 2 - getResources().getDimensionPixelSize(R.dimen.x100),
                mViewWidth / 2, mViewHeight / 2 - getResources().getDimensionPixelSize(R.dimen.x20), mPaint);
    }

    private void drawData(Canvas canvas) {
        mPaint.setTextSize(mTextSize);
        canvas.drawText(mData.get(mSelected), mViewWidth / 2, mViewHeight / 2 + mTextSize, mPaint);
    }

    /**
     * 绘制所有数据
     *
     * @param selected 正中间的数据所对应的位置
     */
    private void drawOtherData(Canvas canvas, int selected) {
        mPaint.setTextSize(mTextSize);
        for (int i = 0; i < mData.size(); i++) {
            if (i % 10 != 0) continue;
            float drawX;
            drawX = mViewWidth / 2 + (i - selected) * mDistance + mMoveLength;

            if (drawX > 0 && drawX < mViewWidth && i % 10 == 0)
                canvas.drawText(mData.get(i), drawX, mViewHeight / 2 + mTextSize, mPaint);
        }
    }

    /**
     * Every entry gets a tick, using the same x formula as the labels. Multiples of five reach
     * higher, and all ticks share the same lower end.
     */
    private void drawScaleLine(Canvas canvas, int selected) {
        mPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.x3));
        for (int i = 0; i < mData.size(); i++) {
            float drawX = mViewWidth / 2 + (i - selected) * mDistance + mMoveLength;
            if (!(drawX > 0 && drawX < mViewWidth))
                continue;

            if (i % 5 == 0)
                canvas.drawLine(mViewWidth / 2 + (i - selected) * mDistance + mMoveLength, mViewHeight / 2 - getResources().getDimensionPixelSize(R.dimen.x70),
                        mViewWidth / 2 + (i - selected) * mDistance + mMoveLength, mViewHeight / 2 - getResources().getDimensionPixelSize(R.dimen.x20), mPaint);
            else
                canvas.drawLine(mViewWidth / 2 + (i - selected) * mDistance + mMoveLength, mViewHeight / 2 - getResources().getDimensionPixelSize(R.dimen.x40),
                        mViewWidth / 2 + (i - selected) * mDistance + mMoveLength, mViewHeight / 2 - getResources().getDimensionPixelSize(R.dimen.x20), mPaint);
        }
    }

    /**
     * Raw screen X is used, and the delta since the last event accumulates into the offset.
     * Returning true keeps the move and up events coming to this view.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLength += event.getRawX() - mLastX;
                //偏移量超过半格时切换选中项
                if (mMoveLength >= mDistance / 2) {
                    if (mSelected > 0) {
                        mSelected -= (int) (mMoveLength / mDistance);
                        if (mSelected < 0)
                            mSelected = 0;
                        mMoveLength -= (int) (mMoveLength / mDistance) * mDistance;
                    }
                } else if (mMoveLength <= -mDistance / 2) {
                    if (mSelected < mData.size() - 1) {
                        mSelected += Math.abs((int) (mMoveLength / mDistance));
                        if (mSelected >= mData.size() - 1)
                            mSelected = mData.size() - 1;
                        mMoveLength += Math.abs((int) (mMoveLength / mDistance)) * mDistance;
                    }
                }

                mLastX = event.getRawX();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Any previous spring-back task is cancelled before a new one is scheduled. The
                // Timer is reused and only created when missing.
                if (myTimerTask != null) {
                    myTimerTask.cancel();
                    myTimerTask = null;
                }
                myTimerTask = new MyTimerTask(mHandler);
                if (mTimer == null)
                    mTimer = new Timer();
                // Starts immediately and repeats every 10 ms until the handler cancels the task at
                // zero offset.
                mTimer.schedule(myTimerTask, 0, 10);
                break;
        }
        return true;
    }

    /**
     * Runs on the Timer's own thread and only posts an empty message, so the offset is changed and
     * redrawn on the handler's thread.
     */
    class MyTimerTask extends TimerTask {
        final Handler handler;

        MyTimerTask(Handler mHandler) {
            handler = mHandler;
        }


        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    public void setOnViewChangeListener(OnValueChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * 滑动改变接口回调
     */
    public interface OnValueChangeListener {
        void onViewChange(String value);
    }

    /**
     * Selects the first index whose entry equals value and does nothing if there is none. The
     * current drag offset is left unchanged.
     */
    public void jump(String value) {
        if (!mData.contains(value))
            return;
        mSelected = mData.indexOf(value);
        invalidate();
    }
}
