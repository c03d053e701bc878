/*
 * Hosts one period's pager of sleep charts. The int "date" argument is a string resource id (day,
 * week or month) that selects a list of date strings, and the adapter makes one
 * BandSleepHistoryChartFragment page per string. Tabs are bound to the pager. Chart pages reach
 * back into pagerContainer to register their views, and page selection asks the pager to refit its
 * height. The last tab is selected at the end.
 */
package com.melderel.com.band.frags.history.sleep;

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

public class BandSleepHistoryDateFragment extends Fragment {

    /**
     * Holds a string resource id, not a date. It stays 0 when no bundle arrives.
     */
    private int date;

    @BindView(R.id.lay_tab)
    TabLayout layTab;
    @BindView(R.id.pager_container)
    AutoFitHeightViewPager pagerContainer;


    HistoryPagerAdapter adapter;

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
        // R.string.day gives the 30-day list and R.string.week the 20-week list. Anything else,
        // including 0, falls through to the 12-month list.
        List<String> dateString = date == R.string.day ? DateHelper.get30DaysAgo() :
                (date == R.string.week ? DateHelper.get20WeeksAgo() : DateHelper.get12MonthsAgo());

        FragmentManager manager = getChildFragmentManager();

        adapter = new HistoryPagerAdapter(manager, dateString, BandSleepHistoryChartFragment.class);

        pagerContainer.setAdapter(adapter);
        layTab.setupWithViewPager(pagerContainer);

        pagerContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages can have different layouts, so the pager height is refreshed for each
                // newly selected page.
                pagerContainer.updateHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Opens on the final tab, the last entry of the date list.
        layTab.getTabAt(layTab.getTabCount() - 1).select();
    }
}
