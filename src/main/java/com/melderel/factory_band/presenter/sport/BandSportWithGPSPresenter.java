package com.melderel.factory_band.presenter.sport;

import androidx.recyclerview.widget.DiffUtil;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.presenter.BaseSourcePresenter;
import com.melderel.com.factory.utils.DiffUiDataCallback;
import com.melderel.factory_band.data.BandDispatcher;
import com.melderel.factory_band.data.helper.BandHelper;
import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;
import com.melderel.factory_band.data.sport.gps.BandSportWithGPSDataSource;
import com.melderel.factory_band.data.sport.gps.BandSportWithGPSRepository;
import com.melderel.factory_band.model.card.SportWithGPSCard;
import com.melderel.factory_band.model.db.CurrentInfo;
import com.melderel.factory_band.model.db.SportWithGPSInfo;
import com.melderel.util.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists GPS training records of one type and dispatches a summary of them as a CurrentInfo of type
 * type + 6 (9 for the W10's, type 1).
 */
public class BandSportWithGPSPresenter extends BaseSourcePresenter<SportWithGPSInfo, SportWithGPSCard,
        BandSportWithGPSDataSource, BandSportWithGPSContract.View> implements BandSportWithGPSContract.Presenter {
  private int type;

  public BandSportWithGPSPresenter(BandSportWithGPSContract.View stepContractView, int type) {
    super(new BandSportWithGPSRepository(type), stepContractView);
    this.type = type;
  }

  @Override
  protected void requestData() {
    // Both helpers are asked on every request, and update() repeats the same pair.
    BandHelper.getW20Training(Factory.app().getAddress(), type, 1, 500);

    ZhiFeiHelper.getTraining();
  }

  @Override
  public void onDataLoaded(List<SportWithGPSInfo> sportInfos) {
    super.onDataLoaded(sportInfos);
    BandSportWithGPSContract.View view = getView();
    if (view == null) return;
    List<SportWithGPSCard> cards = new ArrayList<>();

    // There is no empty check here. With no records, a CurrentInfo with zero values and no device
    // or user is still dispatched.
    for (SportWithGPSInfo value : sportInfos) cards.add(value.build());
    // The adapter's items are read before refreshData replaces them, since the diff needs the old
    // list.
    List<SportWithGPSCard> oldDatas = view.getRecyclerAdapter().getItems();
    // 直接进行Diff数据的对比
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUiDataCallback<>(oldDatas, cards));

    refreshData(diffResult, cards);

    CurrentInfo currentInfo = new CurrentInfo();
    // The W10's runs (type 1) fill the run row (9); 7 is the sleep summary.
    currentInfo.setType(type == 1 ? 9 : type + 6);
    currentInfo.setValue1(cards.size());
    double distance = 0;
    int durSum = 0;

    for (SportWithGPSCard card : cards) {
      // Metres are summed first and truncated once. For example, 1500 and 1500 add up to 3.
      distance += card.getTotalDis();
      durSum += (card.getEndTime() - card.getStartTime()) / 1000L;
      // The last card's MAC and user id are the ones kept.
      currentInfo.setDeviceMac(card.getDeviceMac());
      currentInfo.setUserId(card.getUserId());
    }
    // Type 4 reports hours and remaining minutes; other types report distance and total minutes
    currentInfo.setValue2(type == 4 ? durSum / 60 / 60 : (int) (distance / 1000));
    // For example, 5400 s in total gives 1 h and 30 min for type 4, and 90 min for other types.
    currentInfo.setValue3(type == 4 ? durSum / 60 % 60 : durSum / 60);
    // The create date is the dispatch time, not any card's time.
    currentInfo.setCreateDate(TimeUtils.getNowMills());
    BandDispatcher.instance().dispatch(currentInfo);
  }

  @Override
  public void update() {
    requestData();
  }
}
