/*
 * Connects NameSettingDialogFragment to its layout: the name input is found by id and cast into
 * edtFirst, and the cancel and enter views get click listeners calling the fragment's two
 * handlers. A missing id fails at bind time. unbind nulls target first, so a repeat call throws,
 * then clears the field and detaches both listeners.
 */
package com.melderel.com.aipower.frags.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;
import com.melderel.com.common.widget.edittext.EditTextWithRightImg;

public class NameSettingDialogFragment_ViewBinding implements Unbinder {
    private NameSettingDialogFragment target;

    /**
     * Held only so unbind can remove the click listeners it set on these views.
     */
    private View tvDialogCancel;
    private View tvDialogEnter;

    public NameSettingDialogFragment_ViewBinding(NameSettingDialogFragment target, View source) {
        this.target = target;

        target.edtFirst = Utils.findRequiredViewAsType(source, R.id.edt_first, "field 'edtFirst'", EditTextWithRightImg.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onTvDialogCancelClicked'");
        tvDialogCancel = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot send the
        // name twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvDialogCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_enter, "method 'onTvDialogEnterClicked'");
        tvDialogEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvDialogEnterClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NameSettingDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtFirst = null;

        // Clearing the listeners drops the anonymous classes that keep the fragment reachable from
        // the views.
        tvDialogCancel.setOnClickListener(null);
        tvDialogCancel = null;
        tvDialogEnter.setOnClickListener(null);
        tvDialogEnter = null;
    }
}
