/*
 * Declares the decoders that turn device reply bytes into entity objects or plain numbers. Most
 * return their result directly. byteToDetailDataBySingle and byteToHeartHistory return nothing and
 * hand their results to the nested listener interfaces instead, so callers must supply a listener
 * to receive anything. byteToDrinkClockInfo and byteToClockInfo return raw Lists, so callers cast
 * the elements themselves.
 */
package com.melderel.zhifei.data;

import com.melderel.zhifei.entities.DataCountInfo;
import com.melderel.zhifei.entities.DeviceInfo;
import com.melderel.zhifei.entities.Electricity;
import com.melderel.zhifei.entities.HRInfo;
import com.melderel.zhifei.entities.HRWarningInfo;
import com.melderel.zhifei.entities.HeartInfo;
import com.melderel.zhifei.entities.MessageReminderInfo;
import com.melderel.zhifei.entities.RealTimeSportInfo;
import com.melderel.zhifei.entities.RunInfo;
import com.melderel.zhifei.entities.SedentaryReminderInfo;
import com.melderel.zhifei.entities.SleepInfo;
import com.melderel.zhifei.entities.TWSStateInfo;
import com.melderel.zhifei.entities.TrainingInfo;
import com.melderel.zhifei.entities.UserInfo;
import com.melderel.zhifei.entities.WalkInfo;

import java.util.List;

public interface IResponseJava {

    DeviceInfo byteToDeviceInfo(byte[] data);
    /**
     * Get user info bean
     *
     * @param data Ble data
     * @return User info bean
     */
    UserInfo byteToUserInfo(byte[] data);
    /**
     * Get heart warning info
     *
     * @param data Ble data
     * @return HR warning bean
     */
    HRWarningInfo byteToHrWarning(byte[] data);

    /**
     * The group byte is supplied by the caller alongside the data, so the decoded clocks can be
     * tied to the group that was requested.
     */
    List byteToDrinkClockInfo(byte group,byte[] data);

    DataCountInfo byteToDataCount(byte[] data);

    SedentaryReminderInfo byteToSedentaryInfo(byte[] data);

    MessageReminderInfo byteToMessageInfo(byte[] data);

    /**
     * Returns bytes rather than a decoded value, leaving the interpretation of the serial number
     * to the caller.
     */
    byte[] byteToSN(byte[] data);
    /**
     * 响应结果异常错误类型
     */
    byte faultCode(byte data);
    /**
     * 响应设备时间
     */
    long byteToTime(byte[] data);
    /**
     * 响应设备寻回或者停止
     */
    int byteToFindPhone(byte[] data);
    /**
     * 响应寻回端是否响铃
     */
    int byteToFindHead(byte[] data);
    /**
     * 获取拍照状态信息
     *
     * @param data 设备返回byte
     */
    int byteToTakePhone(byte[] data);
    /**
     * 获取设备电池信息
     */
    Electricity byteToElectricity(byte[] data);

    int byteToClockDial(byte[] data);

    List byteToClockInfo(byte[] data);

    int byteToAuthId(byte[] data);

    int byteToTrainingCount(byte[] data);

    TrainingInfo byteToTrainingDetail(byte[] data);

    public RealTimeSportInfo byteToRealTimeSportInfo(byte[] data);

    /**
     * Delivers its results through listener.onDataFinish instead of a return value. An
     * implementation may call the listener once the data for a day is complete.
     */
    public void byteToDetailDataBySingle(byte[]data,OnFinishListener listener);

    /**
     * Delivers the decoded heart records through onHeartHistoryGet rather than a return value.
     */
    void byteToHeartHistory(byte[] decodeData, OnHeartHistotyListener listener);



    /**
     * Receives one day's decoded data at a time. The day string comes with separate walk, run,
     * heart-rate, sleep and TWS-state lists.
     */
    public interface OnFinishListener{
        void onDataFinish(String day, List<WalkInfo> walkInfoList, List<RunInfo> runInfoList, List<HRInfo> hrInfoList, List<SleepInfo> sleepInfoList, List<TWSStateInfo> twsStateInfos);

    }

    /**
     * Single-method callback for byteToHeartHistory that receives the full list of decoded heart
     * records.
     */
    public interface OnHeartHistotyListener{

        void onHeartHistoryGet(List<HeartInfo> heartInfoList);

    }

}
