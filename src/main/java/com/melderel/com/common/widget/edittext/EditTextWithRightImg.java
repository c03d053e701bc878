/*
 * An AppCompatEditText that shows its end compound drawable only while there is text, and acts
 * when that drawable is tapped. For the "email" type a tap clears the text, and for the "password"
 * type it toggles whether the password is visible. init reads the sizes and the type, sets the
 * input type, sizes the start and end drawables, keeps references to them, and hides the end one.
 * setImageVisible adds or removes the end drawable and records isCanSee, which onTouchEvent checks
 * before handling taps.
 */
package com.melderel.com.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.melderel.com.common.R;

/**
 *  可输入的 EditText
 *
 */
public class EditTextWithRightImg extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

    /* 左边按钮的图标 */
    private Drawable drawableLeft;
    /* 右边按钮的图标 */
    private Drawable drawableRight;

    /* 邮箱和密码 */
    private String type;

    /* 判断是否可见 */
    private boolean isCanSee = false;

    /**
     * Skips init, so there is no type, no drawable sizing and no focus listener. drawableRight
     * stays null, so setImageVisible does nothing.
     */
    public EditTextWithRightImg(Context context) {
        super(context);
    }

    public EditTextWithRightImg(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public EditTextWithRightImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /* 自定义属性获取 */
    private void init(AttributeSet attrs, int defStyleAttr) {
        if (null == attrs) return;

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextWithRightImg, defStyleAttr, R.style.Widget_AppCompat_EditText);
        // Index 2 is the end drawable and 0 is the start one. With no size attribute, the existing
        // bounds are kept; for example, bounds of 48x48 stay 48x48.
        int rightImgWidth = ta.getDimensionPixelOffset(R.styleable.EditTextWithRightImg_rightImgWidth, null == getCompoundDrawablesRelative()[2] ? 0 : getCompoundDrawablesRelative()[2].getBounds().width());
        int rightImgHeight = ta.getDimensionPixelOffset(R.styleable.EditTextWithRightImg_rightImgHeight, null == getCompoundDrawablesRelative()[2] ? 0 : getCompoundDrawablesRelative()[2].getBounds().height());
        int leftImgWidth = ta.getDimensionPixelOffset(R.styleable.EditTextWithRightImg_leftImgWidth, null == getCompoundDrawablesRelative()[0] ? 0 : getCompoundDrawablesRelative()[0].getBounds().width());
        int leftImgHeight = ta.getDimensionPixelOffset(R.styleable.EditTextWithRightImg_leftImgHeight, null == getCompoundDrawablesRelative()[0] ? 0 : getCompoundDrawablesRelative()[0].getBounds().height());
        type = ta.getString(R.styleable.EditTextWithRightImg_rightImgType);
        ta.recycle();

        // A missing or unknown type leaves the input type unchanged.
        initType(type);

        // The reference is kept because setImageVisible(false) removes the drawable from the view,
        // and this field is the only way to restore it.
        if (null != (drawableRight = getCompoundDrawablesRelative()[2])) {
            getCompoundDrawablesRelative()[2].setBounds(0, 0, rightImgWidth, rightImgHeight);
        }

        if (null != (drawableLeft = getCompoundDrawablesRelative()[0])) {
            getCompoundDrawablesRelative()[0].setBounds(0, 0, leftImgWidth, leftImgHeight);
        }

        // Text set in XML arrives during the super constructor, while drawableRight is still null,
        // so the icon stays hidden until the next text change.
        setImageVisible(false);

        setOnFocusChangeListener(this);
    }

    /**
     * 设置 inputType 的类型
     */
    private void initType(String type) {
        if ("email".equals(type)) {
            setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        } else if ("password".equals(type)) {
            setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * 设置图标的可见性
     */
    private void setImageVisible(Boolean isSeen) {
        if (null == drawableRight) return;
        Drawable rightImg = isSeen ? drawableRight : null;
        // The start, top and bottom drawables are passed back unchanged, so only the end slot is
        // swapped.
        setCompoundDrawablesRelative(getCompoundDrawablesRelative()[0], getCompoundDrawablesRelative()[1], rightImg, getCompoundDrawablesRelative()[3]);
        isCanSee = isSeen;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // This overrides TextView's own onTextChanged hook, so it runs on every change without
        // being added as a watcher. Typing "a" shows the icon, and deleting it hides the icon
        // again.
        if (charSequence.length() > 0) {
            setImageVisible(true);
        } else {
            setImageVisible(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acting only on release means a single tap triggers one action.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isCanSee) {
                // The hit area is measured in from the right padding. For example, with a width of
                // 500, right padding 20 and an icon 40 wide, x must be strictly between 460 and
                // 480.
                if (event.getX() < (getWidth() - getPaddingRight()) && event.getX() > (getWidth() - getPaddingRight() - getCompoundDrawablesRelative()[2].getBounds().width())) {
                    if ("email".equals(type)) {
                        /* 点击清空 */
                        setText("");
                    } else if ("password".equals(type)) {
                        /* 密码可见和隐藏 */
                        if (getInputType() == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                            // Only the exact visible-password combination counts as visible, and
                            // anything else switches to visible. So the first tap after initType's
                            // password setting shows the text.
                            setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        } else {
                            setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        }
                    }
                }
            }
        }

        // The event is still passed to the superclass, so focus and cursor handling go on as
        // usual.
        return super.onTouchEvent(event);
    }

    /**
     * 监听焦点的改变
     */
    @Override
    public void onFocusChange(View view, boolean b) {

    }
}
