/*
 * Makes a ViewPager wrap its height around one page when the parent does not fix that height.
 * onMeasure uses the page requested through updateHeight, or the current item before any request.
 * It measures that page at the pager's width with no height limit, then turns the result plus
 * padding into an exact spec for ViewPager's normal measure. A registered view counts only while
 * it is still a child of this pager.
 */
package com.melderel.com.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度跟随当前页的ViewPager：每页用 setViewPosition 登记自己的根View，updateHeight(position) 后按该页内容的高度重新测量。
 * 找不到该页的View时（页还没有创建）取已创建页中最高的一个。
 */
public class AutoFitHeightViewPager extends ViewPager {
    /**
     * -1 means no request yet, so the current item is used.
     */
    private int mHeightPosition = -1;
    /**
     * Entries are only ever added or replaced, never removed; findPage filters out views that are
     * no longer in the pager.
     */
    private final SparseArray<View> mPages = new SparseArray<>();

    public AutoFitHeightViewPager(Context context) {
        super(context);
    }

    public AutoFitHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按第 position 页的高度重新布局
     */
    public void updateHeight(int position) {
        mHeightPosition = position;
        requestLayout();
    }

    /**
     * 登记第 position 页的根View
     */
    public void setViewPosition(View view, int position) {
        mPages.put(position, view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the parent is kept as it is.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int position = mHeightPosition >= 0 ? mHeightPosition : getCurrentItem();
            // Pages are measured as match_parent in width, minus the pager's left and right
            // padding.
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT);
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int height = 0;
            View page = findPage(position);
            if (page != null) {
                page.measure(childWidthSpec, unspecified);
                height = page.getMeasuredHeight();
            } else {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.measure(childWidthSpec, unspecified);
                    height = Math.max(height, child.getMeasuredHeight());
                }
            }
            // If nothing has any height, for example before any page exists, the parent's spec is
            // passed on unchanged.
            if (height > 0) {
                // A page 300 px tall with 8 px padding at the top and bottom gives an exact height
                // of 316 px.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 该页登记的根View；页已被移出（或还未加入）ViewPager 时为 null
     */
    private View findPage(int position) {
        View page = mPages.get(position);
        return page != null && page.getParent() == this ? page : null;
    }
}
