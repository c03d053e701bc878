/*
 * Wraps the band's remote API calls, and several of them chain a follow-up step. After a write,
 * the helper re-reads the server state, writes results to the band over Bluetooth through
 * ZhiFeiHelper, or dispatches models through BandDispatcher. Requests are enqueued asynchronously
 * with BaseResponse.RspCallback, which hands the response data to the given lambda or
 * DataSource.Callback. getRecordIndex is the one method that queries the local database, and it
 * does so synchronously on the calling thread.
 */
package com.melderel.factory_band.data.helper;

import android.text.TextUtils;

import com.melderel.com.common.Common;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.helper.BaseResponse;
import com.melderel.com.factory.data.helper.BluetoothHelper;
import com.melderel.com.factory.model.api.PageRspModel;
import com.melderel.com.factory.persistence.Setting;
import com.melderel.factory_band.data.BandDispatcher;
import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;
import com.melderel.factory_band.model.api.AlarmModel;
import com.melderel.factory_band.model.api.BandClockDialRspModel;
import com.melderel.factory_band.model.api.BandNewFlashRspModel;
import com.melderel.factory_band.model.api.BandUserInfoModel;
import com.melderel.factory_band.model.api.HeartSettingModel;
import com.melderel.factory_band.model.api.HeartSettingRspModel;
import com.melderel.factory_band.model.api.SedentaryModel;
import com.melderel.factory_band.model.api.SedentaryRspModel;
import com.melderel.factory_band.model.api.SportLastSimpleRspModel;
import com.melderel.factory_band.model.api.W20TrainingListRspModel;
import com.melderel.factory_band.model.api.W20TrainingModel;
import com.melderel.factory_band.model.db.AlarmInfo;
import com.melderel.factory_band.model.db.RecordIndex;
import com.melderel.factory_band.model.db.RecordIndex_Table;
import com.melderel.factory_band.model.db.SportWithGPSInfo;
import com.melderel.factory_band.net.Network;
import com.melderel.util.util.CollectionUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

/**
 * 手表模块网络请求处理类
 */

public class BandHelper {

	/**
	 * Returns the single RecordIndex row matching user, device address and date; DBFlow's
	 * querySingle yields null when no row matches.
	 */
	public static RecordIndex getRecordIndex(String userID, String deviceMac, String date) {
		return SQLite.select()
				.from(RecordIndex.class)
				.where(RecordIndex_Table.userId.eq(userID))
				.and(RecordIndex_Table.deviceMac.eq(deviceMac))
				.and(RecordIndex_Table.date.eq(date))
				.querySingle();
	}

	public static void addBandAlarm(List<AlarmModel> models) {
		// After a successful add, alarms are re-read only for the first model's device and alarm
		// type. The reload covers the whole batch only when every model shares that device and
		// type.
		Network.remoteBand().addAlarm(models)
				.enqueue(new BaseResponse.RspCallback<>(model -> BandHelper.getBandAlarm(models.get(0).getDeviceMac(), models.get(0).getAlarmType())));
	}

	public static void updateBandAlarm(AlarmModel model, DataSource.Callback callback) {
		Network.remoteBand().updateAlarm(model).enqueue(new BaseResponse.RspCallback<>(callback));
	}

	/**
	 * Reads the server's alarms of one type and reconciles the band with them, then dispatches the
	 * list.
	 */
	public static void getBandAlarm(String deviceMac, int alarmType) {
		Network.remoteBand().getBandAlarm(deviceMac, alarmType).enqueue(new BaseResponse.RspCallback<>(data -> {
			// ALARM_CLOCK results are written to the band as alarm clocks, and every other type is
			// handled as drink reminders. When the server list is empty, the band's own alarms are
			// read instead of written.
			if (alarmType == Common.Constance.ALARM_CLOCK) {
				if (data == null || data.size() == 0) {
					ZhiFeiHelper.getAlarm();
				} else {
					ZhiFeiHelper.setAlarmClock(data);
				}
			} else {
				if (data == null || data.size() == 0) {
					ZhiFeiHelper.getDrinkAlarm();
				} else {
					ZhiFeiHelper.setDrinkClock(data);
				}
			}
			// Dispatch happens in every branch, so an empty server list is dispatched as well.
			BandDispatcher.instance().dispatch(CollectionUtils.newArray(data, AlarmInfo.class));
		}));
	}

	public static void updateHeartSetting(HeartSettingModel model, DataSource.Callback<HeartSettingRspModel> callback) {
		// After the update, the setting is re-read for the device named in the response. That
		// fresh result, not the update response, is what reaches callback.
		Network.remoteBand().updateHeartSetting(model).enqueue(new BaseResponse.RspCallback<>(rspModel -> BandHelper.getHeartSetting(rspModel.getDeviceMac(), callback)));
	}

	public static void getHeartSetting(String deviceMac, DataSource.Callback<HeartSettingRspModel> callback) {
		Network.remoteBand().getHeartSetting(deviceMac).enqueue(new BaseResponse.RspCallback<>(callback));
	}

	public static void updateSedentary(SedentaryModel model, DataSource.Callback<SedentaryRspModel> callback) {
		// As with heart settings, callback receives the re-read sedentary setting for the
		// response's device rather than the update response.
		Network.remoteBand().updateSedentary(model).enqueue(new BaseResponse.RspCallback<>(rspModel -> BandHelper.getSedentary(rspModel.getDeviceMac(), callback)));
	}

	public static void getSedentary(String deviceMac, DataSource.Callback<SedentaryRspModel> callback) {
		Network.remoteBand().getSedentary(deviceMac).enqueue(new BaseResponse.RspCallback<>(callback));
	}

	/**
	 * Passes the server's latest sport summaries straight to callback, with no dispatch.
	 */
	public static void getSportLastList(String deviceMac, DataSource.Callback<List<SportLastSimpleRspModel>> callback) {
		Network.remoteBand().getSportLastList(deviceMac).enqueue(new BaseResponse.RspCallback<>(callback));
	}

	public static void getDeviceUserInfo(String deviceMac) {
		// A null MAC returns without sending any request.
		if (deviceMac == null)
			return;
		Network.remoteBand().getBandUserInfo(deviceMac).enqueue(new BaseResponse.RspCallback<>(info -> {
			// A missing body or an empty user id means there is no band profile, so nothing is
			// dispatched, stored or written to the band.
			if (info == null || TextUtils.isEmpty(info.getUserId())) {
				return;
			}
			BandDispatcher.instance().dispatch(info);
			// The profile's sport target becomes the locally stored step target even when no band
			// is connected.
			Setting.setStepTarget(info.getSportTarget());
			// Band writes happen only with a live Bluetooth connection, in this order: read the
			// serial number, sync the band's clock, then send the profile.
			if (BluetoothHelper.getInstance().getCurrentConnect() != null) {
				ZhiFeiHelper.getSN();
				ZhiFeiHelper.setSystemTimeToBand();
				ZhiFeiHelper.setBandUserInfo(info);
			}
		}));
	}

	public static void updateDeviceUserInfo(BandUserInfoModel model) {
		// The refresh uses the connected band's MAC rather than the model's, so nothing is
		// reloaded when no band is connected.
		Network.remoteBand().updateBandUserInfo(model).enqueue(new BaseResponse.RspCallback<>(rspModel -> {
			if (BluetoothHelper.getInstance().getCurrentConnect() == null)
				return;
			getDeviceUserInfo(BluetoothHelper.getInstance().getCurrentConnect().getMac());
		}));
	}

	public static void saveW20Training(List<W20TrainingModel> models) {
		// An empty list returns early, which also keeps models.get(0) in the callback from running
		// on an empty list.
		if (models.size() == 0)
			return;
		Network.remoteBand().pushW20Training(models)
				.enqueue(new BaseResponse.RspCallback<>((n) -> {
					// Once the server holds the records, the band's stored training is deleted.
					// Then page 1, with up to 500 records, is reloaded for the first model's
					// device and exercise type.
					ZhiFeiHelper.deleteTraining();
					getW20Training(models.get(0).getDeviceMac(), models.get(0).getExerciseType(), 1, 500);
				}));
	}

	public static void getW20Training(String deviceMac, int exerciseType, int page, int pageSize) {
		Network.remoteBand().getW20Training(deviceMac, exerciseType, page, pageSize)
				.enqueue(new BaseResponse.RspCallback<>((PageRspModel<W20TrainingListRspModel> pageRspModel) -> {
					List<SportWithGPSInfo> infos = new ArrayList<>();
					for (W20TrainingListRspModel model : pageRspModel.getListData()) {
						infos.add(model.build());
					}
					BandDispatcher.instance().dispatch(CollectionUtils.newArray(infos, SportWithGPSInfo.class));
				}));
	}

	/**
	 * Passes the server response straight to callback, with no dispatch.
	 */
	public static void getNewFlash(String deviceMac, DataSource.Callback<BandNewFlashRspModel> callback) {
		Network.remoteBand().getNewFlash(deviceMac).enqueue(new BaseResponse.RspCallback<>(callback));
	}

	/**
	 * Fetches every clock dial, not filtered by device, and passes the list straight to callback.
	 */
	public static void getAllClockDial(DataSource.Callback<List<BandClockDialRspModel>> callback) {
		Network.remoteBand().getAllClockDial().enqueue(new BaseResponse.RspCallback<>(callback));
	}
}
