/*
 * Main screen: a bottom navigation bar switches a NavHelper between the device list and the
 * account page, and both are placed in lay_container. An AppPresenter, started in initWidget,
 * answers through noLogin, which sends the user to the account screen, or through showHome. The
 * instance is also kept in a static field so other code can reach it. Activity results are passed
 * on to the account page.
 */
package com.melderel.com.aipower.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.melderel.com.aipower.R;
import com.melderel.com.aipower.frags.device.DeviceFragment;
import com.melderel.com.aipower.frags.main.MyFragment;
import com.melderel.com.common.app.Activity;
import com.melderel.com.common.app.PresenterActivity;
import com.melderel.com.common.helper.NavHelper;
import com.melderel.com.factory.presenter.App.main.AppContract;
import com.melderel.com.factory.presenter.App.main.AppPresenter;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

public class MainActivity extends PresenterActivity<AppContract.Presenter>
        implements NavHelper.OnTabChangeListener<Integer>,
        BottomNavigationView.OnNavigationItemSelectedListener,
        AppContract.View {
    @BindView(R.id.lay_container)
    FrameLayout layContainer;

    @BindView(R.id.navigation)
    BottomNavigationView navigation;

    private NavHelper<Integer> navHelper;
    /**
     * This is set in getContentLayoutId, so it is null until a MainActivity has built its layout,
     * and after that it holds the most recent one.
     */
    private static Activity activity;

    public static Activity getThis() {
        return activity;
    }

    /**
     * MainActivity entry
     *
     * @param context context
     */
    public static void show(Context context) {
        if (context == null)
            return;
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts MainActivity with an isExit flag. When that intent reaches a running instance through
     * onNewIntent, the instance finishes and opens AccountActivity.
     */
    public static void exitAllActivity(Context context) {
        Intent i = new Intent();
        i.putExtra("isExit", true);
        i.setClass(context, MainActivity.class);
        context.startActivity(i);
    }

    @Override
    protected int getContentLayoutId() {
        activity = this;
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (intent.getBooleanExtra("isExit", false)) {
                this.finish();
                AccountActivity.show(this);
            }
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        navHelper = new NavHelper<>(getSupportFragmentManager(), R.id.lay_container, this);
        navHelper.add(R.id.action_device, new NavHelper.Tab<>(DeviceFragment.class, R.string.devices))
                .add(R.id.action_account, new NavHelper.Tab<>(MyFragment.class, R.string.account));
        // Taps on the bar go to onNavigationItemSelected, which hands the item id to navHelper;
        // these ids are the keys added just above.
        navigation.setOnNavigationItemSelectedListener(this);
        presenter.start();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // default selected first tab
        Menu menu = navigation.getMenu();
        // Triggers the device item the way a tap would, so navHelper shows DeviceFragment without
        // the user choosing a tab.
        menu.performIdentifierAction(R.id.action_device, 0);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The bar marks the tapped item as selected only when this returns true.
        return navHelper.performMenuClick(item.getItemId());
    }

    @Override
    public void onTabChange(NavHelper.Tab<Integer> newTab, NavHelper.Tab<Integer> oldTab) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        // Every fragment in the manager is checked, but only MyFragment instances receive the
        // result.
        for (Fragment fragment : fragments) {
            if (fragment instanceof MyFragment)
                fragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected AppContract.Presenter initPresenter() {
        return new AppPresenter(this);
    }

    @Override
    public void noLogin() {
        // Account is not login, return to login interface
        exitAllActivity(this);
    }

    @Override
    public void showHome() {
        // Starts a new MainActivity from this one instead of refreshing the current screen.
        MainActivity.show(this);
    }
}
