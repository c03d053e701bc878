/*
 * Declares the parsing side of the device protocol. Each byteTo method takes bytes received from
 * the device and turns them into a time value, a status Int, a raw SN array, or an entity or list
 * of entities. Most methods return their result directly, but byteToDetailData reports through
 * OnFinishListener instead. byteToDrinkClockInfo needs the group byte as well as the payload, and
 * faultCode maps one byte to another.
 */
package com.melderel.zhifei.data

import com.melderel.zhifei.entities.AlarmClockInfo
import com.melderel.zhifei.entities.DataCountInfo
import com.melderel.zhifei.entities.DeviceInfo
import com.melderel.zhifei.entities.DrinkClockReminderInfo
import com.melderel.zhifei.entities.Electricity
import com.melderel.zhifei.entities.HRInfo
import com.melderel.zhifei.entities.HRWarningInfo
import com.melderel.zhifei.entities.MessageReminderInfo
import com.melderel.zhifei.entities.RealTimeSportInfo
import com.melderel.zhifei.entities.SedentaryReminderInfo
import com.melderel.zhifei.entities.SleepInfo
import com.melderel.zhifei.entities.StepInfo
import com.melderel.zhifei.entities.TrainingInfo
import com.melderel.zhifei.entities.UserInfo

interface IResponse {

    abstract fun byteToTime(value: ByteArray): Long

    abstract fun byteToTakePhone(value: ByteArray): Int

    abstract fun byteToFindHead(value: ByteArray): Int

    abstract fun faultCode(value: Byte): Byte

    abstract fun byteToSN(value: ByteArray): ByteArray

    abstract fun byteToElectricity(value: ByteArray): Electricity

    abstract fun byteToFindPhone(value: ByteArray): Int

    abstract fun byteToDeviceInfo(value: ByteArray): DeviceInfo

    abstract fun byteToUserInfo(value: ByteArray): UserInfo

    abstract fun byteToClockInfo(value: ByteArray): List<AlarmClockInfo>

    abstract fun byteToDrinkClockInfo(group: Byte, value: ByteArray): List<DrinkClockReminderInfo>

    abstract fun byteToMessageInfo(value: ByteArray): MessageReminderInfo

    abstract fun byteToSedentaryInfo(value: ByteArray): SedentaryReminderInfo

    abstract fun byteToRealTimeSportInfo(value: ByteArray): RealTimeSportInfo

    /**
     * Returns Unit, so a caller gets the parsed records only when its listener's onDataFinish
     * runs.
     */
    abstract fun byteToDetailData(value: ByteArray, onDataFinish: OnFinishListener)

    abstract fun byteToHrSetting(value: ByteArray): HRWarningInfo

    abstract fun byteToTrainingCount(value: ByteArray): Int

    abstract fun byteToTrainingDetail(value: ByteArray): TrainingInfo

    abstract fun byteToDataCount(value: ByteArray): DataCountInfo

    interface OnFinishListener {
        /**
         * Hands over one date together with its step, sleep and heart-rate lists in a single
         * callback.
         */
        fun onDataFinish(
            date: String,
            stepList: List<StepInfo>,
            sleepList: List<SleepInfo>,
            hrList: List<HRInfo>
        )
    }
}
