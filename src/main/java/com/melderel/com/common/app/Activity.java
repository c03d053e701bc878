/*
 * Base activity that runs a fixed setup sequence. onCreate sets the window flags and lets getArgs
 * check the intent extras; only then does it set the layout and bind views, and it finishes at
 * once if the extras are rejected. onResume keeps the screen in portrait unless landscape was
 * requested, calls onFirstInit once, then calls initData on every resume. Back presses go first to
 * any attached common Fragment.
 */
package com.melderel.com.common.app;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import java.util.List;

/**
 * 所有Activity基类
 */
public abstract class Activity extends AppCompatActivity {
    protected static final String TAG = "lxh_aipower";
    private boolean mIsFirstInitData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindows();
        boolean isOk = getArgs(getIntent().getExtras());
        if (isOk) {
            setContentView(getContentLayoutId());
            initWidget();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any orientation other than landscape, including unspecified, is forced to portrait on
        // every resume.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The flag makes onFirstInit run only on the first resume of this instance, just before
        // the first initData.
        if (mIsFirstInitData) {
            mIsFirstInitData = false;
            onFirstInit();
        }
        initData();
    }

    protected void initWindows() {
        // Lays the content out behind the status bar; from M onward the light-status-bar flag is
        // added so the status icons are drawn dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            decorView.setSystemUiVisibility(option);
        }
    }

    protected void initWidget() {
        ButterKnife.bind(this);
    }

    protected void onFirstInit() {

    }

    protected void initData() {

    }

    /**
     * A subclass returns false to reject the extras, and onCreate then finishes without setting a
     * layout.
     */
    protected boolean getArgs(Bundle bundle) {
        return true;
    }

    protected abstract int getContentLayoutId();

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // The first common Fragment whose onBackPressed returns true consumes the press; otherwise
        // the default back handling runs, then finish() unless a back stack entry was popped.
        List<androidx.fragment.app.Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() > 0) {
            for (androidx.fragment.app.Fragment fragment : fragments) {
                if (fragment instanceof com.melderel.com.common.app.Fragment) {
                    if (((com.melderel.com.common.app.Fragment) fragment).onBackPressed()) {
                        return;
                    }
                }
            }
        }
        // Read before super.onBackPressed, which may pop the entry, so the code knows afterwards
        // whether the press only popped a fragment.
        boolean popped = getSupportFragmentManager().getBackStackEntryCount() > 0;
        super.onBackPressed();
        if (!popped) {
            finish();
        }
    }
}
