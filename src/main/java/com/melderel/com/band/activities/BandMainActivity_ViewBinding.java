/*
 * Binds BandMainActivity's action bar and connection-state container by id, using ButterKnife's
 * required-view lookup, which fails if either view is missing or of the wrong type. unbind clears
 * both fields.
 */
package com.melderel.com.band.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.common.widget.actionbar.ActionBarView;

public class BandMainActivity_ViewBinding implements Unbinder {
    private BandMainActivity target;

    @UiThread
    public BandMainActivity_ViewBinding(BandMainActivity target) {
        // The single-argument form looks the views up in the decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BandMainActivity_ViewBinding(BandMainActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
        target.layConnectState = Utils.findRequiredViewAsType(source, R.id.lay_connect_state, "field 'layConnectState'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BandMainActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.layConnectState = null;
    }
}
