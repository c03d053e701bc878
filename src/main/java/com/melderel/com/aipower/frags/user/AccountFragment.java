/*
 * Hosts the account screen as two child fragments: UserInfoFragment in the user-info container and
 * LogOutFragment in the settings container. Both are added in one transaction during onFirstInit,
 * so each is created once for this fragment's first setup.
 */
package com.melderel.com.aipower.frags.user;

import android.text.TextUtils;

import com.melderel.com.aipower.R;
import com.melderel.com.common.app.Fragment;
import com.melderel.com.factory.model.card.UserCard;

public class AccountFragment extends Fragment {

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();

        UserInfoFragment userInfoFragment = new UserInfoFragment();
        LogOutFragment logOutFragment = new LogOutFragment();

        getChildFragmentManager().beginTransaction()
                .add(R.id.lay_user_info,userInfoFragment)
                .add(R.id.lay_setting, logOutFragment)
                .commit();
    }

    private void updateWidget(UserCard card) {
        if (TextUtils.isEmpty(card.getUserId())) {

        } else {

        }
    }

}
