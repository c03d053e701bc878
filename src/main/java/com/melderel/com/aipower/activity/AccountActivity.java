/*
 * Hosts the login and register pages in one container and switches between them with a NavHelper
 * keyed by FRAG_LOGIN and FRAG_REGISTER. Fragments call the PageReplace methods to change the
 * visible page, and can hand a string to the tab that is being left. Camera results that carry
 * TakePhotoActivity's code go to whichever fragment is shown.
 */
package com.melderel.com.aipower.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.melderel.com.aipower.R;
import com.melderel.com.aipower.frags.account.LoginFragment;
import com.melderel.com.aipower.frags.account.PageReplace;
import com.melderel.com.aipower.frags.account.RegisterFragment;
import com.melderel.com.common.app.Activity;
import com.melderel.com.common.helper.NavHelper;

public class AccountActivity extends Activity implements
        NavHelper.OnTabChangeListener<String>, PageReplace {
    private NavHelper<String> navHelper;
    /**
     * These are the keys of the two tabs, and PageReplace callers pass them to replaceFragment.
     */
    public static final int FRAG_LOGIN = 1;
    public static final int FRAG_REGISTER = 2;

    /**
     * Show account Activity
     *
     * @param context context
     */
    public static void show(Context context) {
        if (context == null)
            return;
        Intent intent = new Intent(context, AccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        navHelper = new NavHelper<>(getSupportFragmentManager(), R.id.lay_container, this);
        navHelper.add(FRAG_LOGIN, new NavHelper.Tab<>(LoginFragment.class, ""))
                .add(FRAG_REGISTER, new NavHelper.Tab<>(RegisterFragment.class, ""));
        navHelper.performMenuClick(FRAG_LOGIN);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void onTabChange(NavHelper.Tab<String> newTab, NavHelper.Tab<String> oldTab) {

    }

    @Override
    public void replaceFragment(int resource) {
        if (navHelper != null) {
            navHelper.performMenuClick(resource);
        }
    }

    @Override
    public void replaceFragment(int resource, String s) {
        if (navHelper != null) {
            // The extra is set on the tab that is current before the switch, so the string lands
            // on the page being left, not on the page about to be shown.
            navHelper.getCurrentTab().setExtra(s);
            navHelper.performMenuClick(resource);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results whose result code equals TakePhotoActivity.CAMERA_RESULT_CODE (291) are
        // passed on, and only to the fragment of the current tab.
        if (resultCode == TakePhotoActivity.CAMERA_RESULT_CODE) {
            Fragment fragment = navHelper.getCurrentTab().getFragment();
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
