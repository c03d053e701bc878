/*
 * Hosts the history tab fragment in its container and adds it only once, so the framework's
 * restored copy is reused after recreation.
 */
package com.melderel.com.band.frags.history.distance;

import android.view.View;

import com.melderel.com.band.R;
import com.melderel.com.common.app.Fragment;

public class BandDistanceHistoryFragment extends Fragment {

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_distance_history;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // Adds the tab fragment unless one is already attached to the container.
        if (getChildFragmentManager().findFragmentById(R.id.lay_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.lay_container, new BandDistanceHistoryTabFragment())
                    .commit();
        }
    }
}
