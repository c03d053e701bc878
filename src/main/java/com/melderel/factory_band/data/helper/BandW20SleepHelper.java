/*
 * Mirrors the heart helper for W20 sleep. Server day, week and month reads are passed through
 * ZhiFeiHelper.filterSleepData, dispatched as W20SleepInfo and returned directly, so callers wait
 * on the request. saveSleepToNet pushes band records and then searches their day again, which can
 * read from the band once more.
 */
package com.melderel.factory_band.data.helper;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.helper.BaseResponse;
import com.melderel.com.factory.data.helper.BluetoothHelper;
import com.melderel.factory_band.data.BandDispatcher;
import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;
import com.melderel.factory_band.model.api.PushW20SleepModel;
import com.melderel.factory_band.model.db.W20SleepInfo;
import com.melderel.factory_band.net.Network;
import com.melderel.util.util.CollectionUtils;
import com.melderel.zhifei.entities.SleepInfo;

import java.util.ArrayList;
import java.util.List;

public class BandW20SleepHelper {

	private static List<W20SleepInfo> findOneDaySleepFromNet(String deviceMac, String date) {
		List<SleepInfo> sleepInfos = BaseResponse.rspDataExecute(Network.remoteBand().getW20DaySleep(deviceMac, date));
		if (sleepInfos != null && sleepInfos.size() != 0) {
			// Only the filtered rows are dispatched and returned. A null or empty server result
			// returns null with no dispatch.
			List<W20SleepInfo> infos = ZhiFeiHelper.filterSleepData(sleepInfos);
			BandDispatcher.instance().dispatch(CollectionUtils.newArray(infos, W20SleepInfo.class));
			return infos;
		}
		return null;
	}

	/**
	 * Same as the day read, but over the server's week range; the return value is not used by
	 * searchFromWeek.
	 */
	private static List<W20SleepInfo> findOneWeekSleepFromNet(String deviceMac, String date) {
		List<SleepInfo> sleepInfos = BaseResponse.rspDataExecute(Network.remoteBand().getW20WeekSleep(deviceMac, date));
		if (sleepInfos != null && sleepInfos.size() != 0) {
			List<W20SleepInfo> infos = ZhiFeiHelper.filterSleepData(sleepInfos);
			BandDispatcher.instance().dispatch(CollectionUtils.newArray(infos, W20SleepInfo.class));
			return infos;
		}
		return null;
	}

	/**
	 * Same as the day read, but over the server's month range; the return value is not used by
	 * searchFromMonth.
	 */
	private static List<W20SleepInfo> findOneMonthSleepFromNet(String deviceMac, String date) {
		List<SleepInfo> sleepInfos = BaseResponse.rspDataExecute(Network.remoteBand().getW20MonthSleep(deviceMac, date));
		if (sleepInfos != null && sleepInfos.size() != 0) {
			List<W20SleepInfo> infos = ZhiFeiHelper.filterSleepData(sleepInfos);
			BandDispatcher.instance().dispatch(CollectionUtils.newArray(infos, W20SleepInfo.class));
			return infos;
		}
		return null;
	}

	public static void search(String deviceMac, String date) {
		List<W20SleepInfo> infos = findOneDaySleepFromNet(deviceMac, date);
		if (BluetoothHelper.getInstance().isConnected(deviceMac)) {
			// Fewer than 24 filtered rows, or none, counts the day as incomplete, and a connected
			// band is asked for its details with code 3.
			if (infos == null || infos.size() == 0 || infos.size() < 24) {
				ZhiFeiHelper.getDataDetailFromBand(date, 3);
			}
		}
	}

	public static void searchFromWeek(String deviceMac, String date) {
		findOneWeekSleepFromNet(deviceMac, date);
	}

	public static void searchFromMonth(String deviceMac, String date) {
		findOneMonthSleepFromNet(deviceMac, date);
	}

	/**
	 * A null or empty list returns before any request, so models.get(0) in the callback always has
	 * an element.
	 */
	public static void saveSleepToNet(List<SleepInfo> data) {
		if (data == null || data.size() == 0)
			return;
		List<PushW20SleepModel> models = new ArrayList<>();
		for (SleepInfo datum : data) {
			models.add(new PushW20SleepModel(Factory.app().getAddress(), datum));
		}
		// Each record is tagged with the app's current address. On success, the first model's day
		// is searched again.
		Network.remoteBand().pushW20Sleep(models)
				.enqueue(new BaseResponse.RspCallback<>(model -> BandW20SleepHelper.search(Factory.app().getAddress(), models.get(0).getDate())));
	}
}
