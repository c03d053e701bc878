/*
 * Lets a radio group switch between day, week and month sleep history. Each tab hosts a
 * BandSleepHistoryDateFragment in lay_container through NavHelper, and onTabChange passes the
 * tab's string resource id to it as the "date" argument. The checked-change listener is set before
 * the initial check, so checking the day button goes through navHelper and opens the day tab
 * first.
 */
package com.melderel.com.band.frags.history.sleep;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.melderel.com.band.R;
import com.melderel.com.common.app.Fragment;
import com.melderel.com.common.helper.NavHelper;

public class BandSleepHistoryTabFragment extends Fragment implements NavHelper.OnTabChangeListener<Integer> {

    private NavHelper<Integer> navHelper;

    @BindView(R.id.lay_date)
    RadioGroup radioDate;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_sport_history_tab;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The three tabs share one fragment class and differ only in the string resource id
        // carried as their extra.
        navHelper = new NavHelper<>(getChildFragmentManager(), R.id.lay_container, this);
        navHelper
                .add(R.id.radio_day, new NavHelper.Tab<>(BandSleepHistoryDateFragment.class, R.string.day))
                .add(R.id.radio_week, new NavHelper.Tab<>(BandSleepHistoryDateFragment.class, R.string.week))
                .add(R.id.radio_month, new NavHelper.Tab<>(BandSleepHistoryDateFragment.class, R.string.month));

        radioDate.setOnCheckedChangeListener((group, checkedId) -> navHelper.performMenuClick(checkedId));
        // This must follow setOnCheckedChangeListener, or the first tab would never be shown.
        radioDate.check(R.id.radio_day);
    }

    @Override
    public void onTabChange(NavHelper.Tab<Integer> tab, NavHelper.Tab<Integer> old) {
        Bundle bundle = new Bundle();
        bundle.putInt("date", tab.getExtra());
        // BandSleepHistoryDateFragment reads this int in initArgs to choose its date list.
        tab.getFragment().setArguments(bundle);
    }
}
