/*
 * Connects GenderSettingDialogFragment to its layout: the radio group field is found by id under
 * the given root, and the cancel and OK views get click listeners that call the fragment's
 * handlers. A missing id fails at bind time. unbind clears the field, detaches both listeners and
 * nulls the saved views.
 */
package com.melderel.com.aipower.frags.dialog;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;

public class GenderSettingDialogFragment_ViewBinding implements Unbinder {
    private GenderSettingDialogFragment target;

    private View tvCancel;
    private View tvOk;

    public GenderSettingDialogFragment_ViewBinding(GenderSettingDialogFragment target, View source) {
        this.target = target;

        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
        tvCancel = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap dismisses once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onTvOkClicked'");
        tvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvOkClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GenderSettingDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadioGroup = null;

        // Detaching the listeners drops the anonymous classes that hold the fragment; target was
        // nulled first, so a second unbind throws before reaching this.
        tvCancel.setOnClickListener(null);
        tvCancel = null;
        tvOk.setOnClickListener(null);
        tvOk = null;
    }
}
