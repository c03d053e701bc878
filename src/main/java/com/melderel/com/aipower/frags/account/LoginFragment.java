/*
 * Login page offering email/password sign-in and Google sign-in, both handed to LoginPresenter,
 * which answers through showLoading, showError and loginSuccess. The host activity must implement
 * PageReplace, which the create-account link uses to swap in registration. A remember-me flag in
 * Setting decides whether the stored password is filled in. Waiting disables both inputs and spins
 * the button, and an error restores them.
 */
package com.melderel.com.aipower.frags.account;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.aipower.R;
import com.melderel.com.aipower.activity.AccountActivity;
import com.melderel.com.aipower.activity.MainActivity;
import com.melderel.com.aipower.activity.VerifyEmailActivity;
import com.melderel.com.common.Common;
import com.melderel.com.common.app.BaseActivity;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.widget.DrawableTextView;
import com.melderel.com.common.widget.button.ButtonWithLoading;
import com.melderel.com.common.widget.edittext.EditTextWithRightImg;
import com.melderel.com.factory.model.api.account.TokenRspModel;
import com.melderel.com.factory.persistence.Account;
import com.melderel.com.factory.persistence.Setting;
import com.melderel.com.factory.presenter.account.LoginContract;
import com.melderel.com.factory.presenter.account.LoginPresenter;
import com.melderel.util.util.LogUtils;
import com.melderel.util.util.ToastUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class LoginFragment extends PresenterFragment<LoginContract.Presenter> implements LoginContract.View {

    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_create_account)
    TextView tvCreateAccount;
    @BindView(R.id.edt_email)
    EditTextWithRightImg edtEmail;
    @BindView(R.id.edt_password)
    EditTextWithRightImg edtPassword;
    @BindView(R.id.btn_log_in)
    ButtonWithLoading btnLogIn;
    @BindView(R.id.tv_remember_me)
    DrawableTextView tvRememberMe;
    private PageReplace pageReplace;
    private GoogleSignInClient mGoogleSignInClient;
    private final int REQUEST_GOOGLE_LOGIN_ID = 0x122;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initGoogleSignIn();

        // Prefills the email Account kept from an earlier login, whatever the remember-me setting
        // is.
        edtEmail.setText(Account.getLastEmail());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement PageReplace.
        pageReplace = (PageReplace) context;
    }

    @Override
    protected void initData() {
        super.initData();
        //判断已记住，则赋值上一次登录账户密码
        if (Setting.isRememberMe()) {
            // Runs only when remember-me is on. It restores the stored password and shows the
            // selected remember-me icon, so the picture matches the saved preference.
            edtPassword.setText(Account.getLastPassword());
            tvRememberMe.setDrawableStart(getResources().getDrawable(R.drawable.ic_signin_cycle_pre));
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_login;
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
    public void showLoading() {
        super.showLoading();
        // Locks both inputs and spins the button until showError calls endWait. On success the
        // activity is finished instead.
        startWait();
    }

    @Override
    public void showError(int str) {
        super.showError(str);
        ToastUtils.showShort(str);
        // An account that is not yet active is also sent to the verification screen with the typed
        // email. The toast is still shown and the form is still re-enabled.
        if (str == R.string.rsp_error_account_is_not_active) {
            VerifyEmailActivity.show(context, edtEmail.getText().toString());
        }
        endWait();
    }

    private void startWait() {
        btnLogIn.start();
        edtEmail.setEnabled(false);
        edtPassword.setEnabled(false);
    }

    private void endWait() {
        btnLogIn.stop();
        edtEmail.setEnabled(true);
        edtPassword.setEnabled(true);
    }

    @OnClick(R.id.btn_log_in)
    public void onBtnLogInTouched() {
        String email = edtEmail.getText().toString();
        String password = edtPassword.getText().toString();
        // The device's ANDROID_ID is sent to the presenter alongside the credentials and the
        // Android platform constant.
        String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        presenter.login(email, password, androidID, Common.Constance.ANDROID);

    }

    @OnClick(R.id.tv_remember_me)
    void onRememberMeClicked() {
        // Reads Setting on each tap, flips the stored flag and swaps the start drawable to match,
        // so the icon and the saved preference stay in step.
        if (!Setting.isRememberMe()) {
            tvRememberMe.setDrawableStart(getResources().getDrawable(R.drawable.ic_signin_cycle_pre));
            //记住我
            Setting.setRememberMe(true);
        } else {
            tvRememberMe.setDrawableStart(getResources().getDrawable(R.drawable.ci_signin_cycle_nor));
            //不记住我
            Setting.setRememberMe(false);
        }
    }

    @OnClick(R.id.tv_create_account)
    public void onTvCreateAccountClicked() {
        pageReplace.replaceFragment(AccountActivity.FRAG_REGISTER);
    }

    @OnClick(R.id.tv_forget_password)
    public void onTvForgetPasswordClicked() {
        // Opens the reset page in its own activity rather than through pageReplace, so finishing
        // it returns here.
        BaseActivity.show(context, ForgotPasswordFragment.class);
    }

    /**
     * 启动Google登录
     */
    private void initGoogleSignIn() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context);
        // Without Play Services the client is left unset; onSignInGoogleClicked repeats this check
        // before using it.
        if (resultCode != ConnectionResult.SUCCESS) {
            return;
        }
        //默认创建了一个GoogleSignInOptions.Builder
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestIdToken(getString(R.string.default_web_client_id))
                .build();
        // The options request the email, the account id and an ID token for the web client id in
        // resources. That ID token is what googleLoginSuccess passes on.
        mGoogleSignInClient = GoogleSignIn.getClient(context, gso);
    }

    @OnClick(R.id.sign_in_google)
    void onSignInGoogleClicked() {
        GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        int resultCode = googleApi.isGooglePlayServicesAvailable(context);
        //成功为0，成功时返回成功的码
        if (resultCode != ConnectionResult.SUCCESS) {
            ToastUtils.showShort("Your device does not support Google");
            return;
        }
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, REQUEST_GOOGLE_LOGIN_ID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == REQUEST_GOOGLE_LOGIN_ID) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // Only results for the Google request code are handled; any other request goes to the
            // superclass alone.
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult rethrows a failed or cancelled sign-in as ApiException. Such a failure is
            // only logged with its status code and name, so the user sees no message.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // Signed in successfully, show authenticated UI.
            googleLoginSuccess(account);

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            LogUtils.e("TAG", "signInResult:failed code=" + e.getStatusCode() + ", " + GoogleSignInStatusCodes.getStatusCodeString(e.getStatusCode()), new Exception());

        }
    }

    private void googleLoginSuccess(GoogleSignInAccount account) {
        // Only the ID token is passed on. The presenter reports back through loginSuccess or
        // showError.
        presenter.loginFromGoogle(account.getIdToken());
    }
}
