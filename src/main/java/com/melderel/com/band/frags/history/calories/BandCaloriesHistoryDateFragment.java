/*
 * Hosts a tabbed pager of calorie chart pages for one period type. The "date" argument holds the
 * string resource id of the chosen period, which selects the DateHelper list. Each list entry
 * becomes one BandCaloriesHistoryChartFragment page through HistoryPagerAdapter, and the tab strip
 * mirrors the pager.
 */
package com.melderel.com.band.frags.history.calories;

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

/**
 * Description：a fragment to use support history data for charts
 */
public class BandCaloriesHistoryDateFragment extends Fragment {

    /**
     * A string resource id, R.string.day or R.string.week; any other value, including the default
     * 0, selects months.
     */
    private int date;

    @BindView(R.id.lay_tab)
    TabLayout layTab;

    @BindView(R.id.pager_container)
    AutoFitHeightViewPager pagerContainer;

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle == null)
            return;
        date = bundle.getInt("date", 0);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_sport_history_date;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        List<String> listDate;
        if (date == R.string.day)
            listDate = DateHelper.get30DaysAgo();
        else if (date == R.string.week)
            listDate = DateHelper.get20WeeksAgo();
        else
            listDate = DateHelper.get12MonthsAgo();

        FragmentManager fragmentManager = getChildFragmentManager();
        HistoryPagerAdapter mAdapter = new HistoryPagerAdapter(fragmentManager, listDate, BandCaloriesHistoryChartFragment.class);
        pagerContainer.setAdapter(mAdapter);
        layTab.setupWithViewPager(pagerContainer);
        pagerContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Refits the pager height to the newly selected page, which registered its view
                // through setViewPosition.
                pagerContainer.updateHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Every list ends with the current period, so selecting the last tab opens the newest
        // page.
        layTab.getTabAt(layTab.getTabCount() - 1).select();
    }
}
