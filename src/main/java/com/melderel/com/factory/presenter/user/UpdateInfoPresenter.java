/*
 * Edits the user's account profile and shows the stored account record as a card. Every update
 * method builds an UpdateUserInfoModel that holds only the fields it changes and hands it to
 * UserHelper.updateAccount. A portrait is uploaded first, off the main thread, and only its URL is
 * sent. requestData starts the account fetch, and stored records come back through onDataLoaded,
 * which shows the first one.
 */
package com.melderel.com.factory.presenter.user;

import android.text.TextUtils;

import com.melderel.com.common.Common;
import com.melderel.com.factory.Factory;
import com.melderel.com.factory.R;
import com.melderel.com.factory.data.app.user.AccountDataSource;
import com.melderel.com.factory.data.app.user.AccountRepository;
import com.melderel.com.factory.data.helper.UserHelper;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.model.api.account.UpdateUserInfoModel;
import com.melderel.com.factory.model.card.UserCard;
import com.melderel.com.factory.model.db.AccountInfo;
import com.melderel.com.factory.net.UploadHelper;
import com.melderel.com.factory.presenter.BaseViewSourcePresenter;
import com.melderel.util.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

import org.greenrobot.eventbus.EventBus;

public class UpdateInfoPresenter
        extends BaseViewSourcePresenter<AccountInfo, AccountDataSource,UpdateInfoContract.View>
        implements UpdateInfoContract.Presenter {
    public UpdateInfoPresenter(UpdateInfoContract.View view) {
        super(new AccountRepository(), view);
    }

    @Override
    protected void requestData() {
        UserHelper.getAccountInfo();
        // The band user info request is posted only when the app holds an address, and that
        // address is the event payload. An empty or null address skips it.
        if (!TextUtils.isEmpty(Factory.app().getAddress())){
            EventBus.getDefault().post(new MessageEvent(Common.MessageID.GET_BAND_USER_INFO, Factory.app().getAddress()));
        }
    }

    @Override
    public void updatePortrait(String path) {
        // The view is captured before the background task, so an upload error goes to the view
        // that was attached when the call was made.
        UpdateInfoContract.View view = getView();
        if (!TextUtils.isEmpty(path)) {
            // uploadPortrait returns the URL directly, so it runs as a background task rather than
            // on the calling thread.
            Factory.runOnAsync(()->{
                String url = UploadHelper.uploadPortrait(path);
                // An empty URL means the upload failed. The error is shown on the UI thread, and no
                // account update is sent.
                if (TextUtils.isEmpty(url)) {
                    if (view != null) {
                        Run.onUiAsync(() -> view.showError(R.string.error_upload));
                    }
                } else {
                    // This model carries only the portrait URL.
                    UpdateUserInfoModel model = new UpdateUserInfoModel(url);
                    UserHelper.updateAccount(model);
                }
            });

        }
    }

    @Override
    public void updateAccountInfo(Integer sex, Double height, Double weight, String birthday) {
        // The birthday is parsed with the "yyyy-MM-dd" pattern into milliseconds, so "1990-05-01"
        // becomes a millisecond timestamp. A null birthday stays null, and the other arguments are
        // passed through as given.
        UpdateUserInfoModel infoModel = new UpdateUserInfoModel(sex,height,weight,birthday == null ? null : TimeUtils.string2Millis(birthday,"yyyy-MM-dd"));
        UserHelper.updateAccount(infoModel);
    }

    @Override
    public void updateName(String firstName, String lastName) {
        // Only first and last name are set on an otherwise empty model.
        UpdateUserInfoModel updateUserInfoModel = new UpdateUserInfoModel();
        updateUserInfoModel.setFirstName(firstName);
        updateUserInfoModel.setLastName(lastName);
        UserHelper.updateAccount(updateUserInfoModel);
    }

    @Override
    public void updatePostCode(String postCode) {
        UpdateUserInfoModel updateUserInfoModel = new UpdateUserInfoModel();
        updateUserInfoModel.setPostCode(postCode);
        UserHelper.updateAccount(updateUserInfoModel);
    }

    @Override
    public void updateStreetAddress(String streetAddress) {
        UpdateUserInfoModel updateUserInfoModel = new UpdateUserInfoModel();
        updateUserInfoModel.setStreetAddress(streetAddress);
        UserHelper.updateAccount(updateUserInfoModel);
    }

    @Override
    public void updateCity(String city) {
        UpdateUserInfoModel updateUserInfoModel = new UpdateUserInfoModel();
        updateUserInfoModel.setUserCity(city);
        UserHelper.updateAccount(updateUserInfoModel);
    }

    @Override
    public void updateCounty(String country) {
        UpdateUserInfoModel updateUserInfoModel = new UpdateUserInfoModel();
        // The argument is stored with setCountry.
        updateUserInfoModel.setCountry(country);
        UserHelper.updateAccount(updateUserInfoModel);
    }

    @Override
    public void onDataLoaded(List<AccountInfo> infoList) {
        // The base behaviour runs before the view check.
        super.onDataLoaded(infoList);
        final UpdateInfoContract.View view = getView();
        if (view == null){
            return;
        }
        final List<UserCard> userCards = new ArrayList<>();
        // Each record becomes one card, in the order the list gives.
        for (AccountInfo info:infoList){
            UserCard card = info.build();
            userCards.add(card);
        }
        // No record yet (the account is still being fetched): the next load shows it.
        if (userCards.isEmpty()) {
            return;
        }
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                // Only the first card is shown. The list is final because the UI-thread action
                // reads it later.
                view.notifyAccountInfoChange(userCards.get(0));
            }
        });
    }
}
