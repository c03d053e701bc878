/*
 * Hosts the walk-time history screen, whose layout provides lay_container. initWidget fills that
 * container with a single BandTimeHistoryTabFragment through the child fragment manager.
 */
package com.melderel.com.band.frags.history.time;

import android.view.View;

import com.melderel.com.band.R;
import com.melderel.com.common.app.Fragment;

public class BandTimeHistoryFragment extends Fragment {
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_time_history;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Puts the day/week/month tab fragment into lay_container, unless one was restored there.
        if (getChildFragmentManager().findFragmentById(R.id.lay_container) == null)
            getChildFragmentManager().beginTransaction().add(R.id.lay_container, new BandTimeHistoryTabFragment()).commit();
    }

}
