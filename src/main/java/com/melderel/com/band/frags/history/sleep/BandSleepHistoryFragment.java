/*
 * Inflates the sleep history screen and binds its scroll view, adding no behaviour of its own
 * beyond the base fragment.
 */
package com.melderel.com.band.frags.history.sleep;

import android.widget.ScrollView;

import butterknife.BindView;

import com.melderel.com.band.R;
import com.melderel.com.common.app.Fragment;

public class BandSleepHistoryFragment extends Fragment {

    @BindView(R.id.view_scroll)
    ScrollView viewScroll;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_sleep_history;
    }

}
