package com.melderel.com.lamp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A RadioGroup for buttons laid out in several rows: every RadioButton anywhere below it (for
 * example inside a horizontal LinearLayout per row) belongs to the group, and checking one unchecks
 * the others. Clicks are left to the buttons' own click listeners.
 */
public class MultiLineRadioGroup extends LinearLayout {

    private final List<RadioButton> buttons = new ArrayList<>();
    private boolean protectFromCheckedChange = false;

    private final CompoundButton.OnCheckedChangeListener childListener = (buttonView, isChecked) -> {
        if (!isChecked || protectFromCheckedChange) return;
        uncheckOthers(buttonView);
    };

    public MultiLineRadioGroup(Context context) {
        super(context);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Every addView form ends here. A row is inflated whole before it is added, so its buttons are
     * found here too.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        collect(child);
    }

    private void collect(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            buttons.add(button);
            button.setOnCheckedChangeListener(childListener);
            // Of buttons checked in XML, the last one added stays checked.
            if (button.isChecked()) uncheckOthers(button);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }

    private void uncheckOthers(CompoundButton checked) {
        protectFromCheckedChange = true;
        for (RadioButton button : buttons) {
            if (button != checked && button.isChecked()) button.setChecked(false);
        }
        protectFromCheckedChange = false;
    }

    /**
     * Checks the button with this id and unchecks the rest; -1 clears the group.
     */
    public void check(int id) {
        if (id == View.NO_ID) {
            clearCheck();
            return;
        }
        for (RadioButton button : buttons) {
            if (button.getId() == id) {
                button.setChecked(true);
                uncheckOthers(button);
                return;
            }
        }
    }

    public void clearCheck() {
        protectFromCheckedChange = true;
        for (RadioButton button : buttons) {
            button.setChecked(false);
        }
        protectFromCheckedChange = false;
    }
}
