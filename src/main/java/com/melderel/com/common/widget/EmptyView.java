/*
 * Implements the placeholder states by switching three things: the spinner, the empty layout
 * inside this frame, and the frame's own visibility. The bound data views always get the opposite
 * visibility. Loading and empty both show this view and hide the data views; only triggerOk hides
 * it and shows them. Errors and network errors end in the same empty state. Every constructor
 * inflates lay_empty_view into this frame to provide the two children.
 */
package com.melderel.com.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.melderel.com.common.R;
import com.melderel.com.common.widget.convention.PlaceHolderView;
import com.melderel.util.util.ToastUtils;

import net.qiujuer.genius.ui.widget.Loading;

/**
 * 通用占位布局：加载中显示 Loading，空数据或网络错误显示空布局；显示时隐藏 bind() 传入的 View
 */
public class EmptyView extends FrameLayout implements PlaceHolderView {
    private Loading loading;
    private View layEmpty;
    /**
     * Null until bind is called; from then on every state change also sets these views'
     * visibility.
     */
    private View[] mBindViews;

    public EmptyView(Context context) {
        super(context);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Needed in every constructor, because each state method uses loading and layEmpty.
     */
    private void init() {
        inflate(getContext(), R.layout.lay_empty_view, this);
        loading = findViewById(R.id.loading);
        layEmpty = findViewById(R.id.lay_empty);
    }

    /**
     * 绑定数据布局；替换之前绑定的。没有绑定时只改变自己的显示
     */
    public void bind(View... views) {
        mBindViews = views;
    }

    private void changeBindViewVisibility(int visibility) {
        if (mBindViews != null && mBindViews.length != 0) {
            for (View view : mBindViews) {
                view.setVisibility(visibility);
            }
        }
    }

    @Override
    public void triggerEmpty() {
        loading.setVisibility(GONE);
        loading.stop();
        layEmpty.setVisibility(VISIBLE);
        setVisibility(View.VISIBLE);
        // 隐藏绑定的View
        changeBindViewVisibility(GONE);
    }

    @Override
    public void triggerNetError() {
        triggerEmpty();
    }

    /**
     * 提示错误信息，并显示空布局
     */
    @Override
    public void triggerError(String msg) {
        // The message appears only as a toast; nothing passes it on to the empty layout.
        ToastUtils.showShort(msg);
        triggerEmpty();
    }

    @Override
    public void triggerLoading() {
        loading.setVisibility(VISIBLE);
        loading.start();
        layEmpty.setVisibility(GONE);
        setVisibility(View.VISIBLE);
        // 隐藏其他view，显示正在加载
        changeBindViewVisibility(GONE);
    }

    /**
     * 只有这里会重新显示绑定的View
     */
    @Override
    public void triggerOk() {
        // The spinner and empty layout keep their visibility because the whole frame goes GONE;
        // the next trigger sets them again.
        loading.stop();
        setVisibility(View.GONE);
        changeBindViewVisibility(VISIBLE);
    }

    @Override
    public void triggerOkOrEmpty(boolean isOk) {
        // For example, BandWalkFragment passes itemCount > 0, so 3 rows show the list and 0 rows
        // show the empty layout.
        if (isOk) {
            triggerOk();
        } else {
            triggerEmpty();
        }
    }
}
