/*
 * Turns raw response packets from the band into entity objects, reading fields at fixed byte
 * offsets; the parsers never read byte 0 and start at index 1 or later. Most methods are pure and
 * return a new object per call. The heart-history and per-day detail parsers instead add each
 * packet to lists held by the instance and hand the whole batch to a listener only when a closing
 * packet arrives. For that reason all packets of one transfer must go, in order, through the
 * single object that getInstance returns.
 */
package com.melderel.zhifei.data

import com.melderel.util.util.ConvertUtils
import com.melderel.util.util.TimeUtils
import com.melderel.zhifei.entities.AlarmClockInfo
import com.melderel.zhifei.entities.DataCountInfo
import com.melderel.zhifei.entities.DeviceInfo
import com.melderel.zhifei.entities.DrinkClockReminderInfo
import com.melderel.zhifei.entities.Electricity
import com.melderel.zhifei.entities.HRInfo
import com.melderel.zhifei.entities.HRWarningInfo
import com.melderel.zhifei.entities.HeartInfo
import com.melderel.zhifei.entities.MessageReminderInfo
import com.melderel.zhifei.entities.RealTimeSportInfo
import com.melderel.zhifei.entities.RunInfo
import com.melderel.zhifei.entities.SedentaryReminderInfo
import com.melderel.zhifei.entities.SleepInfo
import com.melderel.zhifei.entities.StepInfo
import com.melderel.zhifei.entities.TWSStateInfo
import com.melderel.zhifei.entities.TrainingInfo
import com.melderel.zhifei.entities.UserInfo
import com.melderel.zhifei.entities.WalkInfo
import com.melderel.zhifei.utils.BleUtil
import com.melderel.zhifei.utils.CalendarUtil
import com.melderel.zhifei.utils.LogUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class ResponseImplJava private constructor() : IResponseJava {
    val carchByte = ByteArray(20)

    /**
     * Detail records build up here across calls to byteToDetailDataBySingle and stay until its
     * end-of-day marker flushes them.
     */
    val stepInfoList: MutableList<StepInfo> = mutableListOf()
    private val walkInfoList: MutableList<WalkInfo> = mutableListOf()
    private val runInfoList: MutableList<RunInfo> = mutableListOf()
    private val twsStateInfoList: MutableList<TWSStateInfo> = mutableListOf()
    val sleepInfoList: MutableList<SleepInfo> = mutableListOf()
    val hrInfoList: MutableList<HRInfo> = mutableListOf()
    /**
     * Holds heart-history packets between calls until byteToHeartHistory sees the last one.
     */
    private val heartInfoList: MutableList<HeartInfo> = mutableListOf()

    /**
     * Copies exactly the 18 bytes at offsets 1 through 18, so the input must be at least 19 bytes
     * long, or arraycopy throws.
     */
    override fun byteToSN(bytes: ByteArray): ByteArray {
        val bs = ByteArray(18)
        System.arraycopy(bytes, 1, bs, 0, 18)
        return bs
    }

    override fun byteToFindPhone(bytes: ByteArray): Int {
        return bytes[1].toInt()
    }

    override fun byteToFindHead(bytes: ByteArray): Int {
        return bytes[1].toInt()
    }

    override fun byteToTakePhone(bytes: ByteArray): Int {
        return bytes[1].toInt()
    }

    /**
     * Adds 128 to the signed byte and narrows the result, which flips the top bit: 5 becomes 133
     * and then -123, and -128 becomes 0.
     */
    override fun faultCode(b: Byte): Byte {
        val cb = (b+0x80).toByte()
        LogUtil.e(TAG,cb.toString())
        return cb
    }

    override fun byteToTime(bytes: ByteArray): Long {
        // The band keeps the local standard time that setSystemTime sent, so the phone's raw
        // offset is taken off again; byteToTrainingDetail does the same in milliseconds.
        return BleUtil.bytes4ToInt(bytes, 1) - TimeZone.getDefault().rawOffset / 1000
    }

    override fun byteToElectricity(bytes: ByteArray): Electricity {
        return Electricity().apply {
            electricity = bytes[1]
            status = bytes[2]
        }
    }

    /**
     * The device type is masked to 0..255. The version bytes are read in reverse order, so bytes
     * 2, 3 and 4 holding 1, 2 and 3 give "3.2.1". The %d format prints signed bytes, so a value
     * above 127 appears as negative.
     */
    override fun byteToDeviceInfo(bytes: ByteArray): DeviceInfo {
        return DeviceInfo().apply {
            type = bytes[1].toInt() and 0xFF
            //系统版本号
            version =
                String.format("%d", bytes[4]) + "." + String.format(
                    "%d",
                    bytes[3]
                ) + "." + String.format("%d", bytes[2])
            // The MAC is built from bytes 11 down to 6 in lowercase hex. With a Byte argument,
            // %02x prints the unsigned form, so -1 appears as "ff".
            mac = (String.format("%02x", bytes[11]) + ":" + String.format(
                "%02x",
                bytes[10]
            ) + ":"
                    + String.format("%02x", bytes[9]) + ":" + String.format(
                "%02x",
                bytes[8]
            ) + ":"
                    + String.format("%02x", bytes[7]) + ":" + String.format(
                "%02x",
                bytes[6]
            )
                    )
            LogUtil.e(TAG, "设备类型：$type 固件版本：$version mac地址：$mac")
        }
    }

    /**
     * Most fields are masked to 0..255. The unit, sex and sleep-window fields stay raw signed
     * bytes.
     */
    override fun byteToUserInfo(bytes: ByteArray): UserInfo {
        return UserInfo().apply {
            sex = bytes[1]
            age = bytes[2].toInt() and 0xFF
            height = bytes[3].toInt() and  0xFF
            weight = bytes[4].toInt() and 0xFF
            targetType = bytes[5]
            // The goal value arrives in thousands: a byte of 10 gives 10000.
            targetValue = (bytes[6].toInt() and  0xFF)*1000
            timeUnit = bytes[7]
            disUnit = bytes[8]
            weightUnit = bytes[9]
            tempUnit = bytes[10]


            sleepStartHour = bytes[11]
            sleepStartMin = bytes[12]
            sleepEndHour = bytes[13]
            sleepEndMin = bytes[14]
        }
    }

    /**
     * Returns five alarms, with every entry sharing the group number in byte 1. Entry i takes
     * hour, minute and period from bytes 2+3i to 4+3i, so the last entry reads bytes 14 to 16, and
     * the packet needs at least 17 bytes.
     */
    override fun byteToClockInfo(bytes: ByteArray): List<AlarmClockInfo> {

        val alarmClockInfoList =  mutableListOf<AlarmClockInfo>()
        for (i in 0 until 5) {
            val alarmClockInfo =  AlarmClockInfo()
            alarmClockInfo.clockGroup= bytes[1].toInt() and 0xFF
            alarmClockInfo.clockHour= bytes[(2 + i * 3)].toInt() and 0xFF
            alarmClockInfo.clockMin= bytes[(3 + i * 3)].toInt() and 0xFF
            alarmClockInfo.clockPeriod= bytes[(4 + i * 3)].toInt() and 0xFF
            LogUtil.e(
                TAG,
                "组号：" + alarmClockInfo.clockGroup + " 闹钟时：" + alarmClockInfo.clockHour + " 闹钟分：" + alarmClockInfo.clockMin + " 闹钟周期：" + alarmClockInfo.clockPeriod
            )
            alarmClockInfoList.add(alarmClockInfo)

        }
       return alarmClockInfoList
    }

    /**
     * Uses the same five-slot layout as byteToClockInfo and takes the group from byte 1 of the
     * packet.
     */
    override fun byteToDrinkClockInfo(group: Byte, bytes: ByteArray): List<DrinkClockReminderInfo> {
        val drinkClockReminderInfoList =  mutableListOf<DrinkClockReminderInfo>()
        for (i in 0 until 5) {

            val drinkInfo = DrinkClockReminderInfo()
            drinkInfo.clockGroup =bytes[1].toInt() and 0xFF
            drinkInfo.clockHour = bytes[(2 + i * 3)].toInt() and 0xFF
            drinkInfo.clockMin = bytes[(3 + i * 3)].toInt() and 0xFF
            drinkInfo.clockPeriod = bytes[(4 + i * 3)].toInt() and 0xFF
            LogUtil.e(
                TAG,
                "喝水组号：" + drinkInfo.clockGroup + " 喝水闹钟时：" + drinkInfo.clockHour + " 喝水闹钟分：" + drinkInfo.clockMin + " 喝水闹钟周期：" + drinkInfo.clockPeriod
            )
            drinkClockReminderInfoList.add(drinkInfo)
        }
        return drinkClockReminderInfoList
    }

    override fun byteToSedentaryInfo(bytes: ByteArray): SedentaryReminderInfo {
        return SedentaryReminderInfo().apply {
            period = bytes[1].toInt() and 0xFF
            sportValue = bytes[2].toInt() and 0xFF
            timeInterval = bytes[3].toInt() and 0xFF
            startTimeHour = bytes[4].toInt() and 0xFF
            startTimeMin = bytes[5].toInt() and 0xFF
            endTimeHour = bytes[6].toInt() and 0xFF
            endTimeMin = bytes[7].toInt() and 0xFF

        }
    }

    override fun byteToMessageInfo(value: ByteArray): MessageReminderInfo {
        return MessageReminderInfo().apply {
            notDisturbSwitch = value[1]
            notDisturbStartHour = value[2]
            notDisturbStartMin = value[3]
            notDisturbEndHour = value[4]
            notDisturbEndMin = value[5]
            shock = value[6]
            antiLost = value[7]
            brightScreen = value[8]
            phone = value[9]
            ems = value[10]
            email = value[11]
            wechat = value[12]
            qq = value[13]
            facebook = value[14]
            twitter = value[15]
            whatsapp = value[16]
            instagram = value[17]
        }
    }

    override fun byteToHrWarning(value: ByteArray): HRWarningInfo {
        return HRWarningInfo().apply {
            // The switch is on only when byte 1 equals exactly 1; any other value counts as off.
            warningSwitch = (value[1].toInt() and 0xFF)== 1
            warningValue = value[2].toInt() and 0xFF
            LogUtil.e(TAG, "保存心率开关")
        }
    }

    /**
     * Byte 1 minus 30 is formatted as a two-digit year and joined with month and day for the
     * yy-MM-dd parser. For example, bytes 55, 3 and 7 give "25-03-07". The subtraction is done in
     * Int, so a byte below 30 produces a negative, unpadded year.
     */
    override fun byteToDataCount(bytes: ByteArray): DataCountInfo {
        val date: Date = TimeUtils.string2Date(
            String.format("%02d", bytes[1] - 30) + "-" + String.format(
                "%02d",
                bytes[2]
            ) + "-" + String.format("%02d", bytes[3]), SimpleDateFormat("yy-MM-dd")
                )
        return DataCountInfo().apply {
            time = date.time
            count = bytes[4].toInt() and 0xFF
        }
    }

    /**
     * Each packet carries three samples. Each sample is a 4-byte timestamp followed by a
     * heart-rate byte, at offsets 4/8, 9/13 and 14/18.
     */
    override fun byteToHeartHistory(bytes: ByteArray, listener: IResponseJava.OnHeartHistotyListener) {
        val cmd3 = bytes[2].toInt() and 0xFF //当前读取第几包
        val cmd4 = bytes[3].toInt() and 0xFF
        val heartInfo = HeartInfo().apply {
            timeTemp1 = ConvertUtils.bytes2Int2(bytes, 4, 4).toLong()
            hr1 = bytes[8].toInt() and 0xFF
            timeTemp2 = ConvertUtils.bytes2Int2(bytes, 9, 4).toLong()
            hr2 = bytes[13].toInt() and 0xFF
            timeTemp3 = ConvertUtils.bytes2Int2(bytes, 14, 4).toLong()
            hr3 = bytes[18].toInt() and 0xFF
        }
        heartInfoList.add(heartInfo)
        // Byte 2 is the current packet number and byte 3 is compared against it. When byte 2
        // equals byte 3 plus one, the listener gets every sample gathered so far. For example,
        // with byte 3 equal to 4, the flush happens on the packet whose byte 2 is 5.
        if (cmd3 == cmd4 + 1) {// 心率历史数据分包发送，最后一包发送完后回调
            listener.onHeartHistoryGet(heartInfoList)
            // The listener receives the live list, which is cleared right after it returns. Any
            // data it needs must be used or copied during the call, and the next transfer then
            // starts empty.
            heartInfoList.clear()
        }

    }

    /**
     * Date string and time slot are decoded the same way in byteToRun, byteToSleep,
     * byteToHeartRate and byteToTWSState.
     */
    private fun byteToWalk(bytes: ByteArray): WalkInfo {
        val date =
            String.format("%02d", (bytes[1] - 30)) + "-" + String.format(
                "%02d",
                bytes[2]
            ) + "-" + String.format(
                "%02d",
                bytes[3]
            )
        val timeIndex: Int = bytes[4].toInt() and 0xFF
        // Each slot index adds 6 minutes (360000 ms) to the instant that CalendarUtil.strToDate
        // returns for the date string. Index 10 adds 3600000 ms. Even the largest index, 255,
        // gives 91800000, so the Int product cannot overflow before it is widened to Long.
        val time: Long = CalendarUtil.strToDate(date).time + timeIndex * 6 * 60 * 1000
        val recordIndex: Int = bytes[5].toInt() and 0xFF
        val walkStep = BleUtil.bytes2ToInt(bytes, 7)
        val walkCalorie = BleUtil.bytes2ToInt(bytes, 9)
        val walkDis = BleUtil.bytes2ToInt(bytes, 11)
        // The time byte counts 2-unit steps, so a byte of 15 becomes 30.
        val walkTime = (bytes[13].toInt() and 0xFF) * 2
        return WalkInfo().apply {
            this.date = date
            this.timeIndex =timeIndex
            this.time =time
            this.recordIndex =recordIndex
            this.walkStep =walkStep
            this.walkCalorie =walkCalorie
            this.walkDis =walkDis
            this.walkTime =walkTime
        }
    }
    private fun byteToRun(bytes: ByteArray): RunInfo {
        val date = String.format("%02d", (bytes[1] - 30)) + "-" + String.format(
            "%02d",
            bytes[2]
        ) + "-" + String.format(
            "%02d",
            bytes[3]
        )
        val timeIndex = bytes[4].toInt() and 0xFF
        val time = CalendarUtil.strToDate(date).time + timeIndex * 6 * 60 * 1000
        val recordIndex: Int = bytes[5].toInt() and 0xFF
        val runStep = BleUtil.bytes2ToInt(bytes, 7)
        val runCalorie = BleUtil.bytes2ToInt(bytes, 9)
        val runDis = BleUtil.bytes2ToInt(bytes, 11)
        // Run time and riding time both use the same doubling as walkTime.
        val runTime = (bytes[13].toInt() and 0xFF)*2
        val ridingTime = (bytes[14].toInt() and 0xFF)*2
        val floor: Int = bytes[15].toInt() and 0xFF
        return RunInfo().apply {
            this.date = date
            this.timeIndex =timeIndex
            this.time =time
            this.recordIndex =recordIndex
            this.runStep =runStep
            this.runCalorie =runCalorie
            this.runDis =runDis
            this.runTime =runTime
            this.ridingTime =ridingTime
            this.floor =floor
        }
    }

    //睡眠详细数据
    private fun byteToSleep(bytes: ByteArray): SleepInfo {
        val date = String.format("%02d", (bytes[1] - 30)) + "-" + String.format(
            "%02d",
            bytes[2]
        ) + "-" + String.format(
            "%02d",
            bytes[3]
        )
        val timeIndex = bytes[4].toInt() and 0xFF
        val time = CalendarUtil.strToDate(date).time + timeIndex * 6 * 60 * 1000
        val recordIndex: Int = bytes[5].toInt() and 0xFF
        return SleepInfo().apply {
            this.date = date
            this.time =time
            // Both indices were already masked to 0..255, so narrowing to Byte and masking again
            // leaves them unchanged.
            this.timeIndex =(timeIndex.toByte().toInt() and 0xFF)
            this.recordIndex =(recordIndex.toByte().toInt() and 0xFF)
            this.sleep1 =(bytes[7].toInt() and 0xFF)
            this.sleep2 =(bytes[8].toInt() and 0xFF)
            this.sleep3 =(bytes[9].toInt() and 0xFF)
            this.sleep4 =(bytes[10].toInt() and 0xFF)
            this.sleep5 =(bytes[11].toInt() and 0xFF)
            this.sleep6 =(bytes[12].toInt() and 0xFF)


        }
    }
    //心率详细数据
    private fun byteToHeartRate(bytes: ByteArray): HRInfo {
        val date =
            String.format("%02d", (bytes[1] - 30)) + "-" + String.format(
                "%02d",
                bytes[2]
            ) + "-" + String.format(
                "%02d",
                bytes[3]
            )
        val timeIndex: Int = bytes[4].toInt() and 0xFF
        val time: Long = CalendarUtil.strToDate(date).time + timeIndex * 6 * 60 * 1000
        val recordIndex: Int = bytes[5].toInt() and 0xFF

        return HRInfo().apply {
            this.date=date
            this.timeIndex=timeIndex
            this.time=time
            this.recordIndex=recordIndex

            this.hrValue1= (bytes[7].toInt() and 0xFF)
            this.hrValue2=(bytes[8].toInt() and 0xFF)
            this.hrValue3=(bytes[9].toInt() and 0xFF)
            this.hrValue4=(bytes[10].toInt() and 0xFF)
            this.hrValue5=(bytes[11].toInt() and 0xFF)
            this.hrValue6=(bytes[12].toInt() and 0xFF)
            this.hrValue7=(bytes[13].toInt() and 0xFF)
            this.hrValue8=(bytes[14].toInt() and 0xFF)
            this.hrValue9=(bytes[15].toInt() and 0xFF)
            this.hrValue10=(bytes[16].toInt() and 0xFF)
            this.hrValue11=(bytes[17].toInt() and 0xFF)
            this.hrValue12=(bytes[18].toInt() and 0xFF)
        }
    }

    /**
     * Six state values come from bytes 7 to 12. The mask 0x0FF is the same as 0xFF.
     */
    private fun byteToTWSState(bytes: ByteArray): TWSStateInfo {
        val date = String.format("%02d", (bytes[1] - 30)) + "-" + String.format(
            "%02d",
            bytes[2]
        ) + "-" + String.format(
            "%02d",
            bytes[3]
        )
        val timeIndex = bytes[4].toInt() and 0xFF
        val time = CalendarUtil.strToDate(date).time + timeIndex * 6 * 60 * 1000
        val recordIndex = bytes[5].toInt() and 0x0FF
        return TWSStateInfo().apply {
            this.date =(date)
            this.timeIndex =(timeIndex)

            this.time =(time)
            this.recordIndex =(recordIndex)
            this.state1 =(bytes[7].toInt() and 0xFF)
            this.state2 =(bytes[8].toInt() and 0xFF)
            this.state3 =(bytes[9].toInt() and 0xFF)
            this.state4 =(bytes[10].toInt() and 0xFF)
            this.state5 =(bytes[11].toInt() and 0xFF)
            this.state6 =(bytes[12].toInt() and 0xFF)

        }
    }
    /**
     * Sends each detail packet to one parser based on byte 6. Types 1 to 5 append a record to
     * their own list. A type outside 1 to 5 other than -1 is dropped without any record.
     */
    override fun byteToDetailDataBySingle(
        bytes: ByteArray,
        listener: IResponseJava.OnFinishListener?
    ){
        // Byte 6 is read signed with no mask, so a raw 0xFF shows up as -1 and is taken as the
        // end-of-day marker.
        val datatype: Int = bytes[6].toInt()

        if (datatype == 1) {
            walkInfoList!!.add(byteToWalk(bytes))
        } else if (datatype == 2) {
            runInfoList!!.add(byteToRun(bytes))
        } else if (datatype == 3) {
            sleepInfoList!!.add(byteToSleep(bytes))
        } else if (datatype == 4) {
            hrInfoList!!.add(byteToHeartRate(bytes))
        } else if (datatype == 5) {
            twsStateInfoList!!.add(byteToTWSState(bytes))
        } else if (datatype == -1) {
            val date: String =
                String.format("%02d", (bytes[1] - 30))+ "-" + String.format(
                    "%02d",
                    bytes[2]
                ) + "-" + String.format(
                    "%02d",
                    bytes[3]
                )

            LogUtil.e(
                TAG,
                "时间：" + date + "一天的数据同步结束"
            )
            // The lists are emptied only when a listener is present. If the listener is null, the
            // records stay in the lists and are delivered together with the next day's records.
            if (listener != null) {
                listener.onDataFinish(
                    date,
                    walkInfoList!!,
                    runInfoList!!,
                    hrInfoList!!,
                    sleepInfoList!!,
                    twsStateInfoList!!
                )
                // Clearing happens after onDataFinish returns, for the same reason as in
                // byteToHeartHistory. The list for steps is not touched by this method.
                walkInfoList!!.clear()
                runInfoList!!.clear()
                twsStateInfoList!!.clear()
                sleepInfoList!!.clear()
                hrInfoList!!.clear()
            }
        }
    }

    override fun byteToTrainingCount(bytes: ByteArray): Int {
        return bytes[1].toInt()
    }

    /**
     * Reads the four bytes at offsets 3 to 6. Byte order is whatever ConvertUtils.bytes2Int2
     * applies.
     */
    override fun byteToAuthId(bytes: ByteArray): Int {
        return ConvertUtils.bytes2Int2(bytes, 3, 4)
    }

    override fun byteToClockDial(bytes: ByteArray): Int {
        return bytes[1].toInt()
    }

    /**
     * Byte 1 is the record index and byte 2 is the training type. The date string is derived from
     * the shifted start time, so it carries the same offset.
     */
    override fun byteToTrainingDetail(bytes: ByteArray): TrainingInfo {
        return TrainingInfo().apply {
            recordIndex = bytes[1].toInt() and 0xFF
            trainingType = (bytes[2].toInt() and 0xFF)
            // Seconds times 1000 gives milliseconds, minus the raw offset, matching the shift in
            // byteToTime.
            time = (BleUtil.bytes4ToInt(bytes, 3) * 1000L - TimeZone.getDefault().rawOffset)
            date = (CalendarUtil.convertDateToString(Date(time)))
            LogUtil.e(TAG, "锻炼开始：$time")
            // Duration counts 2-unit steps, like the walk and run times.
            duration = (BleUtil.bytes2ToInt(bytes, 7) * 2)
            totalStep = (BleUtil.bytes2ToInt(bytes, 9))
            // Calories arrive in hundreds: a raw value of 35 becomes 3500.
            totalKal = (BleUtil.bytes2ToInt(bytes, 11)*100)

            totalDis = (BleUtil.bytes2ToInt(bytes, 13))
            // Minimum, maximum and average heart rate come from bytes 15, 16 and 17, each masked
            // to 0..255.
            minHeartRate = (bytes[15].toInt() and 0xFF)
            maxHeartRate = (bytes[16].toInt() and 0xFF)
            LogUtil.e(TAG, "锻炼里程：$totalDis")
            avgHeartRate = (bytes[17].toInt() and 0xFF)
        }
    }

    /**
     * The 2-byte fields at offsets 2, 4, 6 and 8 go through BleUtil.bytes2ToInt. Floor, sleep
     * status and heart rate stay raw signed bytes, so a heart rate above 127 is stored as a
     * negative Byte.
     */
    override fun byteToRealTimeSportInfo(
        value: ByteArray
    ): RealTimeSportInfo {
        // Byte 1 is stored as the sport type.
        val packageIndex = value[1]
        val step = BleUtil.bytes2ToInt(value, 2)
        val calorie = BleUtil.bytes2ToInt(value, 4)
        val dis = BleUtil.bytes2ToInt(value, 6)
        val sportTime = BleUtil.bytes2ToInt(value, 8)
        val floor = value[10]
        val sleepStatus = value[11]
        val hr = value[12]
        return RealTimeSportInfo().apply {
            sportType = packageIndex
            this.step = step
            kal = calorie
            this.dis = dis
            this.sportTime = sportTime
            this.floor = floor
            this.sleepStatus = sleepStatus
            this.hr = hr

        }
    }

    companion object {
        /**
         * Created lazily on first use and shared by every caller, together with the
         * packet-accumulating lists above.
         */
        private var instance: ResponseImplJava? = null

        /**
         * The lock is taken only while no instance exists. The check is repeated inside it so that
         * two callers who both saw null do not each construct an object.
         */
        @JvmStatic
        fun getInstance(): ResponseImplJava {
            if (instance == null) {
                synchronized(ResponseImplJava::class.java) {
                    if (instance == null) {
                        instance = ResponseImplJava()
                    }
                }
            }
            return instance!!
        }
    }



    private val TAG = "ResponseImplJava"
}
