/*
 * Lets the user change their password. The save button sends the current and new password text to
 * a ChangePasswordPresenter, which answers through this view contract. The loading and error
 * callbacks start and stop the spinner on the save button, and success closes the host activity.
 */
package com.melderel.com.aipower.frags.user;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.aipower.R;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.melderel.com.common.widget.button.ButtonWithLoading;
import com.melderel.com.common.widget.edittext.EditTextWithRightImg;
import com.melderel.com.factory.presenter.account.ChangePasswordContract;
import com.melderel.com.factory.presenter.account.ChangePasswordPresenter;

public class ChangePasswordFragment extends PresenterFragment<ChangePasswordContract.Presenter> implements ChangePasswordContract.View {

    @BindView(R.id.action_bar)
    ActionBarView incActionbar;

    @BindView(R.id.edt_current_password)
    EditTextWithRightImg edtCurrentPassword;

    @BindView(R.id.edt_new_password)
    EditTextWithRightImg edtNewPassword;

    @BindView(R.id.btn_save)
    ButtonWithLoading btnSave;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected ChangePasswordContract.Presenter initPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    public void passwordUpdateSuccess() {
        // Finishes the whole host activity, not just this fragment.
        context.finish();
    }

    @Override
    public void showLoading() {
        // Runs the base loading behaviour first, then puts the save button into its loading state
        // while the request runs.
        super.showLoading();
        btnSave.start();
    }

    @Override
    public void showError(int res) {
        super.showError(res);
        // Ends the save button's loading state so the user can try again once the error is shown.
        btnSave.stop();
    }

    @OnClick(R.id.btn_save)
    public void onSaveClick() {
        // Both passwords go to the presenter exactly as typed. This method trims and checks
        // nothing itself.
        String curPw = edtCurrentPassword.getText().toString();
        String newPw = edtNewPassword.getText().toString();

        presenter.changePassword(curPw, newPw);

    }
}
