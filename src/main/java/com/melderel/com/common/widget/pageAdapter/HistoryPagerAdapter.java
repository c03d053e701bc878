/*
 * Builds one pager page per date string, each a new instance of the given fragment class whose
 * arguments carry that string and its index, plus a parallel list of short tab titles. Both lists
 * grow in the same loop, so title i always belongs to page i.
 */
package com.melderel.com.common.widget.pageAdapter;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melderel.com.common.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class HistoryPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mDateList = new ArrayList<>();
    private Class<? extends Fragment> clx;

    private FragmentManager fm;

    public HistoryPagerAdapter(FragmentManager fm, List<String> dateList, Class<? extends Fragment> clx) {
        // Only the visible page is resumed; the other pages go no further than started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.clx = clx;
        this.fm = fm;
        for (String date : dateList) {
            // indexOf returns the first match, so a repeated date string gets the index of its
            // first occurrence, not its own position.
            add(date, dateList.indexOf(date));
            // A comma-joined week needs at least seven entries: 'a-b-c,...,x-y-z' becomes 'b.c -
            // y.z', taken from the first and seventh entries.
            if (date.contains(",")) {
                String week[] = date.split(",");
                mDateList.add(week[0].split("-")[1] + "."
                        + week[0].split("-")[2] + " - " + week[6].split("-")[1] + "." + week[6].split("-")[2]);
            } else {
                String date2[] = date.split("-");
                // 'a-b-c' becomes 'b.c'; any other split, such as 'a-b', keeps only its second
                // part.
                if (date2.length == 3)
                    mDateList.add(date2[1] + "." + date2[2]);
                else mDateList.add(date2[1]);
            }

        }
    }

    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void add(String date, int index) {
        Fragment fragment = (Fragment) fm.getFragmentFactory().instantiate(clx.getClassLoader(), clx.getName());
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("position", index);
        fragment.setArguments(bundle);
        mFragmentList.add(fragment);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDateList.get(position);
    }
}
