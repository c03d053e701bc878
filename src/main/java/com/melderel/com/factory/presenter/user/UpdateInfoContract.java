/*
 * Declares the account-editing contract: each presenter call sends one profile field or a group of
 * fields (portrait, body data, name, or address parts), and the view receives the refreshed
 * account card.
 */
package com.melderel.com.factory.presenter.user;

import com.melderel.com.factory.model.card.UserCard;
import com.melderel.com.factory.presenter.BaseContract;

public interface UpdateInfoContract {
    interface Presenter extends BaseContract.Presenter{
        void updatePortrait(String path);
        void updateAccountInfo(Integer sex, Double height, Double weight, String birthday);
        void updateName(String firstName, String lastName);
        void updatePostCode(String postCode);
        void updateStreetAddress(String streetAddress);
        void updateCity(String city);
        void updateCounty(String country);
    }

    interface View extends BaseContract.View<Presenter> {
        void notifyAccountInfoChange(UserCard card);
    }
}
