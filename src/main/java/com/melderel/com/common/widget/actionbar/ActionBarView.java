/*
 * Builds a reusable header bar by inflating a layout with a left icon, a title, a right icon and a
 * bottom line into this RelativeLayout, then setting them from XML attributes. Each constructor
 * inflates first, then looks up the child views with initWidget, then reads attributes in init,
 * which needs those views to exist. A side only becomes clickable when its drawable id is not -1.
 * Taps on either side go through onClick to mListener, and a left tap on the return drawable
 * finishes the host Activity unless the listener consumes it.
 */
package com.melderel.com.common.widget.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melderel.com.common.R;
import com.melderel.com.common.app.Activity;

/**
 *  公共 headView 的封装
 */
public class ActionBarView extends RelativeLayout implements View.OnClickListener {

    /**
     * Kept so that onClick can cast it to Activity and finish it.
     */
    private Context context;

    public ActionBarView(Context context) {
        super(context);

        this.context = context;

        // Attaching to this view makes the inflated children its own, so the findViewById calls in
        // initWidget can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_actionbar, this, true);

        initWidget();
        // Without attrs, init still runs and every attribute takes its default.
        init(null, 0);
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_actionbar, this, true);

        initWidget();
        init(attrs, 0);
    }

    public ActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_actionbar, this, true);

        /* 初始化控件 */
        initWidget();

        init(attrs, defStyleAttr);
    }

    /* 左边布局 */
    FrameLayout layLeft;
    ImageView ivLeft;
    /* 右边布局 */
    FrameLayout layRight;
    ImageView ivRight;
    /* 中间布局 */
    TextView tvTitle;
    /* 底部线 */
    View viewLine;

    /**
     * 控件初始化
     */
    private void initWidget() {

        layLeft = findViewById(R.id.lay_action_bar_left);
        ivLeft = findViewById(R.id.iv_left);

        layRight = findViewById(R.id.lay_action_bar_right);
        ivRight = findViewById(R.id.iv_right);

        tvTitle = findViewById(R.id.tv_action_bar_title);

        viewLine = findViewById(R.id.view_line);
    }

     /*
       定义属性初始化
     */
    int leftImgId;
    /**
     * A value of -1 means no attribute was given, and makeLeftIcon, makeRightIcon and setTitle
     * skip that side or color.
     */
    int rightImgId;
    int backgroundColor;
    int titleTextColor;
    String titleText;
    boolean lineVisible;

     /**
      * 属性获取
      */
    private void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ActionBarView, defStyleAttr, 0);

        leftImgId = ta.getResourceId(R.styleable.ActionBarView_left_button_drawable, -1);
        rightImgId = ta.getResourceId(R.styleable.ActionBarView_right_button_drawable, -1);
        // Holds a color resource id, not a color value, and is resolved through
        // getResources().getColor below. If the attribute is missing it falls back to
        // windowsBackground, so the background is still set.
        backgroundColor = ta.getResourceId(R.styleable.ActionBarView_background_color, R.color.windowsBackground);
        titleTextColor = ta.getResourceId(R.styleable.ActionBarView_title_text_color, -1);
        titleText = ta.getString(R.styleable.ActionBarView_title_text);
        lineVisible = ta.getBoolean(R.styleable.ActionBarView_bottom_line_visible, false);

        ta.recycle(); // TypedArray 使用之后需要手动回收

         /*
           属性设置
         */
        if (backgroundColor != -1)
            setBackgroundColor(getResources().getColor(backgroundColor));

        // Without a left drawable, the left frame gets no listener and stays unclickable, so
        // onClick never sees its id.
        makeLeftIcon();
        makeRightIcon();
        isShowLine(lineVisible);
        setTitle(titleText);
    }

    private void makeLeftIcon() {
        if (leftImgId != -1) {
            layLeft.setOnClickListener(this);
            layLeft.setClickable(true);
            layLeft.setFocusable(true);

            ivLeft.setImageResource(leftImgId);
        }
    }

    private void makeRightIcon() {
        if (rightImgId != -1) {
            layRight.setOnClickListener(this);
            layRight.setClickable(true);
            layRight.setFocusable(true);

            ivRight.setImageResource(rightImgId);
        }
    }

    /**
     * INVISIBLE keeps the line's space in the layout, so the bar height is the same whether or not
     * the line is shown.
     */
    private void isShowLine(boolean lineVisible) {
        if (lineVisible) {
            viewLine.setVisibility(VISIBLE);
        } else {
            viewLine.setVisibility(INVISIBLE);
        }
    }

    /**
     * Null or empty titles leave the current text as it is. The title color is reapplied on every
     * call whenever an attribute color was given.
     */
    public void setTitle(String title) {
        if (title != null && !title.equals(""))
            tvTitle.setText(title);

        if (titleTextColor != -1)
            tvTitle.setTextColor(getResources().getColor(titleTextColor));
    }

    /**
     * item 点击事件
     */
    public interface OnActionBarIconClickListener {
        /**
         * 点击事件返回
         * 左边的控件点击
         *
         * @return 返回 true： 代表拦截处理，不继续默认的逻辑处理
         * * 默认逻辑：当返回按钮的时候，finish()
         */
        boolean onLeftIconClick();

        /**
         * 右边的控件点击
         */
        void onRightIconClick();
    }

    /**
     * The default false from onLeftIconClick lets onClick go on to finish the Activity, so
     * subclasses override only what they need.
     */
    public static abstract class OnActionBarIconClickListenerImpl implements OnActionBarIconClickListener {

        @Override
        public boolean onLeftIconClick() {
            return false;
        }

        @Override
        public void onRightIconClick() {
        }
    }

    /**
     * Stays null until setOnActionBarIconClickListener is called, and onClick checks for null
     * before each call.
     */
    OnActionBarIconClickListener mListener;

    @Override
    public void onClick(View v) {
        // One listener serves both frames, so the frame is told apart by its id.
        int id = v.getId();
        if (id == R.id.lay_action_bar_left) {
            boolean isConsumed = false;
            if (null != mListener)
                isConsumed = mListener.onLeftIconClick();

            // Finishes only when the icon is btn_return and the listener did not consume the
            // click. The context must be a com.melderel.com.common.app.Activity, or the cast throws.
            if (leftImgId == R.drawable.btn_return && !isConsumed)
                ((Activity) context).finish();
        }
        if (id == R.id.lay_action_bar_right) {
            if (null != mListener)
                mListener.onRightIconClick();
        }
    }

    /**
     * 条目item 点击事件
     *
     * @param listener item 点击事件
     */
    public void setOnActionBarIconClickListener(OnActionBarIconClickListenerImpl listener) {
        // The parameter type is the abstract adapter class, so a bare interface implementation
        // can't be passed here.
        this.mListener = listener;
    }

    /**
     * 提供设置右上角图标的功能
     *
     * @param resId icon 的资源id
     */
    public void setRightImg(int resId) {
        // Calling this with -1 does nothing and leaves the previous icon in place. Any other id
        // wires the click and replaces the image.
        rightImgId = resId;
        makeRightIcon();
    }
}
