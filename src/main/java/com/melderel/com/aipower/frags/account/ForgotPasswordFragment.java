/*
 * Password-reset page: the user requests an emailed code, then submits email, new password and
 * that code to UpdatePasswordPresenter, which answers through codeGain, updateSuccess or
 * showError. The submit button's spinner starts only after the two password fields match and stops
 * on error, so it tracks a single outstanding update request.
 */
package com.melderel.com.aipower.frags.account;

import android.content.Context;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.aipower.R;
import com.melderel.com.common.Common;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.widget.button.ButtonWithLoading;
import com.melderel.com.common.widget.edittext.EditTextWithRightImg;
import com.melderel.com.factory.presenter.account.UpdatePasswordContract;
import com.melderel.com.factory.presenter.account.UpdatePasswordPresenter;
import com.melderel.util.util.ToastUtils;

import java.util.Objects;

/**
 * 找回密码
 */
public class ForgotPasswordFragment extends PresenterFragment<UpdatePasswordContract.Presenter> implements UpdatePasswordContract.View {


    @BindView(R.id.edt_code)
    EditTextWithRightImg edtCode;
    @BindView(R.id.edt_password)
    EditTextWithRightImg edtPassword;
    @BindView(R.id.edt_confirm_password)
    EditTextWithRightImg edtConfirmPassword;
    @BindView(R.id.edt_email)
    EditTextWithRightImg edtEmail;
    @BindView(R.id.btn_submit)
    ButtonWithLoading btnSubmit;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    protected UpdatePasswordContract.Presenter initPresenter() {
        return new UpdatePasswordPresenter(this);
    }

    @Override
    public void showError(int str) {
        super.showError(str);
        btnSubmit.stop();
    }

    @OnClick(R.id.btn_submit)
    public void onBtnSubmitClick() {
        String pwd = edtPassword.getText().toString();
        String confirmPwd = edtConfirmPassword.getText().toString();
        // Exact text comparison of the two password fields. On a mismatch a toast is shown,
        // nothing is sent and the spinner never starts. Two empty fields count as equal and go on
        // to the presenter.
        if (!Objects.equals(pwd, confirmPwd)) {
            ToastUtils.showShort("Inconsistent password input twice");
            return;
        }
        btnSubmit.start();
        presenter.updatePassword(edtEmail.getText().toString(), edtPassword.getText().toString(), edtCode.getText().toString());
    }

    @Override
    public void codeGain() {
        ToastUtils.showShort(R.string.verification_code_success);
    }

    @Override
    public void updateSuccess() {
        // On success the host activity is finished, returning to the screen that opened it, such
        // as the login page.
        context.finish();
    }


    @OnClick(R.id.tv_send_code)
    public void onTvSendCodeClicked() {
        String email = edtEmail.getText().toString();
        // Asks for a code for the typed email with the forgot-email type. No spinner is shown
        // here, and success is reported through codeGain.
        presenter.getCode(email, Common.Constance.TYPE_FORGET_EMAIL);
    }

    @OnClick(R.id.tv_log_in)
    public void onTvLogInClicked() {
        context.finish();
    }
}
