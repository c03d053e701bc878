/*
 * Builds a three-tab voucher screen. initWidget creates three VoucherListFragment pages whose
 * "type" argument is 0, 1 and 2. It serves them through a FragmentPagerAdapter on the child
 * fragment manager and links the tab strip to the pager so each tab shows its page's title.
 */
package com.melderel.com.aipower.frags.voucher;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melderel.com.aipower.R;
import com.melderel.com.common.app.Fragment;
import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class VoucherFragment extends Fragment {

    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.lay_tab)
    TabLayout layTab;
    @BindView(R.id.pager_container)
    ViewPager pagerContainer;
    private FragmentPagerAdapter adapter;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_voucher;
    }



    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        final List<androidx.fragment.app.Fragment> fragments = new ArrayList<androidx.fragment.app.Fragment>();
        // The page index equals the type argument, so the list at position 1 receives type 1.
        for(int i = 0;i<3;i++){
            VoucherListFragment fragment = new VoucherListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type",i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The child fragment manager is used because the pages live inside this fragment.
        adapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            // There is one title per page, looked up by index. The array length must match the
            // loop count of 3, because getPageTitle indexes it directly.
            private String[] titles = {"All", "received", "invalid"};

            @Override
            public androidx.fragment.app.Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        pagerContainer.setAdapter(adapter);
        // This is called after setAdapter so the tabs are built from the adapter's titles.
        layTab.setupWithViewPager(pagerContainer);
    }
}
