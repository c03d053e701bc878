package com.melderel.com.band.frags.heart;

import android.os.Bundle;
import android.view.View;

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
 * Pager of heart-rate chart pages for one period. The int date argument is a string resource id
 * (day, week or month) that selects the list of date strings feeding the pages.
 */
public class BandHeartHistoryDateFragment extends Fragment {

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
    protected void initWidget(View root) {
        super.initWidget(root);
        List<String> dateString = date == R.string.day ? DateHelper.get30DaysAgo() :
                (date == R.string.week ? DateHelper.get20WeeksAgo() : DateHelper.get12MonthsAgo());

        pagerContainer.setAdapter(new HistoryPagerAdapter(getChildFragmentManager(), dateString, BandHeartHistoryChartFragment.class));
        layTab.setupWithViewPager(pagerContainer);
        pagerContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pager takes the height of the page shown.
                pagerContainer.updateHeight(position);
            }
        });
        // Opens on the newest date, the last tab.
        layTab.getTabAt(layTab.getTabCount() - 1).select();
    }
}
