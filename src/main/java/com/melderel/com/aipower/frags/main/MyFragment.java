/*
 * Shows the signed-in user's portrait, name and email and routes each row tap to its page.
 * UpdateInfoPresenter reports the account through notifyAccountInfoChange. start() is called on
 * the first init and again when the profile page returns a result. Portrait and name edits are
 * also handed to the presenter.
 */
package com.melderel.com.aipower.frags.main;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.aipower.R;
import com.melderel.com.aipower.frags.dialog.NameSettingDialogFragment;
import com.melderel.com.aipower.frags.media.GalleryFragment;
import com.melderel.com.aipower.frags.user.AboutFragment;
import com.melderel.com.aipower.frags.user.AccountFragment;
import com.melderel.com.aipower.frags.user.ChangePasswordFragment;
import com.melderel.com.aipower.frags.user.FeedbackFragment;
import com.melderel.com.aipower.frags.voucher.VoucherFragment;
import com.melderel.com.common.app.BaseActivity;
import com.melderel.com.common.app.GlideApp;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.factory.model.card.UserCard;
import com.melderel.com.factory.presenter.user.UpdateInfoContract;
import com.melderel.com.factory.presenter.user.UpdateInfoPresenter;

/**
 * The "account" tab: portrait, name and email on top, then the rows that open the profile (with
 * sign-out), vouchers, change password, feedback and about pages.
 */
public class MyFragment extends PresenterFragment<UpdateInfoContract.Presenter> implements UpdateInfoContract.View {

    /**
     * notifyAccountInfoChange writes into these three views, so the header stays empty until the
     * presenter answers.
     */
    @BindView(R.id.imv_portrait)
    ImageView imvPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_email)
    TextView tvEmail;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        presenter.start();
    }

    @Override
    protected UpdateInfoContract.Presenter initPresenter() {
        return new UpdateInfoPresenter(this);
    }

    @Override
    public void notifyAccountInfoChange(UserCard card) {
        // Updates arriving after the fragment is removed are dropped.
        if (!isAdded() || TextUtils.isEmpty(card.getUserId()))
            return;
        // Missing parts become empty and the joined text is trimmed. Example: first "Lee" with
        // last null gives "Lee " and then "Lee", and both null give an empty name.
        String name = ((card.getFirstName() == null ? "" : card.getFirstName()) + " "
                + (card.getLastName() == null ? "" : card.getLastName())).trim();
        tvName.setText(name);
        tvEmail.setText(card.getUserEmail());
        // An empty photo address leaves whatever portrait the view already shows.
        if (!TextUtils.isEmpty(card.getPhoto())) {
            GlideApp.with(context)
                    .load(card.getPhoto())
                    .centerCrop()
                    .into(imvPortrait);
        }
    }

    @OnClick(R.id.imv_portrait)
    public void onPortraitClick() {
        // A picked or taken picture is uploaded; the new address comes back with the account.
        new GalleryFragment()
                .setListener(path -> presenter.updatePortrait(path))
                .show(getChildFragmentManager(), GalleryFragment.class.getName());
    }

    @OnClick(R.id.tv_name)
    public void onNameClick() {
        // The dialog hands back first and last name, which go to the presenter unchanged.
        new NameSettingDialogFragment()
                .setOnSubmitClick((firstName, lastName) -> presenter.updateName(firstName, lastName))
                .show(getChildFragmentManager(), NameSettingDialogFragment.class.getName());
    }

    @OnClick(R.id.lay_profile)
    public void onProfileClick() {
        // Profile and sign-out; MainActivity forwards the result here when the page closes.
        BaseActivity.showForResult(context, AccountFragment.class);
    }

    @OnClick(R.id.lay_voucher)
    public void onVoucherClick() {
        // The other rows open their pages without a result, so returning from them does not reload
        // the account.
        BaseActivity.show(context, VoucherFragment.class);
    }

    @OnClick(R.id.lay_change_password)
    public void onChangePasswordClick() {
        BaseActivity.show(context, ChangePasswordFragment.class);
    }

    @OnClick(R.id.lay_feedback)
    public void onFeedbackClick() {
        BaseActivity.show(context, FeedbackFragment.class);
    }

    @OnClick(R.id.lay_about)
    public void onAboutClick() {
        BaseActivity.show(context, AboutFragment.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the profile page: the account is read again.
        if (requestCode == BaseActivity.REQUEST_CODE && presenter != null) {
            presenter.start();
        }
    }
}
