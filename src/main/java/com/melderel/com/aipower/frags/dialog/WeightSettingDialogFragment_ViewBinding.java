/*
 * Runs when the binding is constructed with the dialog fragment and its root view. It fills the
 * fragment's scale and text fields and routes taps on the cancel and OK labels to the fragment's
 * methods. unbind later clears the fields and both listeners, and it may run only once.
 */
package com.melderel.com.aipower.frags.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;
import com.melderel.com.common.widget.SlidingHorizontalScaleView;

public class WeightSettingDialogFragment_ViewBinding implements Unbinder {
    private WeightSettingDialogFragment target;

    private View tvCancel;
    private View tvOk;

    public WeightSettingDialogFragment_ViewBinding(WeightSettingDialogFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has another
        // type. The quoted text names the field in that error.
        target.viewWeight = Utils.findRequiredViewAsType(source, R.id.view_weight, "field 'viewWeight'", SlidingHorizontalScaleView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
        // The label is kept so unbind can detach its listener later.
        tvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onTvOkClicked'");
        tvOk = view;
        // Debounced so one fast double tap reports the weight once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvOkClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WeightSettingDialogFragment target = this.target;
        // target doubles as the bound flag, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewWeight = null;
        target.tvWeight = null;

        // The listeners hold the fragment, so they are removed before the references are dropped.
        tvCancel.setOnClickListener(null);
        tvCancel = null;
        tvOk.setOnClickListener(null);
        tvOk = null;
    }
}
