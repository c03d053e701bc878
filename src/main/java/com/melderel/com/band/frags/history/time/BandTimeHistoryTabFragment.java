/*
 * Switches the walk-time history between day, week and month views with a radio group. Each radio
 * id maps to a NavHelper tab for a bandTimeHistoryDateFragment shown in lay_container. onTabChange
 * gives the new tab's fragment its extra under "date" as arguments, and the date fragment compares
 * that value with R.string.day and R.string.week. Checking radio_day at the end of initWidget asks
 * for the day tab at start.
 */
package com.melderel.com.band.frags.history.time;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.melderel.com.band.R;
import com.melderel.com.band.activities.BandBaseActivity;
import com.melderel.com.common.app.Fragment;
import com.melderel.com.common.helper.NavHelper;

public class BandTimeHistoryTabFragment extends Fragment implements NavHelper.OnTabChangeListener<Integer> {
    private NavHelper<Integer> navHelper;
    @BindView(R.id.lay_date)
    RadioGroup radioDate;

    /**
     * Opens this tab fragment on its own through BandBaseActivity; a null context does nothing.
     */
    public static void show(Context context) {
        if (context == null) return;
        BandBaseActivity.show(context, BandTimeHistoryTabFragment.class);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_sport_history_tab;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        navHelper = new NavHelper<>(getChildFragmentManager(), R.id.lay_container, this);

        navHelper.add(R.id.radio_day, new NavHelper.Tab<>(bandTimeHistoryDateFragment.class, R.string.day))
                .add(R.id.radio_week, new NavHelper.Tab<>(bandTimeHistoryDateFragment.class, R.string.week))
                .add(R.id.radio_month, new NavHelper.Tab<>(bandTimeHistoryDateFragment.class, R.string.month));

        // Registered before the check below, so that selection can reach navHelper.
        radioDate.setOnCheckedChangeListener((radioGroup, i) -> navHelper.performMenuClick(i));
        radioDate.check(R.id.radio_day);
    }

    @Override
    public void onTabChange(NavHelper.Tab<Integer> newTab, NavHelper.Tab<Integer> oldTab) {
        Bundle bundle = new Bundle();
        // Stored as an int; the date fragment reads it back with getInt and defaults to 0.
        bundle.putInt("date", newTab.getExtra());
        newTab.getFragment().setArguments(bundle);
    }
}
