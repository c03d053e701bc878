/*
 * Wires BandUpdateActivity's views by id into its fields, and connects the submit button to
 * onStartUpdateClicked through a debouncing click listener. Each lookup uses ButterKnife's
 * required-view helpers, so a missing view or a wrong type fails during construction. unbind nulls
 * every bound field, detaches the click listener, and may run only once.
 */
package com.melderel.com.band.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.melderel.com.common.widget.button.ButtonWithLoading;

public class BandUpdateActivity_ViewBinding implements Unbinder {
    private BandUpdateActivity target;

    /**
     * Keeps the submit button's view so that unbind can remove its click listener after btnSubmit
     * is cleared.
     */
    private View view7f0b0064;

    @UiThread
    public BandUpdateActivity_ViewBinding(BandUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BandUpdateActivity_ViewBinding(final BandUpdateActivity target, View source) {
        this.target = target;

        target.tvCurrentOtaVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_ota_version, "field 'tvCurrentOtaVersion'", TextView.class);
        target.tvNewOtaVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_ota_version, "field 'tvNewOtaVersion'", TextView.class);
        target.tvCurrentResVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_res_version, "field 'tvCurrentResVersion'", TextView.class);
        target.tvNewResVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_res_version, "field 'tvNewResVersion'", TextView.class);
        target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'tvUpdateContent'", TextView.class);
        View view;
        // One lookup gives both the raw View, kept for the listener, and the cast
        // ButtonWithLoading for the field. The error text names both the field and the method, so
        // a missing view points at both.
        target.btnSubmit = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onStartUpdateClicked'"), R.id.btn_submit, "field 'btnSubmit'", ButtonWithLoading.class);
        view7f0b0064 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
        // onStartUpdateClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onStartUpdateClicked();
            }
        });
        target.pbDownload = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'pbDownload'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.layProgress = Utils.findRequiredViewAsType(source, R.id.lay_progress, "field 'layProgress'", FrameLayout.class);
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    }

    @Override
    public void unbind() {
        BandUpdateActivity target = this.target;
        // A second call to unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCurrentOtaVersion = null;
        target.tvNewOtaVersion = null;
        target.tvCurrentResVersion = null;
        target.tvNewResVersion = null;
        target.tvUpdateContent = null;
        target.btnSubmit = null;
        target.pbDownload = null;
        target.tvProgress = null;
        target.layProgress = null;
        target.actionBar = null;

        // Removing the listener means the button no longer holds a reference back to the activity.
        view7f0b0064.setOnClickListener(null);
        view7f0b0064 = null;
    }
}
