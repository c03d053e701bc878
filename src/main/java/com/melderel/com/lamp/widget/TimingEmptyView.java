/*
 * Acts as a placeholder frame that stands in for the timing list's content views. It inflates a
 * layout holding a loading spinner and an empty panel with an add button, and each trigger method
 * sets which of those two is visible. The views passed to bind are switched opposite to this
 * frame: they are hidden while it shows loading, empty or error state, and shown again by
 * triggerOk. The add button opens LampAddTimingFragment through BaseActivity.show.
 */
package com.melderel.com.lamp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melderel.com.common.app.BaseActivity;
import com.melderel.com.common.widget.convention.PlaceHolderView;
import com.melderel.com.lamp.R;
import com.melderel.com.lamp.frags.setting.LampAddTimingFragment;
import com.melderel.util.util.ToastUtils;

import net.qiujuer.genius.ui.widget.Loading;

public class TimingEmptyView extends FrameLayout implements PlaceHolderView {

    @BindView(R.id.loading)
    Loading loading;

    @BindView(R.id.lay_empty)
    RelativeLayout layEmpty;

    private View[] mBindViews;

    public TimingEmptyView(Context context) {
        super(context);
        init(null, 0);
    }

    public TimingEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public TimingEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up loading, lay_empty and
     * btn_add_device among the children just attached to this frame. The attrs and defStyle
     * arguments are not read.
     */
    private void init(AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.lay_timing_empty, this);
        ButterKnife.bind(this);
    }

    /**
     * Replaces any earlier set of views. Calling it with no arguments stores an empty array, so
     * later triggers change no outside view.
     */
    public void bind(View... views) {
        mBindViews = views;
    }

    /**
     * Does nothing until bind has been called, or when bind was given no views.
     */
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

        // 当数据为空的时候没绑定数据
        setVisibility(View.VISIBLE);

        // 隐藏绑定的View
        changeBindViewVisibility(GONE);
    }

    @Override
    public void triggerNetError() {
        loading.setVisibility(GONE);
        loading.stop();

        layEmpty.setVisibility(VISIBLE);

        // 当界面初始化出错时，没有绑定数据
        setVisibility(View.VISIBLE);

        // 隐藏其他view，显示错误提示
        changeBindViewVisibility(GONE);
    }

    /**
     * Unlike the empty and net-error paths, this leaves the spinner and empty panel as they were,
     * so the frame shows whichever of them the last trigger chose, together with the toast.
     */
    @Override
    public void triggerError(String msg) {
        // 显示Toast
        ToastUtils.showShort(msg);

        // 显示当前布局
        setVisibility(View.VISIBLE);

        // 隐藏其他view，显示错误提示
        changeBindViewVisibility(GONE);
    }

    @Override
    public void triggerLoading() {
        loading.setVisibility(VISIBLE);
        loading.start();

        layEmpty.setVisibility(GONE);

        // 显示当前布局
        setVisibility(View.VISIBLE);

        // 隐藏其他view，显示正在加载
        changeBindViewVisibility(GONE);
    }

    /**
     * Touches neither the spinner nor the empty panel; it only hides this frame and reveals the
     * bound views.
     */
    @Override
    public void triggerOk() {
        // 隐藏
        setVisibility(View.GONE);

        // 显示其他view
        changeBindViewVisibility(VISIBLE);
    }

    /**
     * For example, true hides this frame and shows the bound views, while false stops the spinner
     * and shows the empty panel with the bound views hidden.
     */
    @Override
    public void triggerOkOrEmpty(boolean isOk) {
        if (isOk) {
            triggerOk();
        } else {
            triggerEmpty();
        }
    }

    @OnClick(R.id.btn_add_device)
    public void onAddDeviceClicked() {
        BaseActivity.show(getContext(), LampAddTimingFragment.class);
    }
}
