/*
 * Switches the calorie history between day, week and month views. Each radio button maps through
 * NavHelper to a BandCaloriesHistoryDateFragment tab whose extra is a period string resource id.
 * onTabChange copies that id into the new fragment's "date" argument, which the date fragment
 * reads to choose its date list.
 */
package com.melderel.com.band.frags.history.calories;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.melderel.com.band.R;
import com.melderel.com.band.activities.BandBaseActivity;
import com.melderel.com.common.app.Fragment;
import com.melderel.com.common.helper.NavHelper;

public class BandCaloriesHistoryTabFragment extends Fragment implements NavHelper.OnTabChangeListener<Integer> {

    /**
     * 启动该界面
     *
     * @param context 上下文
     */
    public static void show(Context context) {
        // A null context does nothing.
        if (context == null)
            return;

        BandBaseActivity.show(context, BandCaloriesHistoryTabFragment.class);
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

        navHelper = new NavHelper<>(getChildFragmentManager(), R.id.lay_container, this);
        navHelper.add(R.id.radio_day, new NavHelper.Tab<>(BandCaloriesHistoryDateFragment.class, R.string.day))
                .add(R.id.radio_week, new NavHelper.Tab<>(BandCaloriesHistoryDateFragment.class, R.string.week))
                .add(R.id.radio_month, new NavHelper.Tab<>(BandCaloriesHistoryDateFragment.class, R.string.month));

        // Checking radio_day after the listener is set sends the first selection through
        // performMenuClick, so the day tab opens first.
        radioDate.setOnCheckedChangeListener((group, checkId) -> navHelper.performMenuClick(checkId));
        radioDate.check(R.id.radio_day);

    }

    @Override
    public void onTabChange(NavHelper.Tab<Integer> newTab, NavHelper.Tab<Integer> oldTab) {
        Bundle args = new Bundle();
        // Replaces the fragment's arguments with a new bundle that holds only "date".
        args.putInt("date", newTab.getExtra());
        newTab.getFragment().setArguments(args);
    }
}
