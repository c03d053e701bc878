/*
 * Shows a row of tabs over a height-fitting pager for one period kind: day, week or month.
 * initArgs reads the period kind from the "date" argument as a string resource id. initWidget then
 * builds the list of period labels from DateHelper, and the adapter makes one chart page per
 * label. The chart pages call back into pagerContainer to register their views, which is why that
 * field is package-visible.
 */
package com.melderel.com.band.frags.history.distance;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melderel.com.band.R;
import com.melderel.com.band.frags.history.DateHelper;
import com.melderel.com.common.app.Fragment;
import com.melderel.com.common.widget.AutoFitHeightViewPager;
import com.melderel.com.common.widget.pageAdapter.HistoryPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class BandDistanceHistoryDateFragment extends Fragment {

    /**
     * Holds R.string.day, R.string.week or another value. When there are no arguments it stays 0,
     * and initWidget then treats it as month.
     */
    private int date;

    @BindView(R.id.lay_tab)
    TabLayout layTab;
    @BindView(R.id.pager_container)
    AutoFitHeightViewPager pagerContainer;


    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle == null) return;
        date = bundle.getInt("date", 0);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_sport_history_date;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        List<String> listData;
        if (date == R.string.day) {
            // One entry per tab: 30 days, 20 weeks, or 12 months for any other value.
            listData = DateHelper.get30DaysAgo();
        } else if (date == R.string.week) {
            listData = DateHelper.get20WeeksAgo();
        } else {
            listData = DateHelper.get12MonthsAgo();
        }
        FragmentManager fm = getChildFragmentManager();
        HistoryPagerAdapter adapter = new HistoryPagerAdapter(fm, listData, BandDistanceHistoryChartFragment.class);
        pagerContainer.setAdapter(adapter);
        layTab.setupWithViewPager(pagerContainer);

        pagerContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page may have a different height, so the pager is resized to the page just
                // selected.
                pagerContainer.updateHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens on the last tab, the final entry in the DateHelper list, instead of the first.
        layTab.getTabAt(layTab.getTabCount() - 1).select();
    }

}
