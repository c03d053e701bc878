/*
 * Connects BirthdaySettingDialogFragment to its layout: the three wheel fields are filled from
 * views found by id under the given root, and the cancel and OK views get click listeners that
 * call the fragment's handler methods. Each lookup fails at bind time if the layout lacks that id.
 * unbind clears the fragment's fields, detaches both listeners and nulls the saved views; clearing
 * target first makes a second call throw.
 */
package com.melderel.com.aipower.frags.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;
import com.melderel.pickerview.view.WheelView;

public class BirthdaySettingDialogFragment_ViewBinding implements Unbinder {
    private BirthdaySettingDialogFragment target;

    /**
     * Kept only so unbind can remove the click listeners set on them.
     */
    private View tvCancel;
    private View tvOk;

    public BirthdaySettingDialogFragment_ViewBinding(BirthdaySettingDialogFragment target, View source) {
        this.target = target;

        target.pickerYear = Utils.findRequiredViewAsType(source, R.id.wheel_year, "field 'pickerYear'", WheelView.class);
        target.pickerMonth = Utils.findRequiredViewAsType(source, R.id.wheel_month, "field 'pickerMonth'", WheelView.class);
        target.pickerDay = Utils.findRequiredViewAsType(source, R.id.wheel_day, "field 'pickerDay'", WheelView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvDialogCancelClicked'");
        tvCancel = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvDialogCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onTvDialogEnterClicked'");
        tvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvDialogEnterClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BirthdaySettingDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pickerYear = null;
        target.pickerMonth = null;
        target.pickerDay = null;

        // Removing the listeners drops the anonymous classes that hold the fragment.
        tvCancel.setOnClickListener(null);
        tvCancel = null;
        tvOk.setOnClickListener(null);
        tvOk = null;
    }
}
