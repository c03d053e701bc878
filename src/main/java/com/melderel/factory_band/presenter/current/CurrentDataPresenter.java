/*
 * Feeds the current-data screen from a CurrentRepository: each list the repository loads is turned
 * item by item into cards and handed to the view on the UI thread. start also asks for fresh
 * account info, while requestData does nothing, so the view's data comes through the repository
 * callbacks.
 */
package com.melderel.factory_band.presenter.current;

import com.melderel.com.factory.data.helper.UserHelper;
import com.melderel.com.factory.presenter.BaseViewSourcePresenter;
import com.melderel.factory_band.data.current.CurrentDataSource;
import com.melderel.factory_band.data.current.CurrentRepository;
import com.melderel.factory_band.model.card.CurrentCard;
import com.melderel.factory_band.model.db.CurrentInfo;

import java.util.ArrayList;
import java.util.List;

import net.qiujuer.genius.kit.handler.Run;

public class CurrentDataPresenter extends BaseViewSourcePresenter<CurrentInfo,CurrentDataSource,CurrentDataContract.View> implements CurrentDataContract.Presenter {

    public CurrentDataPresenter(CurrentDataContract.View mView) {
        super(new CurrentRepository(), mView);
    }

    @Override
    public void start() {
        super.start();
        //更新账号信息
        UserHelper.getAccountInfo();
    }

    @Override
    protected void requestData() {
        //不执行网络请求
    }

    @Override
    public void onDataLoaded(List<CurrentInfo> currentInfoList) {
        super.onDataLoaded(currentInfoList);
        // A null list sends nothing to the view, while an empty list sends an empty card list.
        if(currentInfoList == null){
            return;
        }
        List<CurrentCard> currentCardList = new ArrayList<>();
        for (CurrentInfo currentInfo : currentInfoList) {
            currentCardList.add(currentInfo.build());
        }
        final CurrentDataContract.View view = getView();
        if (view == null) {
            return;
        }
        Run.onUiAsync(()->view.notifyUpdate(currentCardList));
    }
}
