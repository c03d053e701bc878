/*
 * Main screen for one band, identified by the MAC passed as the "mac" extra. getArgs stores that
 * MAC as the app's current address. initWidget registers for EventBus and attaches a
 * BandConnectTipFragment, and onFirstInit asks that fragment to connect. The connection callback
 * shows a disconnect dialog, and the settings icon opens BandSettingFragment for a result. A
 * result carrying deleteDevice closes the screen, and onDestroy clears the address and
 * unregisters.
 */
package com.melderel.com.band.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melderel.com.band.Band;
import com.melderel.com.band.R;
import com.melderel.com.band.frags.main.BandConnectTipFragment;
import com.melderel.com.band.frags.setting.BandSettingFragment;
import com.melderel.com.common.Common;
import com.melderel.com.common.app.Activity;
import com.melderel.com.common.app.Application;
import com.melderel.com.common.dialog.TipsDialogFragment;
import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;
import com.melderel.util.util.LogUtils;
import com.melderel.util.util.StringUtils;
import com.melderel.util.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BandMainActivity extends Activity {

    public static void show(Context context, String address){
        show(context,address, null);
    }

    /**
     * sn is stored in Band only when it is not empty, so null or "" leaves the previous serial
     * number as it was; the two-argument overload passes null.
     */
    public static void show(Context context, String address, String sn){
        Intent intent = new Intent();
        intent.setClass(context, BandMainActivity.class);
        intent.putExtra("mac", address);
        context.startActivity(intent);

        if(!StringUtils.isEmpty(sn)){
            Band.setDeviceSN(sn);
        }
    }

    @BindView(R.id.action_bar)
    ActionBarView actionBar;

    @BindView(R.id.lay_connect_state)
    FrameLayout layConnectState;

    private BandConnectTipFragment tipFragment;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_band_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        EventBus.getDefault().register(this);

        // A tip fragment restored after recreation is kept instead of adding a second one.
        tipFragment = (BandConnectTipFragment) getSupportFragmentManager().findFragmentById(R.id.lay_connect_state);
        if (tipFragment == null) {
            tipFragment = new BandConnectTipFragment();

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.lay_connect_state,tipFragment)
                    .commit();
        }

        actionBar.setOnActionBarIconClickListener(new ActionBarView.OnActionBarIconClickListenerImpl() {

            @Override
            public void onRightIconClick() {
                // Settings open only when the tip fragment reports a connection and no sync is
                // running; otherwise a toast explains why.
                if(tipFragment.isConnect()){
                    if(ZhiFeiHelper.isSyncNow()){
                        ToastUtils.showShort("Please wait for the device sync to end.");
                    }else {
                        // Uses showForResult so that the settings screen's result comes back to
                        // onActivityResult here.
                        BandBaseActivity.showForResult(BandMainActivity.this,
                                BandSettingFragment.class);
                    }
                }else {
                    ToastUtils.showShort("Please connect the device first.");
                }
            }
        });

        tipFragment.setConnectStateChangeListener((connected) -> {
           // During a firmware update disconnects are expected, so no reconnect or dialog happens;
           // nor on a screen that is closing or behind another (removing the band resets it, and
           // a stopped screen can't show a dialog).
           if(!Band.isIsUpdating() && !isFinishing() && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)){
               if(!connected) {
                   //手环断开，重连
                   BandMainActivity.show(this,mac);

                   new TipsDialogFragment()
                           .setTitle(getString(R.string.disconnected))
                           .setContent(getString(R.string.please_reconnect_the_band_to_your_device_and_retry))
                           .setOnlyEnter(true)
                           .show(getSupportFragmentManager(),"TAG");
               }

           }
        });
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();

        // Starts the connection with the MAC read from the launch extras.
        tipFragment.connect(mac);
    }

    private String mac;

    @Override
    protected boolean getArgs(Bundle bundle) {
        mac = bundle.getString("mac");
        // An empty or missing mac is only logged: the screen carries on and the app address is
        // left unchanged, and super decides the return value.
        if(TextUtils.isEmpty(mac)){
            LogUtils.e("no mac", new NullPointerException("必传参数mac没有"));
        }
        else {
            Application.getInstance().setAddress(mac);
        }
        return super.getArgs(bundle);
    }

    @Override
    public void onDestroy() {
        // Resets the app address that getArgs set, and undoes the EventBus registration made in
        // initWidget.
        Application.getInstance().setAddress(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK && data != null){
            // An OK result with a deleteDevice extra set to true closes this screen; any other
            // result, or null data, keeps it open.
            if(data.getBooleanExtra("deleteDevice",false)){
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageGet(MessageEvent event) {
        // Other message IDs are ignored. For W20_FIND_NEED_UPDATE, the event's extra is cast to a
        // String MAC and passed as the "mac" extra to the /band/update/activity route.
        if (event.getMessageId() == Common.MessageID.W20_FIND_NEED_UPDATE) {
            final String mac = (String) event.getExtra();

            ARouter.getInstance().build("/band/update/activity")
                    .withString("mac", mac)
                    .navigation();
        }
    }
}
