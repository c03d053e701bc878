/*
 * Registration page: it collects a name, an email and a password entered twice, and sends them to
 * RegisterPresenter, which answers through showLoading, registerSuccess and showError. The host
 * activity must implement PageReplace, which the log-in link and the back key use to return to
 * login. On success it opens email verification for the typed email and finishes the host. The
 * terms line comes from a resource string with two %s slots, each replaced by a clickable
 * agreement link.
 */
package com.melderel.com.aipower.frags.account;

import android.content.Context;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.aipower.R;
import com.melderel.com.aipower.activity.AccountActivity;
import com.melderel.com.aipower.activity.VerifyEmailActivity;
import com.melderel.com.aipower.frags.agreement.ShowAgreementFragment;
import com.melderel.com.common.app.BaseActivity;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.widget.button.ButtonWithLoading;
import com.melderel.com.common.widget.edittext.EditTextWithRightImg;
import com.melderel.com.factory.presenter.account.RegisterContract;
import com.melderel.com.factory.presenter.account.RegisterPresenter;
import com.melderel.util.util.SpanUtils;
import com.melderel.util.util.ToastUtils;

import java.util.Objects;

/**
 * Fragment for create a new account.
 */
public class RegisterFragment extends PresenterFragment<RegisterContract.Presenter> implements RegisterContract.View {
    @BindView(R.id.edt_name)
    EditTextWithRightImg edtName;
    @BindView(R.id.edt_email)
    EditTextWithRightImg edtEmail;
    @BindView(R.id.edt_password)
    EditTextWithRightImg edtPassword;
    @BindView(R.id.edt_confirm_password)
    EditTextWithRightImg edtConfirmPassword;
    @BindView(R.id.tv_log_in)
    TextView tvLogIn;
    @BindView(R.id.cb_i_agree)
    CheckBox cbIAgree;
    @BindView(R.id.tv_i_agree)
    TextView tvIAgree;
    @BindView(R.id.btn_continue)
    ButtonWithLoading btnContinue;
    @BindView(R.id.cb_accept_email)
    CheckBox cbAcceptEmail;
    private PageReplace pageReplace;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        pageReplace = (PageReplace) context;
    }

    @Override
    protected RegisterContract.Presenter initPresenter() {
        return new RegisterPresenter(this);
    }


    @Override
    public void registerSuccess() {
        stopWait();
        // Passes the email as typed at submission. The inputs are disabled while waiting, so it
        // matches what was registered.
        VerifyEmailActivity.show(context,edtEmail.getText().toString());
        context.finish();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
//       get the string array that sorts the string parts
        String terms = getString(R.string.i_agree_to_the_terms_of_service_and_privacy_policy);

        String[] split = terms.split("%s");
        SpanUtils.with(tvIAgree)
                .append(split[0])
                .append(getString(R.string.terms_of_service))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        // The "type" extra is the only thing that tells the two links apart: 5 is
                        // sent for terms of service and 4 for the privacy policy.
                        bundle.putInt("type", 5);
                        BaseActivity.show(context, ShowAgreementFragment.class, bundle);
                    }
                })
                .setForegroundColor(getResources().getColor(R.color.colorPrimaryDark))
                .append(split[1])
                .append(getString(R.string.privacy_policy))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 4);
                        BaseActivity.show(context, ShowAgreementFragment.class, bundle);
                    }
                })
                .append(split[2])
                .create();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Disables the email and both password inputs and spins the button until stopWait runs on
        // error or success. The name field stays editable.
        startWait();
    }

    private void startWait() {
        edtEmail.setEnabled(false);
        edtPassword.setEnabled(false);
        edtConfirmPassword.setEnabled(false);
        btnContinue.start();
    }

    @Override
    public void showError(int str) {
        super.showError(str);
        stopWait();
    }

    private void stopWait() {
        edtEmail.setEnabled(true);
        edtPassword.setEnabled(true);
        edtConfirmPassword.setEnabled(true);
        btnContinue.stop();
    }

    @OnClick(R.id.btn_continue)
    public void onBtnCreateAccountClick() {
        String pwd = edtPassword.getText().toString();
        String confirmPwd = edtConfirmPassword.getText().toString();
        // Exact text comparison. On a mismatch only a toast is shown; no request is sent and no
        // wait state starts.
        if (!Objects.equals(pwd, confirmPwd)) {
            ToastUtils.showShort("Inconsistent password input twice");
            return;
        }
        String name = edtName.getText().toString();
        String email = edtEmail.getText().toString();
        String password = edtPassword.getText().toString();
        // The arguments go in the order email, password, name, which differs from the order the
        // fields are read.
        presenter.register(email, password, name);
    }

    @OnClick(R.id.tv_log_in)
    public void onTvLogInClicked() {
        pageReplace.replaceFragment(AccountActivity.FRAG_LOGIN);
    }

    @Override
    protected boolean onBackPressed() {
        // The back press is consumed by returning true and becomes a switch to the login page, so
        // the host activity stays open.
        pageReplace.replaceFragment(AccountActivity.FRAG_LOGIN);
        return true;
    }
}
