/*
 * Binds FeedbackFragment's action bar, subject, email and message fields to views in the inflated
 * layout, and sends submit-button clicks to onSubmitClicked. The submit button is kept only here,
 * not on the fragment, so that unbind can detach its listener. unbind may run once.
 */
package com.melderel.com.aipower.frags.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;
import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.melderel.com.common.widget.edittext.EditTextWithRightImg;

public class FeedbackFragment_ViewBinding implements Unbinder {
    private FeedbackFragment target;

    /**
     * The submit button, kept only so that unbind can remove its click listener.
     */
    private View target2;

    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
        target.edtSubject = Utils.findRequiredViewAsType(source, R.id.edt_subject, "field 'edtSubject'", EditTextWithRightImg.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditTextWithRightImg.class);
        // The message field is a plain EditText, unlike the subject and email fields, so its type
        // check uses EditText.
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClicked'");
        target2 = view;
        // Debouncing means a fast double tap submits one feedback rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackFragment target = this.target;
        // A second call throws here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.edtSubject = null;
        target.edtEmail = null;
        target.edtContent = null;

        target2.setOnClickListener(null);
        target2 = null;
    }
}
