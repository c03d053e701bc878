/*
 * Hosts the four steps of lamp Wi-Fi setup as child fragments in lay_container and switches
 * between them by integer key through NavHelper. It opens on the connecting step. Each child casts
 * its parent to PageReplace and calls replaceFragment to move on, and onTabChange fills the new
 * child's arguments. The connecting step gets this fragment's own arguments, which carry the
 * wifiOptions array. The bind and success steps each get a single string taken from the tab's
 * extra.
 */
package com.melderel.com.lamp.frags.wifi;

import android.os.Bundle;
import android.view.View;

import com.melderel.com.common.app.Fragment;
import com.melderel.com.common.helper.NavHelper;
import com.melderel.com.common.helper.NavHelper.OnTabChangeListener;
import com.melderel.com.common.helper.NavHelper.Tab;
import com.melderel.com.lamp.R;

public class LampConnectFragment extends Fragment implements OnTabChangeListener<String>, PageReplace {
    private NavHelper<String> navHelper;
    /**
     * Keys for the tabs registered in initWidget; the children pass these to replaceFragment to
     * choose the next page.
     */
    public static final int FRAG_CONNECTING = 0;
    public static final int FRAG_CONNECTED_AND_BIND = 1;

    public static final int FRAG_CONNECT_FAIL = 2;
    public static final int FRAG_ADD_SUCCESS = 3;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_lamp_connect;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        navHelper = new NavHelper<>(getChildFragmentManager(), R.id.lay_container, this);
        navHelper.add(FRAG_CONNECTING, new Tab<>(LampConnectingFragment.class, ""))
                .add(FRAG_CONNECTED_AND_BIND, new Tab<>(LampConnectedAndBindFragment.class, ""))
                .add(FRAG_CONNECT_FAIL, new Tab<>(LampConnectFailFragment.class, ""))
                .add(FRAG_ADD_SUCCESS, new Tab<>(LampAddSuccessFragment.class, ""));
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        navHelper.performMenuClick(FRAG_CONNECTING);
    }

    @Override
    public void onTabChange(Tab<String> newTab, Tab<String> tabOld) {
        // Tabs are told apart by fragment class, and the fail tab gets no arguments. The extra
        // becomes "deviceId" for the bind step and "mac" for the success step.
        if (newTab.getClx() == LampConnectingFragment.class) {
            newTab.getFragment().setArguments(getArguments());
        } else if (newTab.getClx() == LampConnectedAndBindFragment.class) {
            Bundle args = new Bundle();
            args.putString("deviceId", newTab.getExtra());
            newTab.getFragment().setArguments(args);
        } else if (newTab.getClx() == LampAddSuccessFragment.class) {
            Bundle args = new Bundle();
            args.putString("mac", newTab.getExtra());
            newTab.getFragment().setArguments(args);
        }
    }


    @Override
    public void replaceFragment(int pos) {
        navHelper.performMenuClick(pos);
    }

    @Override
    public void replaceFragment(int pos, String extra) {
        navHelper.performMenuClick(pos, extra);
    }
}
