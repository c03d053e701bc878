/*
 * Shows the connection-failure page inside LampConnectFragment; its try-again button finishes the
 * hosting activity, which ends the whole connect flow instead of retrying in place.
 */
package com.melderel.com.lamp.frags.wifi;

import android.os.Bundle;

import butterknife.OnClick;

import com.melderel.com.common.app.Fragment;
import com.melderel.com.lamp.R;

public class LampConnectFailFragment extends Fragment {

    private PageReplace pageReplace;

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        pageReplace = (PageReplace) getParentFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_lamp_connect_fail;
    }

    @OnClick(R.id.btn_try_again)
    public void onTryAgainClicked() {
        context.finish();
    }
}
