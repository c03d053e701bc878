/*
 * Keeps the wheel position as a pixel offset, scrollOffset, from which drawing, snapping and the
 * selected index are derived. A drag changes the offset directly; on release an OverScroller
 * flings or glides, and computeScroll advances it each frame and snaps again if it stops between
 * rows. settle() then turns the offset into currentItem and tells the listener only when a finger
 * lift has set fromUser. Calls that set the position first stop the scroller so a running
 * animation cannot overwrite them.
 */
package com.melderel.pickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直滚动的文字列表，中间两条分割线之间的一项为选中项。
 * 拖动或快速滑动后停在最近的一项，并把该项的下标回调给 OnItemSelectedListener；
 * 点击上下的某一项会滚到该项。setCurrentItem 只移动位置，不回调。
 */
public class WheelView extends View {
    /** 可见的行数（奇数，选中项在正中） */
    private static final int VISIBLE_ITEMS = 5;

    private final List<String> items = new ArrayList<>();
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Row height in pixels, 2.4 times the text size: 36 px text gives 86 px rows, and every
     * offset, snap and measured height is a multiple of it.
     */
    private final int itemHeight;

    /**
     * Obtained on the first touch event and recycled on up or cancel, so it lives for one gesture.
     */
    private VelocityTracker velocityTracker;
    private OnItemSelectedListener listener;
    /** 选中项的下标 */
    private int currentItem;
    /** 以像素计的滚动位置：第 i 项在正中时为 i * itemHeight */
    private int scrollOffset;
    private float downY;
    private float lastY;
    private boolean dragging;
    /** 滚动结束后是否要回调（只有手势引起的滚动才回调） */
    private boolean fromUser;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF2A2A2A);
        outerPaint.setTextSize(textSize * 0.85f);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFFAAAAAA);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        itemHeight = (int) (textSize * 2.4f);

        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * 设置数据；当前下标超出新数据时移到最后一项
     */
    public void setDatas(List<String> datas) {
        items.clear();
        if (datas != null) {
            items.addAll(datas);
        }
        // Stops any fling first so computeScroll does not move the offset on through the old data.
        scroller.forceFinished(true);
        // Re-clamps the old index against the new list: currentItem 7 with 5 items becomes 4, and
        // an empty list gives 0.
        setCurrentItem(currentItem);
        requestLayout();
    }

    /**
     * 移到第 index 项（超出范围时取最近的一项），不回调监听
     */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        // Clears a notification still owed from an interrupted gesture, so this programmatic move
        // does not reach the listener.
        fromUser = false;
        currentItem = clamp(index);
        scrollOffset = currentItem * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int clamp(int index) {
        // With an empty list min gives -1 and max lifts it to 0, so callers get 0, not an error.
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    /** 离当前滚动位置最近的一项的下标（未限制在数据范围内） */
    private int nearestItem() {
        // Rounds to the closest row: with 86 px rows, offset 130 is 1.51 rows, so row 2.
        return Math.round(scrollOffset / (float) itemHeight);
    }

    /** 选中行中线的 y 坐标 */
    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private int maxOffset() {
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (String item : items) {
            textWidth = Math.max(textWidth, centerPaint.measureText(item));
        }
        // One extra itemHeight is added as side margin around the widest text; resolveSize then
        // yields to the parent's limits.
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight() + itemHeight;
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = centerY();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;

        // Dividers sit half a row above and below the centre line and are drawn even when the list
        // is empty.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, dividerPaint);

        if (items.isEmpty()) {
            return;
        }
        int middle = nearestItem();
        // half is 3, one row more than each visible side, so a row sliding in at the edge is
        // already drawn; at most seven rows are painted.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = middle - half; i <= middle + half; i++) {
            if (i < 0 || i >= items.size()) {
                continue;
            }
            // Row i lies i rows below row 0, shifted up by scrollOffset; at offset i * itemHeight
            // it lands exactly on the centre line.
            float itemCenter = centerY + i * itemHeight - scrollOffset;
            float distance = Math.abs(itemCenter - centerY) / itemHeight;
            Paint paint = distance < 0.5f ? centerPaint : outerPaint;
            // Fades over four rows with a floor of 0.2: a row 2 rows away gets 255 × 0.5 = 127,
            // one 3.2 or more rows away gets 51.
            int alpha = (int) (255 * Math.max(0.2f, 1f - distance / (half + 1)));
            paint.setAlpha(alpha);
            float baseline = itemCenter - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(items.get(i), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Movement within touchSlop does not scroll, and if the finger lifts while still
                // within it the gesture counts as a tap.
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving down (y growing) lowers the offset and reveals earlier rows;
                    // the result is held to 0..maxOffset.
                    scrollOffset = Math.max(0, Math.min(maxOffset(), scrollOffset - (int) (y - lastY)));
                    invalidate();
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Set on every lift so that the settle ending this gesture's scroll reports to the
                // listener.
                fromUser = true;
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        // The velocity is negated because the offset moves against the finger; the
                        // fling is bounded to 0..maxOffset.
                        scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, maxOffset());
                        postInvalidateOnAnimation();
                    } else {
                        scrollToItem(nearestItem());
                    }
                } else {
                    // 点击：滚到被点的那一项
                    int steps = Math.round((event.getY() - centerY()) / itemHeight);
                    // A tap 1.2 rows below centre rounds to 1 step, so the next row scrolls in.
                    scrollToItem(nearestItem() + steps);
                    performClick();
                }
                recycleTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                scrollToItem(nearestItem());
                recycleTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 平滑滚到第 index 项；已经在该项时直接结束
     */
    private void scrollToItem(int index) {
        int target = clamp(index) * itemHeight;
        if (target == scrollOffset) {
            // Already aligned: no scroll is started, so computeScroll would never reach settle;
            // settle now.
            settle();
            return;
        }
        scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) {
            return;
        }
        scroller.computeScrollOffset();
        scrollOffset = scroller.getCurrY();
        if (!scroller.isFinished()) {
            postInvalidateOnAnimation();
            return;
        }
        // 一次滚动（快速滑动或对齐）刚结束：没有停在某一项上就再对齐一次，否则确定选中项
        if (scrollOffset % itemHeight != 0) {
            // With 86 px rows, a fling stopping at 200 leaves 28 px, so this glides to row 2 at
            // 172 and settles when that glide ends.
            scrollToItem(nearestItem());
        } else {
            settle();
        }
    }

    private void settle() {
        currentItem = clamp(nearestItem());
        invalidate();
        // Reset before calling out so one gesture is reported once.
        if (fromUser) {
            fromUser = false;
            if (listener != null) {
                listener.onItemSelected(currentItem);
            }
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
