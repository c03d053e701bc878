/*
 * Wraps an inflated Button and a Loading spinner in a FrameLayout and forwards background, enabled
 * state, text and click listener to the inner button. start spins the loader, disables the button,
 * and schedules stop after 10 seconds through the handler. stop halts the loader and re-enables
 * the button. onMeasure moves the spinner so it sits just left of the centered text.
 */
package com.melderel.com.common.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.melderel.com.common.R;

import net.qiujuer.genius.ui.widget.Loading;

/**
 *  通用按钮
 *  在点击的时候文字 加载器
 *  在加载过程中是不可执行其他操作的
 */
public class ButtonWithLoading extends FrameLayout {

    private Button btnSubmit;
    private Loading loading;
    private final Handler handler = new Handler();
    /**
     * The same Runnable instance is needed so that removeCallbacks in start matches the one posted
     * earlier.
     */
    private final Runnable autoStop = this::stop;

    public ButtonWithLoading(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_button_with_loading, this, true);
        // This constructor reads no attributes, so the inner button keeps the text and enabled
        // state from the layout.
        initWidget();
    }

    public ButtonWithLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_button_with_loading, this, true);

        // init calls initWidget itself before reading attributes.
        init(attrs, 0);
    }

    public ButtonWithLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_button_with_loading, this, true);

        init(attrs, defStyleAttr);
    }

    private void initWidget() {
        btnSubmit = findViewById(R.id.btn_loading);
        loading = findViewById(R.id.loading);
        setClickable(true);
        setFocusable(true);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        initWidget();

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ButtonWithLoading, defStyleAttr, 0);
        String text = ta.getString(R.styleable.ButtonWithLoading_text);
        // The button is enabled unless the attribute says otherwise.
        boolean enabled = ta.getBoolean(R.styleable.ButtonWithLoading_enabled, true);
        ta.recycle();

        btnSubmit.setText(text);
        btnSubmit.setEnabled(enabled);
    }

    @Override
    public void setBackgroundResource(int resid) {
        // These overrides style only the inner button, and the FrameLayout's own background is
        // left alone.
        btnSubmit.setBackgroundResource(resid);
    }

    @Override
    public void setBackgroundColor(int color) {
        btnSubmit.setBackgroundColor(color);
    }

    @Override
    public void setEnabled(boolean enabled) {
        btnSubmit.setEnabled(enabled);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        float textW = btnSubmit.getPaint().measureText(btnSubmit.getText().toString());
        // This gives the left edge of the text when it is centered across the full width. For
        // example, a width of 600 with text 200 wide gives 300 - 100 = 200. With a spinner 40 wide
        // and x30 resolving to 30, the margin becomes 200 - 40 - 30 = 130.
        int w = MeasureSpec.getSize(widthMeasureSpec) / 2 - (int) textW / 2;

        FrameLayout.LayoutParams loadingParams = (FrameLayout.LayoutParams) loading.getLayoutParams();
        int loadingW = loadingParams.width;
        w = w - loadingW - getResources().getDimensionPixelOffset(R.dimen.x30);
        loadingParams.leftMargin = w;
        loading.setLayoutParams(loadingParams);
    }

    /**
     * loading 开始转动
     */
    public void start() {
        if (null != loading) {
            loading.start();
        }

        // Disabling the button blocks repeat clicks while loading.
        btnSubmit.setEnabled(false);

        /* 加载异常，10s自动隐藏 */
        handler.removeCallbacks(autoStop);
        // Removing the callback first means calling start again restarts the 10-second timer
        // instead of stacking several stops.
        handler.postDelayed(autoStop, 10000);
    }

    /**
     * loading 停止转动
     */
    public void stop() {
        if (null != loading) {
            loading.stop();
        }

        // A pending autoStop is not removed here, so it can still run later and re-enable the
        // button.
        btnSubmit.setEnabled(true);
    }

    /**
     * 设置按钮的文字
     */
    public void setText(CharSequence sequence) {
        btnSubmit.setText(sequence);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Clicks go to the inner button, so a disabled button ignores them during loading.
        btnSubmit.setOnClickListener(l);
    }
}
