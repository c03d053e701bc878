/*
 * Full-screen splash screen that hides the system bars and shows a SplashFragment in its
 * container.
 */
package com.melderel.com.aipower.activity;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melderel.com.aipower.R;
import com.melderel.com.aipower.frags.account.SplashFragment;
import com.melderel.com.common.app.Activity;

public class SplashActivity extends Activity{

    @Override
    protected void initWindows() {
        // Hide the status bar and the navigation bar.
        View decorView = getWindow().getDecorView();
        // LAYOUT_STABLE keeps the content layout from resizing as the hidden bars come and go.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();

        // SplashFragment is added with a plain add transaction, with no arguments or tag attached.
        SplashFragment splashFragment = new SplashFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.lay_container, splashFragment);
        transaction.commit();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_splash;
    }
}
