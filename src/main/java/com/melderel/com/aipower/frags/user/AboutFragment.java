/*
 * Shows the app's version and build number on an about screen, and opens the feedback screen when
 * the feedback row is tapped. The version label is filled once, in onFirstInit, from the package
 * info that Application provides.
 */
package com.melderel.com.aipower.frags.user;

import android.content.pm.PackageInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.aipower.R;
import com.melderel.com.common.app.Application;
import com.melderel.com.common.app.BaseActivity;
import com.melderel.com.common.app.Fragment;
import com.melderel.com.common.widget.actionbar.ActionBarView;

public class AboutFragment extends Fragment {

    @BindView(R.id.action_bar)
    ActionBarView incActionbar;

    @BindView(R.id.tv_about_version)
    TextView tvAboutVersion;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();

        PackageInfo packageInfo = Application.getPackageInfo();
        // Without package info the label keeps its layout text. With versionName "1.2" and
        // versionCode 5 it reads "Version 1.2 | Build 5".
        if (packageInfo != null) {
            tvAboutVersion.setText(String.format("Version %s | Build %d",
                    packageInfo.versionName, packageInfo.versionCode));
        }
    }

    @OnClick(R.id.lay_feedback)
    public void onFeedbackClicked() {
        BaseActivity.show(context, FeedbackFragment.class);
    }
}
