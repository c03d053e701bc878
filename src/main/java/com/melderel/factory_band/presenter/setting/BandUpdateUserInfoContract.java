/*
 * The view is handed one user-info card; the presenter sends single changes for sport target,
 * sleep window, measurement units and time system to the band.
 */
package com.melderel.factory_band.presenter.setting;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.factory_band.model.card.BandUserInfoCard;

public interface BandUpdateUserInfoContract {
    interface View extends BaseContract.View<Presenter> {
        void notifyUpdate(BandUserInfoCard bandUserInfoCard);
    }

    interface Presenter extends BaseContract.Presenter {
        void updateSportTarget(int target);

        void updateSleepPreference(int startHour, int startMin, int endHour, int endMin);

        void updateUtil(int distance, int weight, int temp);

        void updateTime(int timeSystem);
    }
}
