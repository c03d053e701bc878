/*
 * Shows a swipeable pager of walk-time chart pages for one range kind. initArgs reads the int
 * "date" extra. initWidget compares it with R.string.day and R.string.week to take a list of date
 * strings from DateHelper, using the month list for any other value. A HistoryPagerAdapter then
 * builds one BandTimeHistoryChartFragment per string. The tabs follow the pages, a page change
 * re-fits the pager height, and the last tab is selected at start.
 */
package com.melderel.com.band.frags.history.time;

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

public class bandTimeHistoryDateFragment extends Fragment {
    /**
     * Holds the range kind as a string resource id. It stays 0 when no arguments arrive, which
     * falls into the month branch.
     */
    private int date;
    @BindView(R.id.pager_container)
    AutoFitHeightViewPager pagerContainer;

    @BindView(R.id.lay_tab)
    TabLayout layTab;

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
    protected void initWidget(View root) {
        super.initWidget(root);
        List<String> datas;
        if (date == R.string.day) {
            datas = DateHelper.get30DaysAgo();
        } else if (date == R.string.week) {
            datas = DateHelper.get20WeeksAgo();
        } else {
            datas = DateHelper.get12MonthsAgo();
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        HistoryPagerAdapter historyPagerAdapter = new HistoryPagerAdapter(fragmentManager, datas, BandTimeHistoryChartFragment.class);
        pagerContainer.setAdapter(historyPagerAdapter);
        layTab.setupWithViewPager(pagerContainer);
        pagerContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Re-fits the pager's height to the newly selected page index.
                pagerContainer.updateHeight(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Selects the final entry of the date list, e.g. index 29 when there are 30 day entries.
        layTab.getTabAt(layTab.getTabCount() - 1).select();
    }
}
