/*
 * Hosts a tabbed pager of stair chart pages for one granularity. The int "date" argument is
 * compared with the day and week string resource ids to choose which list of period keys
 * DateHelper supplies. Each key becomes one chart page through the adapter, and the tab strip
 * mirrors the pager. Chart pages reach back into pagerContainer to register their views, so the
 * pager can resize for each page.
 */
package com.melderel.com.band.frags.history.stairs;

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

public class BandStairsHistoryDateFragment extends Fragment {
    /**
     * Holds a string resource id, not a date; it is 0 when there are no arguments, which falls
     * through to the month list.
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
    protected void initWidget(View root) {
        super.initWidget(root);
        List<String> days ;
        if (date == R.string.day){
            days = DateHelper.get30DaysAgo();
        }else if (date == R.string.week){
            days = DateHelper.get20WeeksAgo();
        }else {
            days = DateHelper.get12MonthsAgo();
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        HistoryPagerAdapter adapter = new HistoryPagerAdapter(childFragmentManager, days, BandStairsHistoryChartFragment.class);
        pagerContainer.setAdapter(adapter);
        layTab.setupWithViewPager(pagerContainer);
        // Refits the pager height to the newly selected page, since pages register with it by
        // position.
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
        // Opens on the last tab; because the tabs are linked to the pager, this also moves the
        // pager to its last page.
        layTab.getTabAt(layTab.getTabCount() - 1).select();
    }

}
