/*
 * Switches stair history between day, week and month with a radio group. NavHelper maps each radio
 * id to the same date fragment class, each carrying a different string resource id. onTabChange
 * passes that id to the fragment as its "date" argument, which the date fragment reads in
 * initArgs.
 */
package com.melderel.com.band.frags.history.stairs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.melderel.com.band.R;
import com.melderel.com.band.activities.BandBaseActivity;
import com.melderel.com.common.app.Fragment;
import com.melderel.com.common.helper.NavHelper;

public class BandStairsHistoryTabFragment extends Fragment
        implements NavHelper.OnTabChangeListener<Integer> {

    public static void show(Context context) {
        // A null context is ignored; otherwise an activity is opened to host this fragment.
        if (context == null)
            return;

        BandBaseActivity.show(context, BandStairsHistoryTabFragment.class);
    }

    @BindView(R.id.lay_date)
    RadioGroup radioDate;
    private NavHelper<Integer> navHelper;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_sport_history_tab;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        navHelper = new NavHelper<>(getChildFragmentManager(), R.id.lay_container,this);
        navHelper.add(R.id.radio_day, new NavHelper.Tab<>(BandStairsHistoryDateFragment.class,R.string.day))
                .add(R.id.radio_week, new NavHelper.Tab<>(BandStairsHistoryDateFragment.class,R.string.week))
                .add(R.id.radio_month, new NavHelper.Tab<>(BandStairsHistoryDateFragment.class,R.string.month));
        // The listener is set before the initial check, so checking the day button runs
        // performMenuClick and opens the day tab.
        radioDate.setOnCheckedChangeListener((group, checkedId) -> navHelper.performMenuClick(checkedId));

        radioDate.check(R.id.radio_day);
    }

    @Override
    public void onTabChange(NavHelper.Tab<Integer> nextTab, NavHelper.Tab<Integer> oldTab) {
        Bundle bundle = new Bundle();
        bundle.putInt("date", nextTab.getExtra());
        nextTab.getFragment().setArguments(bundle);
    }

}
