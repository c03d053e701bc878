/*
 * Connects AboutFragment's annotated fields and its feedback click handler to views found by id in
 * the inflated layout, and undoes this in unbind. The constructor does all the lookups at once.
 * unbind must come after it and may run only once.
 */
package com.melderel.com.aipower.frags.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;
import com.melderel.com.common.widget.actionbar.ActionBarView;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;

    /**
     * Keeps the feedback row so that unbind can detach its click listener.
     */
    private View target2;

    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // the view has another type, so a mismatched layout shows up at bind time.
        target.incActionbar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'incActionbar'", ActionBarView.class);
        target.tvAboutVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tvAboutVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_feedback, "method 'onFeedbackClicked'");
        target2 = view;
        // The debouncing listener drops taps that arrive before the first one has been handled, so
        // a quick double tap calls onFeedbackClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeedbackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AboutFragment target = this.target;
        // Nulling target right after this check makes a second unbind throw instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.incActionbar = null;
        target.tvAboutVersion = null;

        // Removing the listener stops the row from keeping the fragment reachable once the
        // bindings are cleared.
        target2.setOnClickListener(null);
        target2 = null;
    }
}
