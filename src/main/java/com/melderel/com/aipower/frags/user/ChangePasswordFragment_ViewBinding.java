/*
 * Attaches ChangePasswordFragment's action bar, both password fields and the save button to views
 * in the inflated layout, and sends save clicks to onSaveClick. unbind releases the same
 * references and the click listener, and may run only once, after the constructor.
 */
package com.melderel.com.aipower.frags.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;
import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.melderel.com.common.widget.button.ButtonWithLoading;
import com.melderel.com.common.widget.edittext.EditTextWithRightImg;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    private ChangePasswordFragment target;

    /**
     * Holds the save button view so that unbind can clear its listener.
     */
    private View target2;

    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
        this.target = target;

        View view;
        target.incActionbar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'incActionbar'", ActionBarView.class);
        target.edtCurrentPassword = Utils.findRequiredViewAsType(source, R.id.edt_current_password, "field 'edtCurrentPassword'", EditTextWithRightImg.class);
        target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditTextWithRightImg.class);
        // The save button is looked up once and used both as the btnSave field and as the click
        // source. The description names both uses, so a missing id reports each of them.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSaveClick'");
        // castView fails with the field description if the view with this id is not a
        // ButtonWithLoading.
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", ButtonWithLoading.class);
        target2 = view;
        // Debouncing turns rapid repeated taps into a single onSaveClick, so one double tap does
        // not send two password requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        // Because target is nulled just below, a second unbind stops here instead of clearing
        // everything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.incActionbar = null;
        target.edtCurrentPassword = null;
        target.edtNewPassword = null;
        target.btnSave = null;

        target2.setOnClickListener(null);
        target2 = null;
    }
}
