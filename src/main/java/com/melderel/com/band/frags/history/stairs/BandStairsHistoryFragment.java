/*
 * Shows the fixed stairs-history layout; its first-init and widget hooks only defer to the base
 * fragment and add nothing.
 */
package com.melderel.com.band.frags.history.stairs;

import android.view.View;

import com.melderel.com.band.R;
import com.melderel.com.common.app.Fragment;

public class BandStairsHistoryFragment extends Fragment {

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_stairs_history;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();

    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }
}
