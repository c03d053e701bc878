/*
 * Generic host activity that shows a fragment chosen at launch time. The show and showForResult
 * methods store the fragment class, its arguments and the full-screen flag in static fields, then
 * start this activity. getContentLayoutId and initWidget read those fields when the activity is
 * created, so the last call before creation decides what appears. Results that come back with
 * REQUEST_CODE are passed on to every fragment this activity holds.
 */
package com.melderel.com.common.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melderel.com.common.R;

import java.util.List;

public class BaseActivity extends Activity {
    private static boolean isFull;
    private static Class<?> mFragmentClass;
    private static Bundle args;
    public static final int REQUEST_CODE = 1638;

    @Override
    protected int getContentLayoutId() {
        // The full-screen flag from the last show call picks between the two base layouts.
        if (isFull) {
            return R.layout.activity_base_full;
        } else {
            return R.layout.activity_base;
        }
    }

    public static void show(Context context, Class<?> fragmentClass, boolean isFullScreen) {
        show(context, fragmentClass, null, isFullScreen);
    }

    public static void show(Context context, Class<?> cls) {
        show(context, cls, false);
    }

    public static void show(Context context, Class<?> fragmentClass, Bundle bundle) {
        show(context, fragmentClass, bundle, false);
    }

    public static void show(Context context, Class<?> fragmentClass, Bundle bundle, boolean isFullScreen) {
        // A null context returns without changing the stored fragment class, arguments or flag.
        if (context == null) {
            return;
        }
        isFull = isFullScreen;
        mFragmentClass = fragmentClass;
        args = bundle;
        Intent intent = new Intent(context, BaseActivity.class);
        context.startActivity(intent);
    }

    public static void showForResult(Activity activity, Class<?> fragmentClass) {
        showForResult(activity, fragmentClass, null);
    }

    public static void showForResult(Activity activity, Class<?> fragmentClass, Bundle bundle) {
        if (activity == null) {
            return;
        }
        mFragmentClass = fragmentClass;
        args = bundle;
        Intent intent = new Intent(activity, BaseActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }


    @SuppressLint("ResourceType")
    @Override
    protected void initWidget() {
        super.initWidget();
        // Without a loadable fragment class there is nothing to show, so the activity finishes.
        if (mFragmentClass == null || mFragmentClass.getClassLoader() == null) {
            finish();
            return;
        }
        // When the container already holds a fragment, for example one restored after recreation,
        // no second fragment is added.
        if (getSupportFragmentManager().findFragmentById(R.id.lay_container) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment is built through the FragmentFactory from its class name and tagged with
        // that name, so the factory must be able to instantiate the class.
        androidx.fragment.app.Fragment instantiate = getSupportFragmentManager().getFragmentFactory().instantiate(mFragmentClass.getClassLoader(), mFragmentClass.getName());
        instantiate.setArguments(args);
        fragmentTransaction.add(R.id.lay_container, instantiate, mFragmentClass.getName());
        fragmentTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQUEST_CODE are forwarded, and each attached fragment gets the same
        // request code, result code and data.
        if (requestCode != REQUEST_CODE) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<androidx.fragment.app.Fragment> fragments = fragmentManager.getFragments();
        for (androidx.fragment.app.Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
