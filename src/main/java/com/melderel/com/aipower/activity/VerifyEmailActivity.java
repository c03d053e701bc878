/*
 * Waits for the user to activate the account by email, using the address passed in the starting
 * Intent's email extra. Resend asks the presenter to send the mail again and starts a 60-second
 * countdown on the button. Continue asks the presenter whether the account is active, and
 * activatingSuccess opens the account screen. Both clicks do nothing when the extra is missing.
 */
package com.melderel.com.aipower.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.aipower.R;
import com.melderel.com.common.app.PresenterActivity;
import com.melderel.com.common.widget.button.ButtonWithLoading;
import com.melderel.com.factory.presenter.account.IsActivatePresenter;
import com.melderel.com.factory.presenter.account.IsActivatedContract;
import com.melderel.util.util.ToastUtils;

public class VerifyEmailActivity extends PresenterActivity<IsActivatedContract.Presenter>
        implements IsActivatedContract.View {

    public static void show(Context context, String email){
        Intent intent = new Intent();
        intent.putExtra("email", email);
        intent.setClass(context, VerifyEmailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected IsActivatedContract.Presenter initPresenter() {
        return new IsActivatePresenter(this);
    }

    @OnClick(R.id.btn_resend_email)
    public void onResendEmailClick(){
        String email = getIntent().getStringExtra("email");
        if (email != null){
            presenter.reSendActivateEmail(email);
            // Message 291 starts the countdown, and it is sent right after the presenter request
            // whatever that request's outcome.
            handler.sendEmptyMessage(291);
        }
    }

    @OnClick(R.id.tv_login)
    public void onContinueClick(){
        String email = getIntent().getStringExtra("email");
        if (email != null){
            presenter.queryActivateState(email);
        }
    }

    @Override
    public void activatingSuccess() {
        AccountActivity.show(this);
    }

    @OnClick(R.id.tv_not_received)
    public void onNotReceivedClicked(){
        ToastUtils.showShort("Please click Resend Email to resend the email.");

    }

    /**
     * Seconds left on the countdown. It is reset to 60 when the countdown ends, so the next resend
     * starts again from the top.
     */
    int second = 60;
    // Counts down once per second before the email can be resent again
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                // For example, the first message takes 60 to 59 and shows (59s). Each later
                // message, one second apart, counts down further until the value reaches 0, which
                // re-enables the button after about 59 seconds.
                second--;
                if (second > 0) {
                    btnResendEmail.setText(getResources().getString(R.string.re_send_verification_email)
                            + "(" + second + "s)");
                    btnResendEmail.setEnabled(false);
                    handler.sendEmptyMessageDelayed(291, 1 * 1000);
                } else {
                    btnResendEmail.setText(getResources().getString(R.string.re_send_verification_email));
                    btnResendEmail.setEnabled(true);
                    second = 60;
                }
            }
        }
    };

    @BindView(R.id.btn_resend_email)
    ButtonWithLoading btnResendEmail;

    @Override
    protected void onDestroy() {
        // Drops queued countdown messages so none arrive after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_verify_email;
    }
}
