/*
 * Binds LampMainActivity's view fields and its lay_main click handler to views found under a
 * source view, and clears them again in unbind.
 */
package com.melderel.com.lamp.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.melderel.com.lamp.R;
import com.melderel.com.lamp.widget.BulbView;
import com.melderel.com.lamp.widget.ColorPicker;

public class LampMainActivity_ViewBinding implements Unbinder {
    private LampMainActivity target;

    private View view7f0b00f6;

    public LampMainActivity_ViewBinding(LampMainActivity target) {
        // The one-argument form searches the whole window, using the decor view as root.
        this(target, target.getWindow().getDecorView());
    }

    public LampMainActivity_ViewBinding(final LampMainActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent under the source or has the wrong type.
        target.layTest = Utils.findRequiredViewAsType(source, R.id.lay_test, "field 'layTest'", FrameLayout.class);
        target.viewBulb = Utils.findRequiredViewAsType(source, R.id.view_bulb, "field 'viewBulb'", BulbView.class);
        target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", ColorPicker.class);
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
        target.viewAnim = Utils.findRequiredViewAsType(source, R.id.view_anim, "field 'viewAnim'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.lay_main, "method 'onPageMainClicked'");
        view7f0b00f6 = view;
        // The debouncing listener drops rapid repeat clicks before calling onPageMainClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPageMainClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LampMainActivity target = this.target;
        // A second unbind throws, because the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layTest = null;
        target.viewBulb = null;
        target.picker = null;
        target.actionBar = null;
        target.viewAnim = null;

        // Removing the listener keeps the clicked view from calling the target after unbinding.
        view7f0b00f6.setOnClickListener(null);
        view7f0b00f6 = null;
    }
}
