/*
 * Fetches walk and run records for one device address from the remote band service for a day, week
 * or month, builds each response item into its stored model and dispatches the batch through
 * BandDispatcher. For single days it can then also ask the connected band for detail. Each find
 * method returns the raw response list, or null when the response is null or empty, in which case
 * nothing is dispatched. The save methods go the other way: they turn band entities into push
 * models, upload them asynchronously, and in the response callback re-run the day search for the
 * first entry's date.
 */
package com.melderel.factory_band.data.helper;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.helper.BaseResponse;
import com.melderel.com.factory.data.helper.BluetoothHelper;
import com.melderel.factory_band.data.BandDispatcher;
import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;
import com.melderel.factory_band.model.api.PushW20RunModel;
import com.melderel.factory_band.model.api.PushW20WalkModel;
import com.melderel.factory_band.model.api.W20RunRspModel;
import com.melderel.factory_band.model.api.W20WalkRspModel;
import com.melderel.factory_band.model.db.W20RunInfo;
import com.melderel.factory_band.model.db.W20WalkInfo;
import com.melderel.factory_band.net.Network;
import com.melderel.util.util.CollectionUtils;
import com.melderel.zhifei.entities.RunInfo;
import com.melderel.zhifei.entities.WalkInfo;

import java.util.ArrayList;
import java.util.List;

public class BandW20SportHelper {
    /**
     * Gets the day list through rspDataExecute and builds each item into a W20WalkInfo. The
     * dispatcher receives those items as a typed array, while the caller gets the untouched
     * response models.
     */
    private static List<W20WalkRspModel> findOneDayWalkFromNet(String address, String date) {
        List<W20WalkRspModel> list = BaseResponse.rspDataExecute(Network.remoteBand().getW20WalkDaySport(address, date));
        if (list == null || list.size() == 0) {
            return null;
        }
        List<W20WalkInfo> infoList = new ArrayList<>();
        for (W20WalkRspModel rspModel : list) {
            infoList.add(rspModel.build());
        }
        BandDispatcher.instance().dispatch(CollectionUtils.newArray(infoList, W20WalkInfo.class));
        return list;
    }

    /**
     * Run counterpart of findOneDayWalkFromNet, dispatching W20RunInfo items instead.
     */
    private static List<W20RunRspModel> findOneDayRunFromNet(String address, String date) {
        List<W20RunRspModel> list = BaseResponse.rspDataExecute(Network.remoteBand().getW20RunDaySport(address, date));
        if (list == null || list.size() == 0) {
            return null;
        }
        List<W20RunInfo> infoList = new ArrayList<>();
        for (W20RunRspModel rspModel : list) {
            infoList.add(rspModel.build());
        }
        BandDispatcher.instance().dispatch(CollectionUtils.newArray(infoList, W20RunInfo.class));
        return list;
    }


    /**
     * Same shape as the day lookups but calls the week endpoint. The week and month searches call
     * these only for the dispatch and ignore the returned list.
     */
    private static List<W20WalkRspModel> findOneWeekWalkFromNet(String address, String date) {
        List<W20WalkRspModel> list = BaseResponse.rspDataExecute(Network.remoteBand().getW20WalkWeekSport(address, date));
        if (list == null || list.size() == 0) {
            return null;
        }
        List<W20WalkInfo> infoList = new ArrayList<>();
        for (W20WalkRspModel rspModel : list) {
            infoList.add(rspModel.build());
        }
        BandDispatcher.instance().dispatch(CollectionUtils.newArray(infoList, W20WalkInfo.class));
        return list;
    }

    private static List<W20RunRspModel> findOneWeekRunFromNet(String address, String date) {
        List<W20RunRspModel> list = BaseResponse.rspDataExecute(Network.remoteBand().getW20RunWeekSport(address, date));
        if (list == null || list.size() == 0) {
            return null;
        }
        List<W20RunInfo> infoList = new ArrayList<>();
        for (W20RunRspModel rspModel : list) {
            infoList.add(rspModel.build());
        }
        BandDispatcher.instance().dispatch(CollectionUtils.newArray(infoList, W20RunInfo.class));
        return list;
    }

    private static List<W20WalkRspModel> findOneMonthWalkFromNet(String address, String date) {
        List<W20WalkRspModel> list = BaseResponse.rspDataExecute(Network.remoteBand().getW20WalkMonthSport(address, date));
        if (list == null || list.size() == 0) {
            return null;
        }
        List<W20WalkInfo> infoList = new ArrayList<>();
        for (W20WalkRspModel rspModel : list) {
            infoList.add(rspModel.build());
        }
        BandDispatcher.instance().dispatch(CollectionUtils.newArray(infoList, W20WalkInfo.class));
        return list;
    }

    private static List<W20RunRspModel> findOneMonthRunFromNet(String address, String date) {
        List<W20RunRspModel> list = BaseResponse.rspDataExecute(Network.remoteBand().getW20RunMonthSport(address, date));
        if (list == null || list.size() == 0) {
            return null;
        }
        List<W20RunInfo> infoList = new ArrayList<>();
        for (W20RunRspModel rspModel : list) {
            infoList.add(rspModel.build());
        }
        BandDispatcher.instance().dispatch(CollectionUtils.newArray(infoList, W20RunInfo.class));
        return list;
    }

    /**
     * Always queries the server first, so dispatch happens even with no band connected. Only when
     * a connection exists and the server returned fewer than 24 walk records (none counts as
     * fewer) does it ask the band for that day's detail, passing 1 on this walk path.
     */
    public static void searchWalkForDay(String address, String date) {
        List<W20WalkRspModel> list = findOneDayWalkFromNet(address, date);
        if (BluetoothHelper.getInstance().getCurrentConnect() == null) {
            return;
        }
        if (list == null || list.size() == 0 || list.size() < 24) {
            ZhiFeiHelper.getDataDetailFromBand(date, 1);
        }
    }

    /**
     * Run twin of searchWalkForDay, passing 2 instead of 1 under the same rule: 10 records on a
     * connected band trigger the band request, while 24 or more do not.
     */
    public static void searchRunForDay(String address, String date) {
        List<W20RunRspModel> list = findOneDayRunFromNet(address, date);
        if (BluetoothHelper.getInstance().getCurrentConnect() == null) {
            return;
        }
        if (list == null || list.size() == 0 || list.size() < 24) {
            ZhiFeiHelper.getDataDetailFromBand(date, 2);
        }
    }

    /**
     * Week and month searches only fetch and dispatch; they never fall back to the band.
     */
    public static void searchWalkForWeek(String address, String date) {
        findOneWeekWalkFromNet(address, date);
    }

    public static void searchRunForWeek(String address, String date) {
        findOneWeekRunFromNet(address, date);
    }

    public static void searchWalkForMonth(String address, String date) {
        findOneMonthWalkFromNet(address, date);
    }

    public static void searchRunForMonth(String address, String date) {
        findOneMonthRunFromNet(address, date);
    }

    /**
     * A null or empty list returns before any network call, and every push model is tagged with
     * the current app address.
     */
    public static void saveWalkToNet(List<WalkInfo> infoList) {
        if (infoList == null || infoList.size() == 0) {
            return;
        }
        List<PushW20WalkModel> list = new ArrayList<>();
        for (WalkInfo walkInfo : infoList) {
            list.add(new PushW20WalkModel(Factory.app().getAddress(), walkInfo));
        }
        // The early return guarantees at least one entry, so list.get(0) has an element. Only that
        // first entry's date is searched again, so entries from other days are not re-fetched
        // here.
        Network.remoteBand().pushW20Walk(list).enqueue(new BaseResponse.RspCallback<>(v -> searchWalkForDay(Factory.app().getAddress(), list.get(0).getDate())));
    }

    public static void saveRunToNet(List<RunInfo> infoList) {
        if (infoList == null || infoList.size() == 0) {
            return;
        }
        List<PushW20RunModel> list = new ArrayList<>();
        for (RunInfo runInfo : infoList) {
            list.add(new PushW20RunModel(Factory.app().getAddress(), runInfo));
        }
        // Same follow-up as the walk upload, re-running the run day search for the first pushed
        // date.
        Network.remoteBand().pushW20Run(list).enqueue(new BaseResponse.RspCallback<>(v -> searchRunForDay(Factory.app().getAddress(), list.get(0).getDate())));
    }
}
