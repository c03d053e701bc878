/*
 * Binds the tip fragment's text view and container by id into its fields and sends clicks on the
 * help button to onHelpClicked; unbind undoes both.
 */
package com.melderel.com.band.frags.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

public class BandConnectTipFragment_ViewBinding implements Unbinder {
    private BandConnectTipFragment target;

    /**
     * Keeps the help button so that unbind can detach its click listener.
     */
    private View view2131427421;

    public BandConnectTipFragment_ViewBinding(final BandConnectTipFragment target, View source) {
        this.target = target;

        View view;
        // Throws if source lacks the id or the view has a different type, so the layout must
        // contain both views.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.layContainer = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'layContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_help, "method 'onHelpClicked'");
        view2131427421 = view;
        // ButterKnife's DebouncingOnClickListener folds rapid repeated taps into a single doClick
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelpClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BandConnectTipFragment target = this.target;
        // A second unbind fails fast because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTip = null;
        target.layContainer = null;

        view2131427421.setOnClickListener(null);
        view2131427421 = null;
    }
}
