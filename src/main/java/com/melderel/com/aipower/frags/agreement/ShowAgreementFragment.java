package com.melderel.com.aipower.frags.agreement;

import android.os.Bundle;

import butterknife.BindView;

import com.melderel.com.aipower.R;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.app.WebFragment;
import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.melderel.com.factory.presenter.App.agreement.AgreementContract;
import com.melderel.com.factory.presenter.App.agreement.AgreementPresenter;

/**
 * Shows one agreement page: "type" 5 is the terms of service and 4 the privacy policy. The page's
 * address comes from the server and is shown in a WebFragment.
 */
public class ShowAgreementFragment extends PresenterFragment<AgreementContract.Presenter> implements AgreementContract.View {

    @BindView(R.id.action_bar)
    ActionBarView actionBar;

    private int type = 5;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_show_agreement;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle == null)
            return;
        type = bundle.getInt("type", 5);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        actionBar.setTitle(getString(type == 4 ? R.string.privacy_policy : R.string.terms_of_service));
        presenter.getAgreement(type);
    }

    @Override
    protected AgreementContract.Presenter initPresenter() {
        return new AgreementPresenter(this);
    }

    @Override
    public void urlGet(String url) {
        // The page goes into lay_container; a second answer replaces the first page.
        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        webFragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.lay_container, webFragment)
                .commit();
    }
}
