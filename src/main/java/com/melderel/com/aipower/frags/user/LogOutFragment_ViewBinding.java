/*
 * Looks up the sign-out button once, stores it both on LogOutFragment and in this binding, and
 * forwards its debounced clicks to onSignOutClick. unbind clears the field and the listener, and
 * throws if called a second time.
 */
package com.melderel.com.aipower.frags.user;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;

public class LogOutFragment_ViewBinding implements Unbinder {
    private LogOutFragment target;

    private View target2;

    public LogOutFragment_ViewBinding(final LogOutFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the handler, so a missing id reports both in
        // the error.
        view = Utils.findRequiredView(source, R.id.bt_sign_out, "field 'btSignOut' and method 'onSignOutClick'");
        target.btSignOut = Utils.castView(view, R.id.bt_sign_out, "field 'btSignOut'", Button.class);
        target2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignOutClick();
            }
        });
    }

    @Override
    public void unbind() {
        LogOutFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btSignOut = null;

        // Detaching the listener stops the button from holding the fragment after unbinding.
        target2.setOnClickListener(null);
        target2 = null;
    }
}
