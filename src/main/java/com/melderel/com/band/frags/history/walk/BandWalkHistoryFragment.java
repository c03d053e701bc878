/*
 * Hosts the walk history screen: after the base widget setup it places a
 * BandWalkHistoryTabFragment into the layout's container through the child fragment manager, so
 * the tab fragment lives inside this one.
 */
package com.melderel.com.band.frags.history.walk;

import android.view.View;

import com.melderel.com.band.R;
import com.melderel.com.common.app.Fragment;

public class BandWalkHistoryFragment extends Fragment {

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_walk_history;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The tab fragment is added only when none is in the container yet.
        if (getChildFragmentManager().findFragmentById(R.id.lay_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.lay_container,
                    new BandWalkHistoryTabFragment()).commit();
        }
    }
}
