/*
 * Holds one fragment per given class, created in list order when the adapter is built, and serves
 * them by position.
 */
package com.melderel.com.common.widget.pageAdapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melderel.com.common.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList = new ArrayList<>();
    private Context context;

    public HomePagerAdapter(Context context, FragmentManager fm, List<Class<? extends Fragment>> list) {
        // Uses the legacy behaviour: off-screen pages may be resumed, and visibility is signalled
        // through setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.context = context;
        for (Class<? extends Fragment> clz : list) {
            add(clz);
        }
    }

    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void add(Class<?> clz) {
        // Creates the fragment by class name with no arguments bundle.
        Fragment fragment = (Fragment) Fragment.instantiate(context, clz.getName(), null);
        mFragmentList.add(fragment);
    }
}
