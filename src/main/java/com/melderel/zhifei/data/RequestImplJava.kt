/*
 * Builds the byte frames sent to the device. Most builders allocate a zeroed 20-byte array, write
 * a command code from BLEconstant at index 0 and its parameters after it, and finish by storing
 * getCheckSum's result at index 19. The checksum must be the last step, because it sums the bytes
 * already in place. Text is the one payload split across several frames, by TxtToByteArray, while
 * writeProtocolDataBytes only stamps a checksum on a frame the caller built. The class keeps no
 * fields, and callers share one lazily created object through the companion's instance.
 */
package com.melderel.zhifei.data

import android.text.TextUtils

import com.melderel.util.util.ConvertUtils
import com.melderel.util.util.LogUtils
import com.melderel.zhifei.entities.AlarmClockInfo
import com.melderel.zhifei.entities.DrinkClockReminderInfo
import com.melderel.zhifei.entities.MessageReminderInfo
import com.melderel.zhifei.entities.SedentaryReminderInfo
import com.melderel.zhifei.entities.UserInfo
import com.melderel.zhifei.utils.BleUtil
import com.melderel.zhifei.utils.LogUtil

import java.util.TimeZone
import kotlin.experimental.and

class RequestImplJava : IRequestJava {
    /**
     * Query frames without parameters, like this one, hold only the command code at index 0,
     * zeros, and a checksum equal to that code (0x18 here).
     */
    override fun getSN(): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.GET_SN
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    override fun setSystemTime(): ByteArray {
        // rawOffset is in milliseconds and leaves out daylight saving, so UTC+8 always adds 28800
        // seconds. The device therefore receives local standard time in seconds, not UTC.
        var timeZoneOffsetSecond = TimeZone.getDefault().rawOffset / 1000
        val hexTime = System.currentTimeMillis() / 1000 + timeZoneOffsetSecond
        // intToBytes receives a Long here, and whatever bytes it returns are copied from index 1
        // before the checksum is computed over them.
        val timeBytes = BleUtil.intToBytes(hexTime)
        val data = ByteArray(20)
        data[0] = BLEconstant.SET_TIME
        System.arraycopy(timeBytes, 0, data, 1, timeBytes.size)
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    override fun getSystemTime(): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.GET_TIME
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    /**
     * Bytes 1 and 2 are fixed at 1 and 0. The auth value is written as the four bytes int2Bytes2
     * returns, in that order, at indices 3 to 6.
     */
    override fun bingAuth(auth: Int): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.BIND_AUTH
        data[1] = 1
        data[2] = 0
        val temp = ConvertUtils.int2Bytes2(auth, 4)
        data[3] = temp[0]
        data[4] = temp[1]
        data[5] = temp[2]
        data[6] = temp[3]
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    /**
     * Only the low 8 bits of action are sent. TAKE_PHOTO has the same value, 0x31, as
     * REMOTE_CAMERA, so either constant produces this frame.
     */
    override fun takePhoto(action: Int): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.TAKE_PHOTO
        data[1] = action.toByte()
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    override fun getElectricity(): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.GET_ELECTRICITY
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    /**
     * The method takes no input, so every call returns the same frame with the fixed bytes at
     * indices 1 to 7.
     */
    override fun dfu(): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.FIRMWARE_UPGRADE
        data[1] = 0x01
        data[2] = 0xff.toByte()
        data[3] = 0xff.toByte()
        data[4] = 0xa5.toByte()
        data[5] = 0x5a
        data[6] = 0x55
        data[7] = 0xAA.toByte()
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    /**
     * findBand and findPhone set index 1 to 0, which already matches the zeroed default, so their
     * frames differ only in the command code.
     */
    override fun findBand(): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.FIND_BRACELET
        data[1] = 0
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    override fun findPhone(): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.FIND_PHONE
        data[1] = 0
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    override fun getDeviceInfo(): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.GET_DEVICEINFO
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    /**
     * Index 1 is 1 and index 2 is 0, the same header bytes bingAuth uses.
     */
    override fun restDeviceManager(): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.REST_DEVICE_SET
        data[1] = 1
        data[2] = 0
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    override fun getUserInfo(): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.GET_USERINFO
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    /**
     * Every field is cut to its low 8 bits, so values above 255 wrap. targetValue is sent in
     * thousands and truncated, so 8500 becomes 8, and height and weight pass through toInt first,
     * which drops any fraction.
     */
    override fun setUserInfo(userInfo: UserInfo): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.SET_USERINFO
        if (null != userInfo) {
            data[1] = userInfo.sex.toByte()
            data[2] = userInfo.age.toByte()
            data[3] = userInfo.height.toInt().toByte()
            data[4] = userInfo.weight.toInt().toByte()
            data[5] = userInfo.targetType.toByte()
            data[6] = (userInfo.targetValue / 1000).toByte()
            data[7] = userInfo.timeUnit.toByte()
            data[8] = userInfo.disUnit.toByte()
            data[9] = userInfo.weightUnit.toByte()
            data[10] = userInfo.tempUnit.toByte()
            data[11] = userInfo.sleepStartHour.toByte()
            data[12] = userInfo.sleepStartMin.toByte()
            data[13] = userInfo.sleepEndHour.toByte()
            data[14] = userInfo.sleepEndMin.toByte()
            data[data.size - 1] = getCheckSum(data)
        }
        return data
    }

    override fun getClockInfo(): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.GET_CLOCK
        data[1] = 0x01
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    override fun setClockInfo(clockInfos: List<AlarmClockInfo>?): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.SET_CLOCK
        if (null != clockInfos) {
            // The group is read from the first entry only, so a non-null empty list throws
            // IndexOutOfBoundsException, and the clockGroup values of later entries are not sent.
            data[1] = clockInfos[0].clockGroup.toByte()
            for (i in clockInfos.indices) {
                // Entry i fills indices 2+3i to 4+3i, so entry 0 uses 2 to 4 and entry 4 uses 14
                // to 16. Index 19 is then set by the checksum after the loop, and a seventh entry
                // throws ArrayIndexOutOfBoundsException.
                data[2 + 3 * i] = clockInfos[i].clockHour.toByte()
                data[3 + 3 * i] = clockInfos[i].clockMin.toByte()
                data[4 + 3 * i] = clockInfos[i].clockPeriod.toByte()
            }
        }
        // The checksum is written even for a null list, which gives a frame carrying only the
        // command code.
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    override fun getDrinkClockInfo(clockGroup: Int): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.GET_DRINK_CLOCK
        data[1] = clockGroup.toByte()
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    override fun setDrinkClockInfo(clockInfos: List<DrinkClockReminderInfo>?): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.SET_DRINK_CLOCK
        // A null list sends group 0, but an empty non-null list still throws at get(0).
        data[1] = (clockInfos?.get(0)?.clockGroup ?: 0).toByte()
        if (null != clockInfos) {
            // Uses the same three-bytes-per-entry layout from index 2 as setClockInfo.
            for (i in clockInfos.indices) {
                data[2 + 3 * i] = clockInfos[i].clockHour.toByte()
                data[3 + 3 * i] = clockInfos[i].clockMin.toByte()
                data[4 + 3 * i] = clockInfos[i].clockPeriod.toByte()
            }
        }
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    override fun getSedentaryInfo(): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.GET_SEDENTARY_WARN
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    /**
     * A null argument yields only the command code and checksum. Otherwise the seven settings fill
     * indices 1 to 7 in the order below, each cut to 8 bits.
     */
    override fun setSedentaryInfo(sedentary: SedentaryReminderInfo?): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.SET_SEDENTARY_WARN
        sedentary?.let {
            data[1] = it.period.toByte()
            data[2] = it.sportValue.toByte()
            data[3] = it.timeInterval.toByte()
            data[4] = it.startTimeHour.toByte()
            data[5] = it.startTimeMin.toByte()
            data[6] = it.endTimeHour.toByte()
            data[7] = it.endTimeMin.toByte()
        }
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    override fun getMessageInfo(): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.GET_MESSAGE_WARN
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    /**
     * A null argument yields only the command code and checksum. Otherwise the do-not-disturb
     * switch and window take indices 1 to 5, the twelve per-feature bytes from shock to instagram
     * take 6 to 17, and index 18 stays zero.
     */
    override fun setMessgeInfo(msgInfo: MessageReminderInfo?): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.SET_MESSAGE_WARN
        msgInfo?.let {
            data[1] = it.notDisturbSwitch.toByte()
            data[2] = it.notDisturbStartHour.toByte()
            data[3] = it.notDisturbStartMin.toByte()
            data[4] = it.notDisturbEndHour.toByte()
            data[5] = it.notDisturbEndMin.toByte()
            data[6] = it.shock.toByte()
            data[7] = it.antiLost.toByte()
            data[8] = it.brightScreen.toByte()
            data[9] = it.phone.toByte()
            data[10] = it.ems.toByte()
            data[11] = it.email.toByte()
            data[12] = it.wechat.toByte()
            data[13] = it.qq.toByte()
            data[14] = it.facebook.toByte()
            data[15] = it.twitter.toByte()
            data[16] = it.whatsapp.toByte()
            data[17] = it.instagram.toByte()
        }
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    /**
     * open becomes 1 or 0 at index 1. warnValue keeps only its low 8 bits, so a threshold of 300
     * would arrive as 44.
     */
    override fun setHrWarning(open: Boolean, warnValue: Int): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.SET_HR_WARNING
        data[1] = (if (open) 0x01 else 0x00).toByte()
        data[2] = warnValue.toByte()
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    override fun getHrWarning(): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.GET_HR_WARNING
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    override fun getHeartHistory(): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.GET_HR_HISTORY
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    override fun getDataCount(date: String): ByteArray {
        // date must split on '-' into at least three numeric fields, otherwise indexing into split
        // or toInt throws.
        val split = date.split("-")
        val data = ByteArray(20)
        data[0] = BLEconstant.GET_DATA_COUNT
        // The first field is offset by 30 and cut to 8 bits, so a first field of 24 gives 54. The
        // second and third fields are sent as they are.
        data[1] = (split[0].toInt() + 30).toByte()
        data[2] = split[1].toInt().toByte()
        data[3] = split[2].toInt().toByte()
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    override fun getDataDetail(date: String, startIndex: Int, dataType: Int): ByteArray {
        val split = date.split("-")
        val data = ByteArray(20)
        //新的带起始索引的协议
        data[0] = BLEconstant.GET_DATA_DETAIL_NEW.toByte()
        // The date at indices 1 to 3 uses the same +30 encoding as getDataCount. The command code
        // comes from GET_DATA_DETAIL_NEW, an Int constant narrowed to a byte, not from
        // GET_DATA_DETAIL.
        data[1] = (split[0].toInt() + 30).toByte()
        data[2] = split[1].toInt().toByte()
        data[3] = split[2].toInt().toByte()
        // startIndex and dataType each keep only their low 8 bits.
        data[4] = startIndex.toByte()
        data[5] = 0xef.toByte()
        data[6] = dataType.toByte()
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    override fun getTrainingCount(): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.GET_TRAINING_COUNT
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    /**
     * Index 1 is fixed at 0xff, and the method takes no argument that selects which records are
     * meant.
     */
    override fun deleteTraining(): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.DELETE_TRAINING
        data[1] = 0xff.toByte()
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    override fun getTrainingDetailData(): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.GET_TRAINING_DATA
        data[1] = 0x00
        data[2] = 0x7f.toByte()
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    /**
     * sportType and sportDateType take one byte each. sportAim is split by int2ToBytes, and only
     * the first two bytes it returns are used, at indices 3 and 4.
     */
    override fun setTrainingData(sportType: Int, sportDateType: Int, sportAim: Int): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.SET_TRAINING_DATA
        data[1] = sportType.toByte()
        data[2] = sportDateType.toByte()
        val temp = BleUtil.int2ToBytes(sportAim)
        data[3] = temp[0]
        data[4] = temp[1]
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    /**
     * Indices 0 to 5 are never written, so they stay zero. The two value bytes go to indices 6 and
     * 7, and the checksum therefore equals their sum modulo 256.
     */
    override fun postDisData(value:Int):ByteArray{
        val data = ByteArray(20)
        var temp=BleUtil.int2ToBytes(value)
        data[6] = temp[0]
        data[7] = temp[1]
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    /**
     * 獲取文字信息
     *
     * @param type
     * @param txt
     * @return
     */
    override fun getMessages(type: Int, txt: String): List<ByteArray>? {
        // Delegates to TxtToByteArray, which returns null for empty txt.
        return TxtToByteArray(type, txt)
    }

    /**
     * 将txt进行拆包，返回list
     *
     * @param type
     * @param txt
     * @return
     */
    private fun TxtToByteArray(type: Int, txt: String): List<ByteArray>? {
        // Empty text gives null rather than an empty list, so callers must handle both.
        if (TextUtils.isEmpty(txt)) return null
        val infos = ArrayList<ByteArray>()
        // Packets carry UTF-8 bytes, not characters, so a multi-byte character can be split
        // between two packets.
        val txtArray = txt.toByteArray(charset("UTF-8"))
        if (txtArray == null) {
            return null
        }
        // Each packet has a 4-byte header (0x61, type, total byte length, packet index), 15
        // payload bytes at indices 4 to 18 and the checksum at 19. Text shorter than 15 bytes fits
        // in one zero-padded packet with index 0.
        if (txtArray.size < 15) {//小于15直接发送
            val datatmp = ByteArray(15)
            System.arraycopy(txtArray, 0, datatmp, 0, txtArray.size)
            val data = ByteArray(20)
            data[0] = 0x61
            data[1] = type.toByte()
            // The length byte keeps only the low 8 bits, so a text of 300 UTF-8 bytes reports 44.
            data[2] = txtArray.size.toByte()//总长度
            data[3] = 0x00//包序
            System.arraycopy(datatmp, 0, data, 4, datatmp.size)
            data[data.size - 1] = getCheckSum(data)
            infos.add(data)
        } else {//需要分包
            // Text of exactly 15 bytes lands here and yields one full packet with no remainder. A
            // 40-byte text gives two full packets covering bytes 0 to 29.
            val txtlen = txtArray.size / 15 // 计算出完整包的个数
            for (i in 1..txtlen) {
                val data = ByteArray(20)
                data[0] = 0x61
                data[1] = type.toByte()
                data[2] = txtArray.size.toByte()//总长度
                // Packet indices count from 0 and are cut to 8 bits.
                data[3] = (i - 1).toByte()//包序

                val datatmp = ByteArray(15)
                var j = 0
                for (k in (i - 1) * 15 until i * 15) {
                    datatmp[j] = txtArray[k]//复制完整包内容
                    j++
                }
                System.arraycopy(datatmp, 0, data, 4, datatmp.size)
                data[data.size - 1] = getCheckSum(data)
                infos.add(data)
            }
            // The remainder packet takes the next index, infos.size, which equals txtlen. For a
            // 40-byte text that is index 2, holding bytes 30 to 39 padded with zeros to 15.
            if (txtArray.size % 15 > 0) {//多余部分另外封包发送
                val datatmp = ByteArray(15)
                val data = ByteArray(20)
                data[0] = 0x61
                data[1] = type.toByte()
                data[2] = txtArray.size.toByte()//总长度
                data[3] = infos.size.toByte()//包序
                var j = 0
                var k = txtlen * 15
                while (k < txtlen * 15 + txtArray.size % 15) {
                    datatmp[j] = txtArray[k]//复制剩余部分内容
                    j++
                    k++
                }
                System.arraycopy(datatmp, 0, data, 4, datatmp.size)
                data[data.size - 1] = getCheckSum(data)
                infos.add(data)
            }
        }
        // Logs the packet count at error level on every non-empty call.
        LogUtils.e("RequestImplJava","发送包数：" + infos.size)
        return infos

    }

    /**
     * The caller's array is changed in place and returned, not copied, and its last byte is
     * replaced with the checksum. Because the sum also covers that last byte, its earlier content
     * affects the result, and an empty array throws.
     */
    override fun writeProtocolDataBytes(writeArray: ByteArray): ByteArray {
        writeArray[writeArray.size - 1] = getCheckSum(writeArray)
        LogUtil.i("RequestImplJava :", BleUtil.byteToHexString(writeArray))
        return writeArray
    }

    /**
     * SET_CLOCK_DIAL and GET_CLOCK_DIAL are Int constants, so they are narrowed to a byte here,
     * and id keeps only its low 8 bits.
     */
    override fun setClockDial(id: Int): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.SET_CLOCK_DIAL.toByte()
        data[1] = id.toByte()
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    override fun getClockDial(): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.GET_CLOCK_DIAL.toByte()
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    override fun setLanguage(language: Int): ByteArray {
        val data = ByteArray(20)
        data[0] = BLEconstant.SET_LANGUAGE
        data[1] = language.toByte()
        data[data.size - 1] = getCheckSum(data)
        return data
    }

    /**
     * 获取校验位
     * @param data
     * @return
     */
    private fun getCheckSum(data: ByteArray): Byte {
        // Adds the bytes as signed values with 8-bit wraparound, so the result is their sum modulo
        // 256; 0x7f plus 0x02 gives 0x81, which is -127 as a Byte. The builders call this while
        // index 19 is still zero, so in practice it covers indices 0 to 18.
        var sum: Byte = 0
        for (bs in data) {
            if (bs >= 0x80) {
                break
            }
            sum = (sum + bs).toByte()
        }
        return (sum and 0x00.inv().toByte())
    }

    companion object {

        /**
         * Created on the first read of instance. The getter checks it once outside and once inside
         * a lock on the class before constructing the object.
         */
        private var INSTANCE: RequestImplJava? = null
        @JvmStatic
        val instance: RequestImplJava?
            get() {
                if (INSTANCE == null) {
                    synchronized(RequestImplJava::class.java) {
                        if (INSTANCE == null) {
                            INSTANCE = RequestImplJava()
                        }
                    }
                }
                return INSTANCE
            }
    }
}
