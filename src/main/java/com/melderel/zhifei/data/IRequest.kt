/*
 * Declares the request side of the device protocol, where each method returns raw bytes ready to
 * write. Methods take nothing, a few plain numbers, or settings objects such as user info, alarm
 * lists and reminder settings. Callers choose the method for a command, pass its settings and send
 * the array it returns. The interface holds no state, so calls can be made in any order.
 */
package com.melderel.zhifei.data

import com.melderel.zhifei.entities.AlarmClockInfo
import com.melderel.zhifei.entities.DrinkClockReminderInfo
import com.melderel.zhifei.entities.HRWarningInfo
import com.melderel.zhifei.entities.MessageReminderInfo
import com.melderel.zhifei.entities.SedentaryReminderInfo
import com.melderel.zhifei.entities.UserInfo

interface IRequest {
    fun getSN(): ByteArray

    fun setSystemTime(): ByteArray

     fun getSystemTime(): ByteArray

     fun takePhoto(action: Int): ByteArray

     fun getElectricity(): ByteArray

     fun dfu(): ByteArray

     fun findBand(): ByteArray

     fun findPhone(): ByteArray

     fun getDeviceInfo(): ByteArray

     fun restDeviceManager(): ByteArray

     fun getUserInfo(): ByteArray

     fun setUserInfo(userInfo: UserInfo): ByteArray

     fun getClockInfo(): ByteArray

    fun setClockInfo(clockInfos: List<AlarmClockInfo>): ByteArray

     fun getDrinkClockInfo(group: Int): ByteArray

     fun setDrinkClockInfo(clockReminderInfos: List<DrinkClockReminderInfo>):ByteArray

     fun setMessgeInfo(msgInfo: MessageReminderInfo): ByteArray

     fun getMessageInfo(): ByteArray

     fun getSedentaryInfo(): ByteArray

     fun setSedentaryInfo(sedentary: SedentaryReminderInfo): ByteArray

    fun getTrainingCount(): ByteArray

    fun setTrainingData(sportType:Int,targetType:Int,targetValue:Int,ridingValue:Int): ByteArray

     fun getTrainingDetailData(): ByteArray

     fun deleteTraining(): ByteArray

     /**
      * This is the only member that returns several arrays, and its result is nullable, so callers
      * must check for null before sending.
      */
     fun getMessages(type: Int, txt: String): List<ByteArray>?

     fun postDisData(targetValue: Int): ByteArray

     fun getDataDetail(date: String, recordIndex: Int): ByteArray

     fun getDataCount(date: String): ByteArray

     fun getHrSetting(): ByteArray

     fun setHrSetting(hrSwitchInfo: HRWarningInfo): ByteArray

     /**
      * Unlike the other members it builds no frame of its own. It takes an array the caller has
      * prepared and returns a ByteArray.
      */
     fun writeProtocolDataBytes(writeArray: ByteArray): ByteArray
}
