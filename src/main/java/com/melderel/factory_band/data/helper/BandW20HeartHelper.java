/*
 * Moves W20 heart data between the band, the server and BandDispatcher. Band readings are pushed
 * with saveHeartToNet or saveHeartHistoryToNet, and a successful push triggers a reload: a day
 * search in the first case, a history-get event in the second. The day, week and month reads use
 * BaseResponse.rspDataExecute, which returns data directly rather than through a callback, so
 * search and its week and month variants wait on the request in the caller's thread. search also
 * decides from the server's day count whether to ask the connected band for more data.
 */
package com.melderel.factory_band.data.helper;

import com.melderel.com.common.Common;
import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.BaseResponse;
import com.melderel.com.factory.data.helper.BluetoothHelper;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.model.api.PageRspModel;
import com.melderel.factory_band.data.BandDispatcher;
import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;
import com.melderel.factory_band.model.api.BandMonthOrWeekHeardRspModel;
import com.melderel.factory_band.model.api.PushW20HeartModel;
import com.melderel.factory_band.model.api.W20HeartHistoryModel;
import com.melderel.factory_band.model.api.W20HeartHistoryRspModel;
import com.melderel.factory_band.model.db.HeartInfo;
import com.melderel.factory_band.model.db.HeartMonthOrWeekInfo;
import com.melderel.factory_band.net.Network;
import com.melderel.util.util.CollectionUtils;
import com.melderel.zhifei.entities.HRInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BandW20HeartHelper {

	private static List<HeartInfo> findOneDayHeartFromNet(String deviceMac, String date) {
		// Day rows are dispatched only when the server returns some. Null signals none, which lets
		// search decide to read from the band.
		List<HeartInfo> models = BaseResponse.rspDataExecute(Network.remoteBand().getDayHeart(deviceMac, date));
		if (models != null && models.size() != 0) {
			BandDispatcher.instance().dispatch(CollectionUtils.newArray(models, HeartInfo.class));
			return models;
		}
		return null;
	}

	private static void findOneWeekHeartFromNet(String deviceMac, String date) {
		// Week and month reads both return date-keyed maps, which buildHeartMonthOrWeekInfos
		// flattens into rows.
		buildHeartMonthOrWeekInfos(BaseResponse.rspDataExecute(Network.remoteBand().getWeekHeart(deviceMac, date)));
	}

	private static void findOneMonthHeartFromNet(String deviceMac, String date) {
		buildHeartMonthOrWeekInfos(BaseResponse.rspDataExecute(Network.remoteBand().getMonthHeart(deviceMac, date)));
	}

	/**
	 * Keys are date strings: characters 0-1 give the year, 2-3 the month, 4-5 the day. For
	 * example, "210507" gives year 21, month 5, day 7. Every model under a key becomes one row
	 * with that date. A null map dispatches nothing.
	 */
	private static void buildHeartMonthOrWeekInfos(Map<String, List<BandMonthOrWeekHeardRspModel>> data) {
		if (data == null) {
			return;
		}
		List<HeartMonthOrWeekInfo> infos = new ArrayList<>();
		for (String key : data.keySet()) {
			int year = Integer.parseInt(key.substring(0, 2));
			int month = Integer.parseInt(key.substring(2, 4));
			int day = Integer.parseInt(key.substring(4, 6));
			List<BandMonthOrWeekHeardRspModel> models = data.get(key);
			for (BandMonthOrWeekHeardRspModel model : models) {
				HeartMonthOrWeekInfo info = new HeartMonthOrWeekInfo();
				info.setUserId(model.getUserId());
				info.setDeviceMac(model.getDeviceMac());
				info.setHrYear(year);
				info.setHrMonth(month);
				info.setHrDay(day);
				info.setHrStart(model.getHrStart());
				info.setHrEnd(model.getHrEnd());
				info.setHrTime(model.getHrTime());
				infos.add(info);
			}
		}
		BandDispatcher.instance().dispatch(CollectionUtils.newArray(infos, HeartMonthOrWeekInfo.class));
	}

	/**
	 * Being synchronized on the class, concurrent calls build and enqueue their batches one at a
	 * time; the response callbacks still run independently.
	 */
	public static synchronized void saveHeartToNet(List<HRInfo> data) {
		if (data == null || data.size() == 0) {
			return;
		}
		List<PushW20HeartModel> models = new ArrayList<>();
		for (HRInfo datum : data) {
			// Each reading is tagged with the app's current device address, not a MAC passed in by
			// the caller.
			models.add(new PushW20HeartModel(Factory.app().getAddress(), datum));
		}
		// On success, search runs again for the date of the first model, which reloads that day
		// and may ask the band for more.
		Network.remoteBand().pushHeart(models)
				.enqueue(new BaseResponse.RspCallback<>(model -> BandW20HeartHelper.search(Factory.app().getAddress(), models.get(0).getDate())));
	}

	public static void search(String deviceMac, String date) {
		List<HeartInfo> heartInfos = findOneDayHeartFromNet(deviceMac, date);
		if (BluetoothHelper.getInstance().isConnected(deviceMac)) {
			// A full day at one reading per minute is 24 * 60 = 1440 rows. With fewer, or with
			// none, the day counts as incomplete, and a connected band is asked for that day's
			// details with code 4.
			if (heartInfos == null || heartInfos.size() == 0 || heartInfos.size() < 24 * 60) {
				ZhiFeiHelper.getDataDetailFromBand(date, 4);
			}
		}
	}

	/**
	 * Only the server is queried for weeks; the band is never asked.
	 */
	public static void searchFromWeek(String deviceMac, String date) {
		findOneWeekHeartFromNet(deviceMac, date);
	}

	public static void searchFromMonth(String deviceMac, String date) {
		findOneMonthHeartFromNet(deviceMac, date);
	}

	/**
	 * Each band record carries up to three timestamp and value slots, and every slot with a
	 * non-zero timestamp becomes one history model.
	 */
	public static void saveHeartHistoryToNet(String deviceMac, List<com.melderel.zhifei.entities.HeartInfo> models) {
		List<W20HeartHistoryModel> data = new ArrayList<>();
		for (com.melderel.zhifei.entities.HeartInfo model : models) {
			// A zero timestamp marks an empty slot, so it is skipped.
			if (model.getTimeTemp1() != 0) {
				W20HeartHistoryModel model1 = new W20HeartHistoryModel();
				model1.setDeviceMac(deviceMac);
				// Multiplying by 1000L keeps the arithmetic in long, so for example 1600 becomes
				// 1600000 with no int overflow on large timestamps.
				model1.setTimeIndex(model.getTimeTemp1() * 1000L);
				model1.setHrValue(model.getHr1());
				data.add(model1);
			}
			if (model.getTimeTemp2() != 0) {
				W20HeartHistoryModel model1 = new W20HeartHistoryModel();
				model1.setDeviceMac(deviceMac);
				model1.setTimeIndex(model.getTimeTemp2() * 1000L);
				model1.setHrValue(model.getHr2());
				data.add(model1);
			}
			if (model.getTimeTemp3() != 0) {
				W20HeartHistoryModel model1 = new W20HeartHistoryModel();
				model1.setDeviceMac(deviceMac);
				model1.setTimeIndex(model.getTimeTemp3() * 1000L);
				model1.setHrValue(model.getHr3());
				data.add(model1);
			}
		}
		// Nothing new from the band ends the round: the reload that a push triggers asks it again.
		if (data.isEmpty())
			return;
		// A successful push posts W20_HEART_HISTORY_GET with a null payload on the default
		// EventBus for subscribers to that id.
		Network.remoteBand().pushW20HeartHistory(data).enqueue(new BaseResponse.RspCallback<>((n) -> EventBus.getDefault().post(new MessageEvent(Common.MessageID.W20_HEART_HISTORY_GET, null))));
	}

	/**
	 * Fetches one page of heart history and passes it straight to callback.
	 */
	public static void getHeartHistory(String deviceMac, int pageIndex, int pageSize, DataSource.Callback<PageRspModel<W20HeartHistoryRspModel>> callback) {
		Network.remoteBand().getW20HeartHistory(deviceMac, pageIndex, pageSize).enqueue(new BaseResponse.RspCallback<>(callback));
	}
}
