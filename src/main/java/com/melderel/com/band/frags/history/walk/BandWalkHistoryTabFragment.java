/*
 * Switches the walk history between day, week and month views. Each radio button maps through
 * NavHelper to a tab that holds the same date fragment class and the matching string id. On a tab
 * change, that id is put into the new fragment's arguments as "date".
 */
package com.melderel.com.band.frags.history.walk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.melderel.com.band.R;
import com.melderel.com.band.activities.BandBaseActivity;
import com.melderel.com.common.app.Fragment;
import com.melderel.com.common.helper.NavHelper;

public class BandWalkHistoryTabFragment extends Fragment
        implements NavHelper.OnTabChangeListener<Integer> {

    @BindView(R.id.lay_date)
    RadioGroup radioDate;
    private NavHelper<Integer> navHelper;

    /**
     * Opens this fragment through BandBaseActivity; a null context does nothing.
     */
    public static void show(Context context) {
        if (context == null) return;
        BandBaseActivity.show(context, BandWalkHistoryTabFragment.class);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_sport_history_tab;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        navHelper = new NavHelper<>(getChildFragmentManager(), R.id.lay_container, this);
        navHelper.add(R.id.radio_day, new NavHelper.Tab<>(BandWalkHistoryDateFragment.class, R.string.day))
                .add(R.id.radio_week, new NavHelper.Tab<>(BandWalkHistoryDateFragment.class, R.string.week))
                .add(R.id.radio_month, new NavHelper.Tab<>(BandWalkHistoryDateFragment.class, R.string.month));
        // The listener is set before the first check, so checking the day button opens the day
        // tab.
        radioDate.setOnCheckedChangeListener((group, checkedId) -> navHelper.performMenuClick(checkedId));
        radioDate.check(R.id.radio_day);
    }

    @Override
    public void onTabChange(NavHelper.Tab<Integer> newTab, NavHelper.Tab<Integer> oldTab) {
        Bundle bundle = new Bundle();
        bundle.putInt("date", newTab.getExtra());
        newTab.getFragment().setArguments(bundle);
    }
}
