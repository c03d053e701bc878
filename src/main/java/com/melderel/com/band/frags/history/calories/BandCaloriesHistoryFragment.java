/*
 * Calorie history screen whose only job is to host the day/week/month tab fragment inside its
 * layout. Checking the container first means a fragment already restored there is reused rather
 * than stacked under a new one.
 */
package com.melderel.com.band.frags.history.calories;

import android.view.View;

import com.melderel.com.band.R;
import com.melderel.com.common.app.Fragment;

public class BandCaloriesHistoryFragment extends Fragment {

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_calories_history;
    }

    /**
     * Adds a tab fragment into lay_container unless one was restored there.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        if (getChildFragmentManager().findFragmentById(R.id.lay_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.lay_container, new BandCaloriesHistoryTabFragment())
                    .commit();
        }
    }

}
