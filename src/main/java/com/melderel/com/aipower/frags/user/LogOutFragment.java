/*
 * Shows a sign-out button that asks for confirmation in a TipsDialogFragment before calling the
 * logout presenter. On success it exits every activity through MainActivity. On error it shows the
 * message and enables the button again.
 */
package com.melderel.com.aipower.frags.user;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.aipower.R;
import com.melderel.com.aipower.activity.MainActivity;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.dialog.TipsDialogFragment;
import com.melderel.com.factory.presenter.account.LogoutContract;
import com.melderel.com.factory.presenter.account.LogoutPresenter;

public class LogOutFragment extends PresenterFragment<LogoutContract.Presenter> implements LogoutContract.View {

    @BindView(R.id.bt_sign_out)
    Button btSignOut;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_log_out;
    }

    @OnClick(R.id.bt_sign_out)
    public void onSignOutClick() {
        // Cancel is given no action. Only the Sign Out choice calls presenter.logout, so a tap on
        // the button alone never signs the user out.
        new TipsDialogFragment()
                .setTitle(getString(R.string.sign_out))
                .setContent(getString(R.string.you_are_signing_out_aipower))
                .setOnCancelClick(getString(R.string.cancel), null)
                .setOnEnterClick("Sign Out", () -> presenter.logout())
                .show(getChildFragmentManager(), TipsDialogFragment.class.getName());
    }

    @Override
    public void showError(int str) {
        super.showError(str);
        // Enables the button again so the user can retry after a failed logout.
        btSignOut.setEnabled(true);
    }

    @Override
    protected LogoutContract.Presenter initPresenter() {
        return new LogoutPresenter(this);
    }

    @Override
    public void logoutSuccess() {
        MainActivity.exitAllActivity(context);
    }

}
