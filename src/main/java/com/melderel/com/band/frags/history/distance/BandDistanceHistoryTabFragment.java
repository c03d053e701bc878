/*
 * Lets the user pick day, week or month with a radio group, and shows a date fragment for the
 * chosen period. NavHelper links each radio id to a tab. The tab's extra, a string resource id, is
 * passed to its fragment through onTabChange as the "date" argument, which the date fragment reads
 * in initArgs.
 */
package com.melderel.com.band.frags.history.distance;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.melderel.com.band.R;
import com.melderel.com.band.activities.BandBaseActivity;
import com.melderel.com.common.app.Fragment;
import com.melderel.com.common.helper.NavHelper;

public class BandDistanceHistoryTabFragment extends Fragment implements
        NavHelper.OnTabChangeListener<Integer> {

    public static void show(Context context) {
        // A null context is ignored instead of starting the host activity.
        if (context == null) {
            return;
        }
        BandBaseActivity.show(context, BandDistanceHistoryTabFragment.class);
    }

    @BindView(R.id.lay_date)
    RadioGroup radioDate;

    private NavHelper<Integer> navHelper;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_sport_history_tab;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        navHelper = new NavHelper<>(getChildFragmentManager(), R.id.lay_container, this);
        navHelper.add(R.id.radio_day, new NavHelper.Tab<>(BandDistanceHistoryDateFragment.class, R.string.day))
                .add(R.id.radio_week, new NavHelper.Tab<>(BandDistanceHistoryDateFragment.class, R.string.week))
                .add(R.id.radio_month, new NavHelper.Tab<>(BandDistanceHistoryDateFragment.class, R.string.month));
        // The listener is set before the first check below, so the initial selection also passes
        // through NavHelper and the day tab is shown.
        radioDate.setOnCheckedChangeListener((radioGroup, i) -> navHelper.performMenuClick(i));
        radioDate.check(R.id.radio_day);
    }


    @Override
    public void onTabChange(NavHelper.Tab<Integer> newTab, NavHelper.Tab<Integer> oldTab) {
        // Arguments are set on the incoming tab's fragment, so each tab's fragment is told its own
        // period kind.
        Bundle bundle = new Bundle();
        bundle.putInt("date", newTab.getExtra());
        newTab.getFragment().setArguments(bundle);
    }

}
