/*
 * A FrameLayout that gives each child the same window insets it received, instead of applying them
 * to itself. It asks for the insets to be applied again whenever a child is added, so children
 * added later also get them.
 */
package com.melderel.com.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class WindowInsetsFrameLayout extends FrameLayout {

    public WindowInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Requesting insets again on each added child triggers a fresh onApplyWindowInsets pass
        // that reaches the new child.
        this.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                WindowInsetsFrameLayout.this.requestApplyInsets();//子view添加到父布局中时动态请求下去
            }

            @Override
            public void onChildViewRemoved(View view, View view1) {

            }
        });
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        //不处理自己的填充问题，交给子View处理
        int childCount = getChildCount();
        // Every child gets the original insets object, and the same insets are returned unchanged
        // to the parent.
        for (int index = 0; index < childCount; index++) {
            getChildAt(index)
                    .dispatchApplyWindowInsets(insets);

        }
        return insets;
    }

}
