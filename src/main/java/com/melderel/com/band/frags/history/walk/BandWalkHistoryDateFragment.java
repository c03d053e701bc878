/*
 * Shows a tabbed pager of chart pages for one history range. The range arrives as a string
 * resource id in the "date" argument. initWidget turns it into a list of dates from DateHelper and
 * hands that list and the chart fragment class to the pager adapter. It then links the tabs to the
 * pager and selects the last tab. The pager's height is refreshed for each selected page.
 */
package com.melderel.com.band.frags.history.walk;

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

public class BandWalkHistoryDateFragment extends Fragment {

    @BindView(R.id.lay_tab)
    TabLayout layTab;
    @BindView(R.id.pager_container)
    AutoFitHeightViewPager pagerContainer;
    /**
     * String resource id of the range; stays 0 when no arguments are given.
     */
    private int date;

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
        // Any value other than the day or week id, including 0, selects the month list.
        List<String> list = date == R.string.day ? DateHelper.get30DaysAgo() :
                (date == R.string.week ? DateHelper.get20WeeksAgo() : DateHelper.get12MonthsAgo());
        FragmentManager fragmentManager = getChildFragmentManager();
        HistoryPagerAdapter pagerAdapter = new HistoryPagerAdapter(fragmentManager, list, BandWalkHistoryChartFragment.class);
        pagerContainer.setAdapter(pagerAdapter);
        layTab.setupWithViewPager(pagerContainer);
        pagerContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pagerContainer.updateHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starting on the last tab shows the final entry of the list first.
        layTab.getTabAt(layTab.getTabCount() - 1).select();
    }

}
