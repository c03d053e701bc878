package com.melderel.com.aipower.frags.account;

import com.melderel.com.aipower.R;
import com.melderel.com.aipower.activity.AccountActivity;
import com.melderel.com.aipower.activity.MainActivity;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.factory.model.api.account.TokenRspModel;
import com.melderel.com.factory.presenter.account.LoginContract;
import com.melderel.com.factory.presenter.account.LoginPresenter;

/**
 * Splash page. It checks the saved session once and opens the main screen when one exists, the
 * account screen when not, then closes the splash activity.
 */
public class SplashFragment extends PresenterFragment<LoginContract.Presenter> implements LoginContract.View {

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // A token younger than 13 days answers at once; an older one is renewed on the server.
        presenter.getLoginState();
    }

    @Override
    protected LoginContract.Presenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void loginSuccess(TokenRspModel tokenRspModel) {
        MainActivity.show(context);
        context.finish();
    }

    @Override
    public void showError(int str) {
        // No session, or it could not be renewed: the user has to log in. No toast is shown here.
        AccountActivity.show(context);
        context.finish();
    }
}
