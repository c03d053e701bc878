/*
 * Collects a feedback subject, contact email and message, sends them to a FeedbackPresenter as a
 * FeedbackModel, and closes the host activity when the presenter reports success. The email field
 * starts out filled from the stored account info and can be edited before submitting.
 */
package com.melderel.com.aipower.frags.user;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.aipower.R;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.melderel.com.common.widget.edittext.EditTextWithRightImg;
import com.melderel.com.factory.model.api.app.FeedbackModel;
import com.melderel.com.factory.persistence.Account;
import com.melderel.com.factory.presenter.App.feedback.FeedbackContract;
import com.melderel.com.factory.presenter.App.feedback.FeedbackPresenter;

public class FeedbackFragment extends PresenterFragment<FeedbackContract.Presenter> implements FeedbackContract.View {

    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.edt_subject)
    EditTextWithRightImg edtSubject;
    @BindView(R.id.edt_email)
    EditTextWithRightImg edtEmail;
    @BindView(R.id.edt_content)
    EditText edtContent;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // 获得用户信息
        edtEmail.setText(Account.getAccountInfo().getUserEmail());
    }

    @Override
    protected FeedbackContract.Presenter initPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void sendSuccess() {
        // The activity is finished only while this fragment is visible, so a success that arrives
        // after the screen has been hidden does not close it.
        if (isVisible())
            context.finish();
    }


    @OnClick(R.id.btn_submit)
    public void onSubmitClicked() {
        // Each submit builds a new model from the three fields as typed. The message body goes
        // into the model through setFbContext.
        FeedbackModel feedbackModel = new FeedbackModel();
        feedbackModel.setFbSubject(edtSubject.getText().toString());
        feedbackModel.setFbEmail(edtEmail.getText().toString());
        feedbackModel.setFbContext(edtContent.getText().toString());
        presenter.sendFeedback(feedbackModel);
    }
}
