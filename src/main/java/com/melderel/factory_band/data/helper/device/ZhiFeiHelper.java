/*
 * Relays commands between the app and a connected band over Bluetooth, and turns the band's
 * replies back into app data. Public methods build a command frame with `request` and write it
 * through `BluetoothHelper`. Notified frames come back through the listener installed in the
 * constructor into `bandAtW20`, which routes each one by its first byte. The handlers parse frames
 * with `response` and pass results on as EventBus messages, `Setting` values, `BandHelper` saves
 * or `BandDispatcher` dispatches. Static state links several exchanges: a sync flag lets only one
 * history-detail request be outstanding, training records gather until the announced count is
 * reached, and battery levels are kept per MAC.
 */
package com.melderel.factory_band.data.helper.device;

import com.melderel.com.common.Common;
import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.helper.BluetoothHelper;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.persistence.Account;
import com.melderel.com.factory.persistence.Setting;
import com.melderel.com.factory.utils.SaveLogHelper;
import com.melderel.factory_band.data.BandDispatcher;
import com.melderel.factory_band.data.helper.BandHelper;
import com.melderel.factory_band.data.helper.BandW20HeartHelper;
import com.melderel.factory_band.data.helper.BandW20SleepHelper;
import com.melderel.factory_band.data.helper.BandW20SportHelper;
import com.melderel.factory_band.model.api.AlarmModel;
import com.melderel.factory_band.model.api.SedentaryModel;
import com.melderel.factory_band.model.api.W20TrainingModel;
import com.melderel.factory_band.model.db.AlarmInfo;
import com.melderel.factory_band.model.db.CurrentInfo;
import com.melderel.factory_band.model.db.DeviceUserInfo;
import com.melderel.factory_band.model.db.RecordIndex;
import com.melderel.factory_band.model.db.W20SleepInfo;
import com.melderel.util.util.CollectionUtils;
import com.melderel.util.util.ConvertUtils;
import com.melderel.util.util.LogUtils;
import com.melderel.util.util.TimeUtils;
import com.melderel.zhifei.data.BLEconstant;
import com.melderel.zhifei.data.IRequestJava;
import com.melderel.zhifei.data.IResponseJava;
import com.melderel.zhifei.data.ISleepFilter;
import com.melderel.zhifei.data.RequestImplJava;
import com.melderel.zhifei.data.ResponseImplJava;
import com.melderel.zhifei.data.SleepFilterImpl;
import com.melderel.zhifei.data.UpgradeImageHelper;
import com.melderel.zhifei.entities.AlarmClockInfo;
import com.melderel.zhifei.entities.DeviceInfo;
import com.melderel.zhifei.entities.DrinkClockReminderInfo;
import com.melderel.zhifei.entities.HRInfo;
import com.melderel.zhifei.entities.HRWarningInfo;
import com.melderel.zhifei.entities.RunInfo;
import com.melderel.zhifei.entities.SedentaryReminderInfo;
import com.melderel.zhifei.entities.SleepFilterInfo;
import com.melderel.zhifei.entities.SleepInfo;
import com.melderel.zhifei.entities.TWSStateInfo;
import com.melderel.zhifei.entities.TrainingInfo;
import com.melderel.zhifei.entities.UserInfo;
import com.melderel.zhifei.entities.WalkInfo;
import com.melderel.zhifei.utils.BleUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All data lives in static fields shared by every caller. The `instance` object exists so the
 * constructor can register for EventBus events and install the Bluetooth notify listener.
 */
public class ZhiFeiHelper {
    private static final String TAG = "ZhiFeiHelper";
    /**
     * `response` parses frames coming from the band, and `request` builds the frames sent to it.
     */
    private static final IResponseJava response = ResponseImplJava.getInstance();
    private static final IRequestJava request = RequestImplJava.getInstance();
    /**
     * The sleep filter is obtained with the application context as soon as this class is loaded.
     */
    private static final ISleepFilter sleepFilter = SleepFilterImpl.Companion.getInstance(Factory.app());
    /**
     * Holds the battery level per device MAC. `electricityGet` fills it and
     * `getElectricity(String)` reads it.
     */
    private static Map<String, Integer> electricityMap = new HashMap<>();
    private static Map<String, Integer> steps = new HashMap<>();
    /**
     * Set by `getDataDetailFromBand` before it writes its request. It is cleared by the detail
     * reply callback or by a DISCONNECTED event. While it is true, further detail requests are
     * dropped.
     */
    private static boolean syncNow = false;
    /**
     * Number of training records the band announced in its last count reply. `trainingGet`
     * compares the collected list size against it.
     */
    private static int trainingCount = 0;
    /**
     * Gathers training records between a count reply and the batch save. It is cleared only when a
     * new positive count arrives.
     */
    private static List<TrainingInfo> trainingInfoList = new ArrayList<>();
    /**
     * Created eagerly when the class loads, so the constructor's EventBus registration and
     * listener setup run on first use of the class.
     */
    public static ZhiFeiHelper instance = new ZhiFeiHelper();

    public ZhiFeiHelper() {
        // Registration is what lets `messageNotify` receive DISCONNECTED, W20_RESET and
        // UPDATE_ELECTRICITY events.
        EventBus.getDefault().register(this);
        BluetoothHelper.getInstance().setNotifyByteListener(new BluetoothHelper.OnNotifyByteListener() {
            @Override
            public void onCharacteristicChanged(byte[] data) {
                // The mask compares the unsigned value. The byte 0xAA is -86 as a Java byte, so
                // without `& 0xff` it would never equal 170 and these frames would be dispatched.
                // Frames starting with 0xAA are skipped. The array must hold at least one byte.
                if ((data[0] & 0xff) != 0xAA)
                    bandAtW20(data);
            }

            @Override
            public void onWriteSuccess(byte[] data) {
                // Every written frame is logged in hex and then handed to the upgrade helper's
                // write hook, whether or not it belongs to an upgrade.
                SaveLogHelper.saveLogMessageToFile("发送出："+ConvertUtils.bytes2HexString(data)+"\n");
                UpgradeImageHelper.getInstance().doOnCharacteristicWrite(data);
            }
        });
    }

    /**
     * 按命令字分发手环返回的数据
     */
    public static void bandAtW20(byte[] bytes) {
        // Each received frame is logged before dispatch, including frames whose command byte
        // matches no case and is otherwise ignored.
        SaveLogHelper.saveLogMessageToFile("接收到："+ConvertUtils.bytes2HexString(bytes)+"\n");
        // Routing uses the first byte as the command word, compared as a signed byte against the
        // `BLEconstant` values. Unmatched command bytes fall through with no action.
        switch (bytes[0]) {
            case BLEconstant.BIND_AUTH:
                bindAuthGet(bytes);
                break;
            case BLEconstant.REST_DEVICE_SET:
                // The reply to a reset command ends the connection from the app side.
                BluetoothHelper.getInstance().disconnect();
                break;
            case BLEconstant.GET_DEVICEINFO:
                deviceInfoGet(bytes);
                break;
            // Set and get replies for the heart-rate warning share one parser, so setting a
            // warning also refreshes the stored setting and the posted event.
            case BLEconstant.SET_HR_WARNING:
            case BLEconstant.GET_HR_WARNING:
                hrSettingGet(bytes);
                break;
            // The set reply is not parsed. A fresh get is written instead, and its reply arrives
            // as GET_SEDENTARY_WARN and goes to `sedentarySettingGet`.
            case BLEconstant.SET_SEDENTARY_WARN:
                getSedentarySetting();
                break;
            case BLEconstant.GET_SEDENTARY_WARN:
                sedentarySettingGet(bytes);
                break;
            case BLEconstant.GET_DRINK_CLOCK:
                drinkAlarmInfoGet(bytes);
                break;
            case BLEconstant.GET_CLOCK:
                alarmInfoGet(bytes);
                break;
            case BLEconstant.GET_MESSAGE_WARN:
                messageReminderGet(bytes);
                break;
            case BLEconstant.GET_ELECTRICITY:
                electricityGet(bytes);
                break;
            case BLEconstant.GET_DATA_DETAIL_NEW:
                dataDetailHandler(bytes);
                break;
            //启动运动上传的数据
            case BLEconstant.REAL_TIME_DATA:
                currentDataHandler(bytes);
                break;
            case BLEconstant.SET_TIME:
                // The time reply is only logged, not stored.
                LogUtils.d(TAG, "设置的时间是: " + response.byteToTime(bytes));
                break;
            case BLEconstant.GET_TRAINING_DATA:
                trainingGet(bytes);
                break;
            case BLEconstant.GET_TRAINING_COUNT:
                trainingCountGet(bytes);
                break;
            case BLEconstant.GET_HR_HISTORY:
                dataHeartHistoryHandler(bytes);
                break;
            case BLEconstant.GET_SN:
                snGet(bytes);
                break;
            case BLEconstant.SET_CLOCK_DIAL:
            // Set and get replies for the clock dial are both posted as W20_CLOCK_DIAL_GET.
            case BLEconstant.GET_CLOCK_DIAL:
                clockDialGet(bytes);
                break;
            case BLEconstant.IMAGE_UPDATE:
                updateImage(bytes);
                break;
            case BLEconstant.POST_TRAINING_DATA:
                currentTrainingData(bytes);
                break;
        }
    }

    /**
     * 心律历史数据的处理
     */
    private static void dataHeartHistoryHandler(byte[] bytes) {
        // The parser delivers the history list through a callback. It is saved under the MAC
        // connected at callback time and is dropped if nothing is connected then.
        response.byteToHeartHistory(bytes, tws -> {
            if (BluetoothHelper.getInstance().getCurrentConnect() != null) {
                BandW20HeartHelper.saveHeartHistoryToNet(BluetoothHelper.getInstance().getCurrentConnect().getMac(), tws);
            }
        });
    }

    public static void getHeartHistory() {
        // The reply arrives as GET_HR_HISTORY and is handled by `dataHeartHistoryHandler`.
        BluetoothHelper.getInstance().write(request.getHeartHistory());
    }

    /**
     * bind confirm
     */
    private static void bindAuthGet(byte[] bytes) {
        int resultId = response.byteToAuthId(bytes);
        LogUtils.e("resultId = " + resultId);
        // An id of 0 makes the app disconnect and post 0. An id equal to the logged-in account id
        // posts 1, and any other id posts 2. All three outcomes use W20_AUTH.
        if (resultId == 0) {
            BluetoothHelper.getInstance().disconnect();
            EventBus.getDefault().post(new MessageEvent(Common.MessageID.W20_AUTH, 0));
        } else if (resultId == Account.getId()) {
            EventBus.getDefault().post(new MessageEvent(Common.MessageID.W20_AUTH, 1));
        } else {
            EventBus.getDefault().post(new MessageEvent(Common.MessageID.W20_AUTH, 2));
        }
    }

    public static void bindAuth(int id) {
        // Sends the given id. The band answers with BIND_AUTH, which `bindAuthGet` compares
        // against the account id.
        BluetoothHelper.getInstance().write(request.bingAuth(id));
    }

    /**
     * get device info
     */
    public static void getDeviceInfo() {
        BluetoothHelper.getInstance().write(request.getDeviceInfo());
    }

    private static void deviceInfoGet(byte[] bytes) {
        DeviceInfo deviceInfo = response.byteToDeviceInfo(bytes);
        // The parsed device info goes straight to subscribers and is not stored here.
        EventBus.getDefault().post(new MessageEvent(Common.MessageID.W20_DEVICE_INFO_GET, deviceInfo));
    }

    /**
     * 获取历史数据的详情
     * DATA_STEP(0x01),DATA_RUN(0x02),DATA_SLEEP(0x03),DATA_HEART(0x04),DATA_TWS(0x05);
     */
    public static void getDataDetailFromBand(String date, int type) {
        // Drops the call while an earlier detail request is still unanswered. The flag stays set
        // until the reply callback runs or a DISCONNECTED event arrives.
        if (isSyncNow())
            return;
        if (BluetoothHelper.getInstance().getCurrentConnect() == null)
            return;
        // The flag is set before the write, so a call arriving before the reply returns at the
        // check above.
        setSyncNow(true);
        // The stored index for this user, MAC and date tells how far an earlier sync got.
        RecordIndex recordIndex = BandHelper.getRecordIndex(Account.getUserId(),
                BluetoothHelper.getInstance().getCurrentConnect().getMac(), date);
        // With no stored index, or a type outside 1–5, the request starts from index 0.
        int currentIndex = 0;
        if (recordIndex == null) {
            BluetoothHelper.getInstance().write(request.getDataDetail(date, currentIndex, type));
        } else {
            // The type picks the stored field to resume after. For example, a stored walk index of
            // 7 with type 1 requests from index 8, while a null field keeps 0.
            switch (type) {
                case 1:
                    if (recordIndex.getWalk() != null)
                        currentIndex = recordIndex.getWalk() + 1;
                    break;
                case 2:
                    if (recordIndex.getRun() != null)
                        currentIndex = recordIndex.getRun() + 1;
                    break;
                case 3:
                    if (recordIndex.getSleep() != null)
                        currentIndex = recordIndex.getSleep() + 1;
                    break;
                case 4:
                    if (recordIndex.getHeart() != null)
                        currentIndex = recordIndex.getHeart() + 1;
                    break;
                case 5:
                    if (recordIndex.getTws() != null)
                        currentIndex = recordIndex.getTws() + 1;
                    break;
            }
            BluetoothHelper.getInstance().write(request.getDataDetail(date, currentIndex, type));
        }
    }

    /**
     * 设置心律预警
     */
    public static void setHeartWarn(boolean warn, int value) {
        // The band answers with SET_HR_WARNING, and `hrSettingGet` parses that reply and stores
        // the value in `Setting`.
        BluetoothHelper.getInstance().write(request.setHrWarning(warn, value));
    }

    /**
     * 获取预警超限值
     */
    public static void getHeartWarn() {
        BluetoothHelper.getInstance().write(request.getHrWarning());
    }

    /**
     * 设置久坐
     */
    public static void setSedentarySetting(SedentaryModel model) {
        SedentaryReminderInfo sedentaryReminderInfo = new SedentaryReminderInfo();
        sedentaryReminderInfo.setSportValue(model.getSportsThreshold());
        sedentaryReminderInfo.setStartTimeHour(model.getStartTimeHour());
        sedentaryReminderInfo.setStartTimeMin(model.getStartTimeMin());
        sedentaryReminderInfo.setEndTimeHour(model.getEndTimeHour());
        sedentaryReminderInfo.setEndTimeMin(model.getEndTimeMin());
        // Cycle maps to period and sedentary time maps to the time interval. The switch becomes 1
        // for on and 0 for off.
        sedentaryReminderInfo.setPeriod(model.getSedentaryCycle());
        sedentaryReminderInfo.setTimeInterval(model.getSedentaryTime());
        sedentaryReminderInfo.setSedentarySwitch(model.isSedentarySwitch() ? 1 : 0);
        BluetoothHelper.getInstance().write(request.setSedentaryInfo(sedentaryReminderInfo));
    }

    /****
     * 设置系统时间
     */
    public static void setSystemTimeToBand() {
        BluetoothHelper.getInstance().write(request.setSystemTime());
    }

    /**
     * 获取时间
     */
    public static void getBandTime() {
        BluetoothHelper.getInstance().write(request.getSystemTime());
    }

    /**
     * get sn
     */
    public static void getSN() {
        BluetoothHelper.getInstance().write(request.getSN());
    }

    /**
     * 固件升级命令字
     */
    public static void intoDfu() {
        // With no connected device, neither the command is written nor a scan started.
        if (BluetoothHelper.getInstance().getCurrentConnect() == null)
            return;
        BluetoothHelper.getInstance().write(request.dfu());
        // The dfu command is written first, then the app scans for the MAC one higher, with the
        // carry: "...:1F" becomes "...:20", "...:07:FF" becomes "...:08:00".
        String currentMac = BleUtil.macAddressAdd(BluetoothHelper.getInstance().getCurrentConnect().getMac());
        BluetoothHelper.getInstance().scanAndConnect(currentMac);
    }

    /**
     * 设置 band 用户信息
     */
    public static void setBandUserInfo(DeviceUserInfo deviceUserInfo) {
        UserInfo userInfo = new UserInfo();
        userInfo.setSex(deviceUserInfo.getGender());
        userInfo.setAge(deviceUserInfo.getAge());
        userInfo.setHeight(deviceUserInfo.getHeight());
        userInfo.setWeight(deviceUserInfo.getWeight());
        // The target type is fixed at 1, and only the sport target value comes from the stored
        // user info.
        userInfo.setTargetType(1);
        userInfo.setTargetValue(deviceUserInfo.getSportTarget());
        userInfo.setTimeUnit(deviceUserInfo.getTimeSystem());
        userInfo.setDisUnit(deviceUserInfo.getDistanceUnit());
        userInfo.setWeightUnit(deviceUserInfo.getWeightUnit());
        userInfo.setTempUnit(deviceUserInfo.getTemperatureUnit());
        userInfo.setSleepStartHour(deviceUserInfo.getSleepStartHour());
        userInfo.setSleepStartMin(deviceUserInfo.getSleepStartMin());
        userInfo.setSleepEndHour(deviceUserInfo.getSleepEndHour());
        userInfo.setSleepEndMin(deviceUserInfo.getSleepEndMin());
        BluetoothHelper.getInstance().write(request.setUserInfo(userInfo));
    }

    /**
     * 获取 band 用户信息
     */
    public static void getBandUserInfo() {
        BluetoothHelper.getInstance().write(request.getUserInfo());
    }

    /**
     * 获取闹钟
     */
    public static void getAlarm() {
        BluetoothHelper.getInstance().write(request.getClockInfo());
    }

    public static void getDrinkAlarm() {
        // Asks for group 1 only. `drinkAlarmInfoGet` asks for group 2 once the group 1 reply
        // arrives.
        BluetoothHelper.getInstance().write(request.getDrinkClockInfo(1));
    }

    /**
     * 设置闹钟
     */
    public static void setAlarmClock(List<AlarmInfo> infos) {
        // The list must not be empty, because its first element alone decides the type. If that
        // element is not ALARM_CLOCK nothing is sent. Otherwise every element is sent as a clock,
        // whatever its own type.
        if (infos.get(0).getAlarmType() != Common.Constance.ALARM_CLOCK)
            return;
        List<AlarmClockInfo> alarmClockInfos = new ArrayList<>();
        for (AlarmInfo info : infos) {
            AlarmClockInfo alarmClockInfo = new AlarmClockInfo();
            alarmClockInfo.setClockGroup(info.getAlarmGroupId());
            alarmClockInfo.setClockHour(info.getAlarmHour());
            alarmClockInfo.setClockMin(info.getAlarmMin());
            alarmClockInfo.setClockPeriod(info.getAlarmCycle());
            alarmClockInfos.add(alarmClockInfo);
        }
        // All clocks go to the band in a single write.
        BluetoothHelper.getInstance().write(request.setClockInfo(alarmClockInfos));
    }

    /**
     * 设置饮水闹钟
     */
    public static void setDrinkClock(List<AlarmInfo> infos) {
        // As with clocks, the list must be non-empty and its first element's type decides whether
        // anything is sent.
        if (infos.get(0).getAlarmType() != Common.Constance.ALARM_WATER)
            return;
        List<DrinkClockReminderInfo> group1Infos = new ArrayList<>();
        List<DrinkClockReminderInfo> group2Infos = new ArrayList<>();
        for (AlarmInfo info : infos) {
            DrinkClockReminderInfo drinkClockReminderInfo = new DrinkClockReminderInfo();
            // Entries with a group id other than 1 or 2 are dropped.
            switch (info.getAlarmGroupId()) {
                case 1:
                    drinkClockReminderInfo.setClockGroup(info.getAlarmGroupId());
                    drinkClockReminderInfo.setClockHour(info.getAlarmHour());
                    drinkClockReminderInfo.setClockMin(info.getAlarmMin());
                    drinkClockReminderInfo.setClockPeriod(info.getAlarmCycle());
                    group1Infos.add(drinkClockReminderInfo);
                    break;
                case 2:
                    drinkClockReminderInfo.setClockGroup(info.getAlarmGroupId());
                    drinkClockReminderInfo.setClockHour(info.getAlarmHour());
                    drinkClockReminderInfo.setClockMin(info.getAlarmMin());
                    drinkClockReminderInfo.setClockPeriod(info.getAlarmCycle());
                    group2Infos.add(drinkClockReminderInfo);
                    break;
            }
        }
        // Each group gets its own write, group 1 first, and an empty group is not written. For
        // example, entries in groups 1, 1 and 2 give two writes: one with two entries, then one
        // with one.
        if (group1Infos.size() > 0)
            BluetoothHelper.getInstance().write(request.setDrinkClockInfo(group1Infos));
        if (group2Infos.size() > 0)
            BluetoothHelper.getInstance().write(request.setDrinkClockInfo(group2Infos));
    }

    /**
     * get sedentary setting
     */
    public static void getSedentarySetting() {
        BluetoothHelper.getInstance().write(request.getSedentaryInfo());
    }

    /**
     * find band
     */
    public static void findMyBand() {
        BluetoothHelper.getInstance().write(request.findBand());
    }

    /**
     * reset all
     */
    public static void reset() {
        BluetoothHelper.getInstance().write(request.restDeviceManager());
    }

    /**
     * get electricity
     */
    public static void getElectricity() {
        if (BluetoothHelper.getInstance().getCurrentConnect() == null)
            return;
        BluetoothHelper.getInstance().write(request.getElectricity());
    }

    /**
     * get band electricity
     */
    public static int getElectricity(String mac) {
        // A MAC with no reading yet returns 0, the same as a reading of 0.
        if (electricityMap.containsKey(mac)) {
            return electricityMap.get(mac);
        } else {
            return 0;
        }
    }

    /**
     * 发送消息提醒
     */
    public static void sendMessageToBand(int type, String msg) {
        if (BluetoothHelper.getInstance().getCurrentConnect() == null)
            return;
        // `request` may split one message into several frames. They are written in list order, and
        // a null or empty list writes nothing.
        List<byte[]> bytes = request.getMessages(type, msg);
        if (bytes == null || bytes.size() == 0)
            return;
        for (byte[] b : bytes) {
            BluetoothHelper.getInstance().write(b);
        }
    }

    public static void getMessageReminder() {
        BluetoothHelper.getInstance().write(request.getMessageInfo());
    }

    public static void messageReminderGet(byte[] bytes) {
        response.byteToMessageInfo(bytes);
        LogUtils.e("消息通知获取成功");
    }

    /**
     * 获取电量
     */
    private static void electricityGet(byte[] bytes) {
        if (BluetoothHelper.getInstance().getCurrentConnect() == null)
            return;
        int electricity = response.byteToElectricity(bytes).getElectricity();
        // The level is stored under the MAC connected when the reply is handled.
        electricityMap.put(BluetoothHelper.getInstance().getCurrentConnect().getMac(), electricity);
        // The whole map is posted sticky, so a subscriber that registers later still gets the
        // latest levels for all devices.
        EventBus.getDefault().postSticky(new MessageEvent(Common.MessageID.CURRENT_ELECTRICITY, electricityMap));
    }

    /**
     * 读取闹钟信息
     */
    private static void alarmInfoGet(byte[] bytes) {
        if (BluetoothHelper.getInstance().getCurrentConnect() == null)
            return;
        List<AlarmClockInfo> infos = response.byteToClockInfo(bytes);
        List<AlarmModel> alarmModels = new ArrayList<>();
        // Alarm ids are positions in the reply, starting at 1, not values read from the band.
        // Three clocks get ids 1, 2 and 3.
        int i = 1;
        for (AlarmClockInfo alarmClockInfo : infos) {
            AlarmModel model = new AlarmModel();
            model.setAlarmCycle(alarmClockInfo.getClockPeriod());
            model.setAlarmGroupId(alarmClockInfo.getClockGroup());
            model.setAlarmHour(alarmClockInfo.getClockHour());
            model.setAlarmMin(alarmClockInfo.getClockMin());
            model.setAlarmId(i);
            model.setAlarmType(Common.Constance.ALARM_CLOCK);
            model.setDeviceMac(BluetoothHelper.getInstance().getCurrentConnect().getMac());
            alarmModels.add(model);
            i++;
        }
        // The rebuilt list, tagged with the current MAC, is handed to `BandHelper` for storage.
        BandHelper.addBandAlarm(alarmModels);
    }

    /**
     * 读取饮水闹钟信息
     */
    private static void drinkAlarmInfoGet(byte[] bytes) {
        if (BluetoothHelper.getInstance().getCurrentConnect() == null)
            return;
        // The second byte of the frame is passed to the parser along with the frame.
        List<DrinkClockReminderInfo> infos = response.byteToDrinkClockInfo(bytes[1], bytes);
        List<AlarmModel> alarmModels = new ArrayList<>();
        int i = 1;
        for (DrinkClockReminderInfo drinkClockReminderInfo : infos) {
            AlarmModel model = new AlarmModel();
            model.setAlarmCycle(drinkClockReminderInfo.getClockPeriod());
            model.setAlarmGroupId(drinkClockReminderInfo.getClockGroup());
            model.setAlarmHour(drinkClockReminderInfo.getClockHour());
            model.setAlarmMin(drinkClockReminderInfo.getClockMin());
            // Ids restart at 1 in each reply, so group 1 and group 2 entries can share an id and
            // differ only in group.
            model.setAlarmId(i);
            model.setAlarmType(Common.Constance.ALARM_WATER);
            model.setDeviceMac(BluetoothHelper.getInstance().getCurrentConnect().getMac());
            alarmModels.add(model);
            i++;
        }
        BandHelper.addBandAlarm(alarmModels);
        // A group 1 reply triggers the request for group 2. A group 2 reply requests nothing more,
        // which ends the chain started by `getDrinkAlarm`. The reply must hold at least one entry.
        if (infos.get(0).getClockGroup() == 1)
            BluetoothHelper.getInstance().write(request.getDrinkClockInfo(2));
    }

    /**
     * 获取心率预警
     */
    private static void hrSettingGet(byte[] bytes) {
        HRWarningInfo hrWarningInfo = response.byteToHrWarning(bytes);
        EventBus.getDefault().post(new MessageEvent(Common.MessageID.W20_HR_SETTING_GET, hrWarningInfo));
        // Stores the threshold as a string when the warning is on, for example "150", and "off"
        // when it is off.
        Setting.setHrWarning(hrWarningInfo.isWarningSwitch() ? String.valueOf(hrWarningInfo.getWarningValue()) : "off");
    }

    /**
     * 获取久坐提醒
     */
    private static void sedentarySettingGet(byte[] bytes) {
        SedentaryReminderInfo sedentaryReminderInfo = response.byteToSedentaryInfo(bytes);
        EventBus.getDefault().post(new MessageEvent(Common.MessageID.W20_SEDENTARY_GET, sedentaryReminderInfo));
        // The stored state depends only on a non-zero period, not on the switch field the set call
        // sends.
        Setting.setSedentary(sedentaryReminderInfo.getPeriod() != 0 ? "on" : "off");
    }

    /**
     * get sn
     */
    private static void snGet(byte[] bytes) {
        byte[] sn = response.byteToSN(bytes);
        // The serial number is only logged, as raw byte values.
        LogUtils.d(TAG, "获取到设备的 SN 码: " + Arrays.toString(sn));
    }

    /**
     * 设置语言
     */
    public static void setLanguage(int language) {
        BluetoothHelper.getInstance().write(request.setLanguage(language));
    }

    /**
     * 睡眠数据过滤
     * A night runs from 22:00 (time index 220, as the filter counts) to 22:00 the next day and is
     * dated by the day it ends on. The week and month answers hold several nights: each is
     * filtered on its own, and its rows carry its user, MAC and date, indexed by their position.
     */
    public static List<W20SleepInfo> filterSleepData(List<SleepInfo> infos) {
        // A TreeMap keeps nights in key order. Within one century, "yy-MM-dd" strings sort the
        // same as their dates, so the output runs oldest night first.
        Map<String, List<SleepInfo>> nights = new TreeMap<>();
        for (SleepInfo info : infos) {
            Calendar night = Calendar.getInstance();
            night.setTimeInMillis(TimeUtils.string2Millis(info.getDate(), "yy-MM-dd"));
            // A row dated 23-05-01 at time index 230 goes to night 23-05-02, while one at index
            // 100 stays on 23-05-01.
            if (info.getTimeIndex() >= 220) night.add(Calendar.DAY_OF_MONTH, 1);
            String date = TimeUtils.millis2String(night.getTimeInMillis(), "yy-MM-dd");
            if (!nights.containsKey(date)) nights.put(date, new ArrayList<>());
            nights.get(date).add(info);
        }
        List<W20SleepInfo> w20SleepInfos = new ArrayList<>();
        for (Map.Entry<String, List<SleepInfo>> night : nights.entrySet()) {
            List<SleepFilterInfo> sleepFilterInfos = sleepFilter.getFilterSleepData(night.getValue());
            for (int i = 0; i < sleepFilterInfos.size(); i++) {
                SleepFilterInfo info = sleepFilterInfos.get(i);
                W20SleepInfo w20SleepInfo = new W20SleepInfo();
                // The first row of a night always exists, since a night's list is created only
                // when a row is added to it. An empty input gives an empty result.
                w20SleepInfo.setUserId(night.getValue().get(0).getUserId());
                w20SleepInfo.setDeviceMac(night.getValue().get(0).getDeviceMac());
                w20SleepInfo.setDate(night.getKey());
                // Positions restart at 0 for each night, so the date together with the index
                // identifies a row.
                w20SleepInfo.setIndex(i);
                w20SleepInfo.setSleepStatus(info.getSleepStatus());
                w20SleepInfo.setTimeStart(info.getTimeStart());
                w20SleepInfo.setTimeEnd(info.getTimeEnd());
                w20SleepInfos.add(w20SleepInfo);
            }
        }
        return w20SleepInfos;
    }

    /**
     * set clock dial
     */
    public static void setClockDial(int id) {
        BluetoothHelper.getInstance().write(request.setClockDial(id));
    }

    /**
     * get clock dial
     */
    public static void getClockDial() {
        BluetoothHelper.getInstance().write(request.getClockDial());
    }

    /**
     * 表盘
     */
    private static void clockDialGet(byte[] bytes) {
        EventBus.getDefault().post(new MessageEvent(Common.MessageID.W20_CLOCK_DIAL_GET, response.byteToClockDial(bytes)));
    }

    /**
     * 历史数据的详情
     */
    private static void dataDetailHandler(byte[] bytes) {
        // Saves each non-empty category and records its highest record index (TWS states have
        // no store, so only their index is kept). getDataDetailFromBand later resumes from that
        // index + 1. Categories with no entries leave their field unset.
        response.byteToDetailDataBySingle(bytes, (date, walks, runs, heart, sleeps, tws) -> {
            // With no connected device, the callback returns before the sync flag is cleared, and
            // only the DISCONNECTED event clears it.
            if (BluetoothHelper.getInstance().getCurrentConnect() == null)
                return;
            // A new index object is built from this reply alone, not merged with the one stored
            // for the date.
            RecordIndex recordIndex = new RecordIndex();
            if (walks.size() != 0) {
                BandW20SportHelper.saveWalkToNet(walks);
                recordIndex.setWalk(getMaxWalkIndex(walks));
            }
            if (runs.size() != 0) {
                BandW20SportHelper.saveRunToNet(runs);
                recordIndex.setRun(getMaxRunIndex(runs));
            }
            if (sleeps.size() != 0) {
                BandW20SleepHelper.saveSleepToNet(sleeps);
                recordIndex.setSleep(getMaxSleepIndex(sleeps));
            }
            if (heart.size() != 0) {
                BandW20HeartHelper.saveHeartToNet(heart);
                recordIndex.setHeart(getMaxHeartIndex(heart));
            }
            if (tws.size() != 0) {
                recordIndex.setTws(getMaxTwsIndex(tws));
            }
            recordIndex.setDate(date);
            recordIndex.setDeviceMac(Objects.requireNonNull(BluetoothHelper.getInstance().getCurrentConnect()).getMac());
            recordIndex.setUserId(Account.getUserId());
            // The dispatch carries the date, MAC and user that `getDataDetailFromBand` looks up on
            // its next call.
            BandDispatcher.instance().dispatch(recordIndex);
            // The flag is cleared last, after saving and dispatching, so the next detail request
            // is allowed only once this reply is fully handled.
            setSyncNow(false);
        });
    }

    private static int getMaxWalkIndex(List<WalkInfo> infos) {
        // The search starts from 0, so an empty list or only negative indexes give 0. Indexes 3, 9
        // and 5 give 9.
        int maxWalkIndex = 0;
        for (WalkInfo walkInfo : infos) {
            if (walkInfo.getRecordIndex() > maxWalkIndex)
                maxWalkIndex = walkInfo.getRecordIndex();
        }
        return maxWalkIndex;
    }

    private static int getMaxRunIndex(List<RunInfo> infos) {
        // Uses the same search as the walk version. An empty list gives 0.
        int maxRunIndex = 0;
        for (RunInfo runInfo : infos) {
            if (runInfo.getRecordIndex() > maxRunIndex)
                maxRunIndex = runInfo.getRecordIndex();
        }
        return maxRunIndex;
    }

    private static int getMaxSleepIndex(List<SleepInfo> infos) {
        // Uses the same search as the walk version. An empty list gives 0.
        int maxSleepIndex = 0;
        for (SleepInfo sleepInfo : infos) {
            if (sleepInfo.getRecordIndex() > maxSleepIndex)
                maxSleepIndex = sleepInfo.getRecordIndex();
        }
        return maxSleepIndex;
    }

    private static int getMaxHeartIndex(List<HRInfo> infos) {
        // Uses the same search as the walk version. An empty list gives 0.
        int maxHeartIndex = 0;
        for (HRInfo heartInfo : infos) {
            if (heartInfo.getRecordIndex() > maxHeartIndex)
                maxHeartIndex = heartInfo.getRecordIndex();
        }
        return maxHeartIndex;
    }

    private static int getMaxTwsIndex(List<TWSStateInfo> infos) {
        // Uses the same search as the walk version. An empty list gives 0.
        int maxTwsIndex = 0;
        for (TWSStateInfo twsInfo : infos) {
            if (twsInfo.getRecordIndex() > maxTwsIndex)
                maxTwsIndex = twsInfo.getRecordIndex();
        }
        return maxTwsIndex;
    }

    /**
     * 上传当前数据：步数、运动时间、里程、卡路里、心率
     */
    private static void currentDataHandler(byte[] bytes) {
        if (BluetoothHelper.getInstance().getCurrentConnect() == null)
            return;
        List<CurrentInfo> currentInfos = new ArrayList<>();
        String mac = BluetoothHelper.getInstance().getCurrentConnect().getMac();
        // The byte offsets are not in type order. Type 1 reads bytes 2–3, type 2 reads bytes 6–7,
        // type 3 reads byte 10 alone, type 4 reads bytes 8–9 and type 5 reads bytes 4–5. The frame
        // therefore needs at least 11 bytes.
        int[] values = new int[5];
        values[0] = ConvertUtils.bytes2Int2(bytes, 2, 2);
        values[1] = ConvertUtils.bytes2Int2(bytes, 6, 2);
        values[2] = ConvertUtils.bytes2Int2(bytes, 10, 1);
        values[3] = ConvertUtils.bytes2Int2(bytes, 8, 2);
        values[4] = ConvertUtils.bytes2Int2(bytes, 4, 2);

        // Types run from 1 to 5, and each takes `values[i - 1]`. The creation time is read
        // separately for each entry.
        for (int i = 1; i <= values.length; i++) {
            CurrentInfo info = new CurrentInfo();
            info.setType(i);
            info.setValue1(values[i - 1]);
            info.setCreateDate(TimeUtils.getNowMills());
            info.setUserId(Account.getUserId());
            info.setDeviceMac(mac);
            currentInfos.add(info);
        }
        // All five entries are dispatched together as one array.
        BandDispatcher.instance().dispatch(CollectionUtils.newArray(currentInfos, CurrentInfo.class));
    }

    /**
     * 实时训练数据
     */

    private static void currentTrainingData(byte[] bytes) {
        if (BluetoothHelper.getInstance().getCurrentConnect() == null)
            return;
        String mac = BluetoothHelper.getInstance().getCurrentConnect().getMac();
        CurrentInfo info = new CurrentInfo();
        // Type 0x0B keeps training samples apart from the real-time types 1–5.
        info.setType(0x0B);
        // The first value comes from bytes 8–9, the second from bytes 2–3 and the third from bytes
        // 6–7.
        info.setValue1(ConvertUtils.bytes2Int2(bytes, 8, 2));
        info.setValue2(ConvertUtils.bytes2Int2(bytes,2,2));
        info.setValue3(ConvertUtils.bytes2Int2(bytes,6,2));
        info.setCreateDate(TimeUtils.getNowMills());
        info.setUserId(Account.getUserId());
        info.setDeviceMac(mac);
        BandDispatcher.instance().dispatch(info);
    }

    /**
     * 训练数据
     */
    private static void trainingGet(byte[] bytes) {
        TrainingInfo trainingInfo = response.byteToTrainingDetail(bytes);
        // Records with an index of 128 or more are dropped before they are counted, so they do not
        // bring the list closer to `trainingCount`.
        if (trainingInfo.getRecordIndex() >= 128)
            return;
        trainingInfoList.add(trainingInfo);
        // The batch is saved only when the list size equals the announced count exactly. With a
        // count of 3, the third accepted record triggers the save.
        if (trainingInfoList.size() == trainingCount) {
            if (BluetoothHelper.getInstance().getCurrentConnect() == null)
                return;
            String mac = BluetoothHelper.getInstance().getCurrentConnect().getMac();
            List<W20TrainingModel> models = new ArrayList<>();
            for (TrainingInfo info : trainingInfoList) {
                W20TrainingModel model = new W20TrainingModel();
                model.setDeviceMac(mac);
                model.setTotalStep(info.getTotalStep());
                model.setExerciseDis(info.getTotalDis());
                model.setExerciseKal(info.getTotalKal());
                model.setExerciseTime(info.getDuration());
                model.setExerciseType(info.getTrainingType());
                model.setHrAge(info.getAvgHeartRate());
                model.setHrMax(info.getMaxHeartRate());
                model.setHrMin(info.getMinHeartRate());
                model.setRecordIndex(info.getRecordIndex());
                model.setStartDate(info.getTime());
                models.add(model);
            }
            // The whole collected batch is converted and saved in one call, with the current MAC
            // on each model.
            BandHelper.saveW20Training(models);
        }
    }

    /**
     * 删除训练数据
     */
    public static void deleteTraining() {
        BluetoothHelper.getInstance().write(request.deleteTraining());
    }

    /**
     * 训练数据的数量
     */
    private static void trainingCountGet(byte[] bytes) {
        trainingCount = response.byteToTrainingCount(bytes);
        LogUtils.e("一共有 " + trainingCount + " 条训练数据");
        // A count of 0 requests nothing and leaves the old list as it is.
        if (trainingCount > 0) {
            // Clearing before the request keeps records from an earlier batch out of this one.
            trainingInfoList.clear();
            // Each GET_TRAINING_DATA reply that follows goes to `trainingGet`.
            BluetoothHelper.getInstance().write(request.getTrainingDetailData());
        }
    }

    /**
     * 获取训练数据
     */
    public static void getTraining() {
        // Starts the training chain: the count reply leads to the detail request, then each record
        // reply, then the batch save.
        BluetoothHelper.getInstance().write(request.getTrainingCount());
    }


    /**
     * 升级
     */

    private static void updateImage(byte[] bytes) {
        // Upgrade replies go to the same helper that receives every written frame, so it sees both
        // directions of the transfer.
        UpgradeImageHelper.getInstance().doOnCharacteristicChanged(bytes);
    }

    /**
     * 切换训练状态
     *
     * @param code 训练状态
     */
    public static void changeTrainState(int code) {
        // Only the state code varies, and the other two arguments are always 0.
        BluetoothHelper.getInstance().write(request.setTrainingData(code, 0, 0));
    }

    public static boolean isSyncNow() {
        return syncNow;
    }

    public static void setSyncNow(boolean syncNow) {
        ZhiFeiHelper.syncNow = syncNow;
    }

    /**
     * In BACKGROUND mode, EventBus runs this off the main thread: a main-thread post is handled on
     * a background thread, and any other post on its own thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void messageNotify(MessageEvent messageEvent) {
        if (messageEvent.getMessageId() == Common.MessageID.DISCONNECTED) {
            // Clearing the flag on disconnect lets the next detail request through even if its
            // reply never arrived.
            setSyncNow(false);
        } else if (messageEvent.getMessageId() == Common.MessageID.W20_RESET) {
            // The reset reply, REST_DEVICE_SET, then disconnects the band in `bandAtW20`.
            reset();
        } else if (messageEvent.getMessageId() == Common.MessageID.UPDATE_ELECTRICITY) {
            // Writes a battery query if a device is connected. The reply updates `electricityMap`
            // and posts it sticky.
            getElectricity();
        }
    }
}
