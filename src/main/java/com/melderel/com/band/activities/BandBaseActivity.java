/*
 * Hosts any fragment class inside a shared container, with a connection-state tip fragment beside
 * it. Callers use a static show or showForResult overload, which stores the fragment class,
 * arguments and layout choice in static fields before starting the activity. initWidget then reads
 * those fields to instantiate the fragment. Because the fields are static, the last call before
 * launch wins. Results that come back under REQUEST_CODE are forwarded to every hosted fragment.
 */
package com.melderel.com.band.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melderel.com.band.R;
import com.melderel.com.band.frags.main.BandConnectTipFragment;
import com.melderel.com.common.app.Activity;

import java.util.List;

public class BandBaseActivity extends Activity {

    private static Class<?> mFragmentClass;
    private static boolean isFull;
    private static  Bundle args;
    public BandConnectTipFragment connectState = new BandConnectTipFragment();

    @Override
    protected int getContentLayoutId() {
        // isFull picks the full-screen layout; showForResult always clears it, so screens opened
        // for a result use the normal layout.
        return isFull ?  R.layout.activity_band_base_full : R.layout.activity_band_base;
    }

    public static void show(Context context, Class<?> fragmentClass, boolean full){
        show(context, fragmentClass, null, full);
    }

    public static void show(Context context, Class<?> fragmentClass){
        show(context,fragmentClass,false);
    }

    public static void show(Context context, Class<?> fragmentClass,Bundle args){
        show(context,fragmentClass,args,false);
    }

    /**
     * A null context returns without touching the statics. The statics must be set before
     * startActivity, because initWidget reads them when the new activity is built.
     */
    public static void show(Context context, Class<?> fragmentClass,Bundle args,boolean full) {
        if (context == null) return;
        isFull = full;
        mFragmentClass = fragmentClass;
        BandBaseActivity.args = args;
        context.startActivity(new Intent(context, BandBaseActivity.class));
    }

    public static final int REQUEST_CODE = 1638;

    public static void showForResult(Activity activity,Class<?> fragmentClass){
        showForResult(activity,fragmentClass,null);
    }

    public static void showForResult(Activity activity,Class<?> fragmentClass,Bundle args){
        if(activity == null) return;
        isFull = false;
        mFragmentClass = fragmentClass;
        BandBaseActivity.args = args;
        activity.startActivityForResult(new Intent(activity, BandBaseActivity.class),REQUEST_CODE);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // If no fragment class was stored, or its class loader is null, the activity closes at
        // once without adding anything.
        if(mFragmentClass == null || mFragmentClass.getClassLoader() == null){
            finish();
            return;
        }
        // Fragments restored after recreation are kept instead of adding second ones.
        if (getSupportFragmentManager().findFragmentById(R.id.lay_container) != null) {
            connectState = (BandConnectTipFragment) getSupportFragmentManager().findFragmentById(R.id.lay_connect_state);
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(
                mFragmentClass.getClassLoader(),
                mFragmentClass.getName()
        );

        // args is null when the caller used an overload without a bundle, and the fragment then
        // has no arguments.
        fragment.setArguments(args);
        transaction
                .add(R.id.lay_container, fragment, mFragmentClass.getName())
                .add(R.id.lay_connect_state, connectState, mFragmentClass.getName());
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE:
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (Fragment fragment: fragments){
                    // Every fragment currently in the manager, the tip fragment included, receives
                    // the same request code, result code and data.
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                break;
        }
    }
}
