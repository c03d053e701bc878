/*
 * Converts between byte arrays, Long/Int values, hex strings, binary-digit strings and
 * colon-separated MAC addresses. The byte helpers come in pairs, one little-endian (low byte
 * first) and one big-endian. The MAC add and reduce methods strip the colons and parse the hex
 * digits into a Long through StringtoHex and chartoInt. They then split the result into a 32-bit
 * low part and a 16-bit high part, held in the shared fields hexing and hexing2, and rebuild the
 * text from those.
 */
package com.melderel.zhifei.utils

import android.text.TextUtils

object BleUtil {

    /**
     * 字节转十六进制
     */
    @JvmStatic
    fun byteToHexString(bytes: ByteArray): String {
        val sb = StringBuffer()
        for (b in bytes) {
            // "%02X" gives two uppercase digits per byte, and a space follows every byte,
            // including the last; [0x0A, 0xFF] gives "0A FF ".
            val s = String.format("%02X", b)
            sb.append(s)
            sb.append(" ")
        }
        return sb.toString()
    }

    /**
     * 四字节转Int
     */
    @JvmStatic
    fun bytes4ToInt(src: ByteArray, offset: Int): Long {
        val value: Long
        // Masking with 0xFF stops sign extension, and widening to Long before the shift keeps
        // results above 0x7FFFFFFF positive; bytes 01 00 00 80 give 0x80000001 = 2147483649.
        value = ((src[offset].toInt() and 0xFF).toLong()
                or ((src[offset + 1].toInt() and 0xFF).toLong() shl 8)
                or ((src[offset + 2].toInt() and 0xFF).toLong() shl 16)
                or ((src[offset + 3].toInt() and 0xFF).toLong() shl 24))
        return value
    }

    /**
     * Int转化为低位在前的字节数组
     */
    @JvmStatic
    fun int2ToBytes(value: Int): ByteArray {
        val bs = ByteArray(2)
        // Only the low 16 bits are kept; 0x1234 gives [0x34, 0x12].
        bs[1] = (value shr 8 and 0xFF).toByte()
        bs[0] = (value shr 0 and 0xFF).toByte()
        return bs
    }

    /**
     * Int转化为高位在前的字节数组
     */
    @JvmStatic
    fun int2ToBytes2(value: Int): ByteArray {
        // 0x1234 gives [0x12, 0x34].
        return byteArrayOf((value shr 8 and 0xFF).toByte(),
                (value shr 0 and 0xFF).toByte())
    }


    /**
     * Long转换为低位在前的字节数组
     */
    @JvmStatic
    fun intToBytes(value: Long): ByteArray {
        // Bits above 32 are dropped; 0x11223344 gives [0x44, 0x33, 0x22, 0x11].
        val bs = ByteArray(4)
        bs[3] = (value shr 24 and 0xFF).toByte()
        bs[2] = (value shr 16 and 0xFF).toByte()
        bs[1] = (value shr 8 and 0xFF).toByte()
        bs[0] = (value shr 0 and 0xFF).toByte()
        return bs
    }

    /**
     * Long转化为高位在前的字节数组
     */
    @JvmStatic
    fun intToBytes2(value: Long): ByteArray {
        return byteArrayOf((value shr 24 and 0xFF).toByte(),
                (value shr 16 and 0xFF).toByte(), (value shr 8 and 0xFF).toByte(),
                (value shr 0 and 0xFF).toByte())
    }

    fun binaryString2hexString(bString: String?): String? {
        // Null, empty input, or a length that is not a multiple of 8 returns null.
        if (bString == null || bString == "" || bString.length % 8 != 0) return null
        val tmp = StringBuffer()
        var iTmp = 0
        var i = 0
        while (i < bString.length) {
            iTmp = 0
            for (j in 0..3) {
                // The shift 4-j-1 weights the four characters of a group 8, 4, 2, 1; "1010" sums
                // to 10 and appends a lowercase "a".
                iTmp += bString.substring(i + j, i + j + 1).toInt() shl 4 - j - 1
            }
            tmp.append(Integer.toHexString(iTmp))
            i += 4
        }
        return tmp.toString()
    }

    /**
     * hex字符串转byte数组
     *
     * @param hexString
     * hex字符串
     * @return byte 数组
     */
    fun toByteArray(hexString: String): ByteArray? {
        if (TextUtils.isEmpty(hexString)) {
            throw IllegalArgumentException("this hexString must not be empty")
        }
        // An odd length drops the final character; "0A1f" gives [0x0A, 0x1F].
        val byteArray = ByteArray(hexString.length / 2)
        var k = 0
        for (i in byteArray.indices) {
            // 因为是16进制，最多只会占用4位，转换成字节需要两个16进制的字符，高位在先
            val high = Character.digit(hexString[k], 16) and 0xff
            val low = Character.digit(hexString[k + 1], 16) and 0xff
            byteArray[i] = (high shl 4 or low).toByte()
            k += 2
        }
        return byteArray
    }

    /**
     * Returns bit at position `index`
     * bits numbered 0 to 31 , LSB is 0
     */
    operator fun get(num: Int, index: Int): Int {
        // This parses as (num and (1 shl index)) ushr index, so the result is 0 or 1; get(6, 1)
        // returns 1.
        return num and (1 shl index) ushr index
    }


    /**
     * Each hex character becomes exactly four binary digits: "0000" is prefixed and the last four
     * are kept, so "A5" gives "10100101".
     */
    fun hexString2binaryString(hexString: String?): String? {
        if (hexString == null || hexString.length % 2 != 0) return null
        var bString = ""
        var tmp: String
        var i = 0
        while (i < hexString.length) {
            tmp = "0000"
                .plus(Integer.toBinaryString(Integer.parseInt(hexString.substring(i, i + 1), 16)))
            bString += tmp.substring(tmp.length - 4)
            i++
        }
        return bString
    }

    /**
     * These fields hold the low 32 bits and the high 16 bits of the last MAC computed, and every
     * add or reduce call overwrites them.
     */
    var hexing: Int = 0
    var hexing2: Int = 0

    /**
     * MAC地址加一
     */
    @JvmStatic
    fun macAddressAdd(num_one: String): String {
        var num_one = num_one

        num_one = num_one.replace(":", "")
        println(num_one)
        // "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF" and then 0xAABBCCDDEEFF.
        val num_long = StringtoHex(num_one)

        // toInt keeps the low 32 bits, and hexing2 takes bits 32 to 47. 0x0000FFFFFFFF + 1 gives
        // hexing 0 and hexing2 1, and FF:FF:FF:FF:FF:FF wraps to all zeros.
        hexing = (num_long + 1).toInt() and -0x1
        hexing2 = ((num_long + 1) shr 32).toInt() and 0xffff

        var string_one = Integer.toHexString(hexing)
        var string_two = Integer.toHexString(hexing2)
        // Zero-padding to 8 and 4 digits makes string_three exactly 12 hex digits, for example
        // "000100000000".
        run {
            var i = string_one.length
            while (i < 8) {
                string_one = "0$string_one"
                i++
            }
        }
        var i = string_two.length
        while (i < 4) {
            string_two = "0$string_two"
            i++
        }
        val string_three = string_two + string_one
        var string_four = ""
        // The 12 digits are cut into six pairs, each followed by ':'; the last colon is then
        // removed, giving "00:01:00:00:00:00".
        for (i in 0..5) {
            val sub_num = string_three.substring(i * 2 + 0, i * 2 + 0 + 2)
            string_four += "$sub_num:"

        }
        var string_five: String = string_four.substring(0, string_four.length - 1)
        string_five = string_five.toUpperCase()

        return string_five
    }

    /**
     * MAC地址减一
     */
    fun macAddressReduce(num_one: String): String {
        var num_one = num_one

        num_one = num_one.replace(":", "")
        println(num_one)
        val num_long = StringtoHex(num_one)

        // Reducing 00:00:00:00:00:00 gives -1, whose low 32 bits and masked high 16 bits are all
        // ones, so it wraps to FF:FF:FF:FF:FF:FF.
        hexing = (num_long - 1).toInt() and -0x1
        hexing2 = ((num_long - 1) shr 32).toInt() and 0xffff

        var string_one = Integer.toHexString(hexing)
        var string_two = Integer.toHexString(hexing2)
        run {
            var i = string_one.length
            while (i < 8) {
                string_one = "0$string_one"
                i++
            }
        }
        var i = string_two.length
        while (i < 4) {
            string_two = "0$string_two"
            i++
        }
        val string_three = string_two + string_one
        var string_four = ""
        for (i in 0..5) {
            val sub_num = string_three.substring(i * 2 + 0, i * 2 + 0 + 2)
            string_four += "$sub_num:"

        }
        var string_five: String = string_four.substring(0, string_four.length - 1)
        string_five = string_five.toUpperCase()

        return string_five
    }

    fun StringtoHex(_str: String): Long {
        var str = _str
        var returnhex: Long = 0
        var tempInt: Long = 0

        for (i in 0 until str.length) {
            tempInt = chartoInt(str[i])
            // Each character shifts the total left one hex digit before its value is ORed in; "1F"
            // gives 0x1F.
            returnhex = returnhex shl 4
            returnhex = returnhex or tempInt
        }
        return returnhex
    }

    fun chartoInt(chr: Char): Long {
        // Only 0-9, A-F and a-f map to 0..15; any other character, including ':', returns 0xFFFF.
        return if (chr < '0') {
            0xFFFF
        } else if (chr <= '9') {
            (chr - '0').toLong()
        } else if (chr <= 'F' && chr >= 'A') {
            (chr - 'A' + 10).toLong()
        } else if (chr <= 'f' && chr >= 'a') {
            (chr - 'a' + 10).toLong()
        } else
            0xFFFF
    }

    /**
     * 小端两字节转Int
     */
    @JvmStatic
    fun bytes2ToInt(src: ByteArray, offset: Int): Int {
        // Little-endian: bytes 34 12 give 0x1234 = 4660.
        return src[offset].toInt() and 0xFF or (src[offset + 1].toInt() and 0xFF shl 8)
    }

    @JvmStatic
    fun bytes2ToIntH(src: ByteArray, offset: Int): Int {
        // Big-endian: bytes 12 34 give 0x1234.
        return src[offset + 1].toInt() and 0xFF or (src[offset].toInt() and 0xFF shl 8)
    }

    /**
     * 小端三字节转Int
     */
    @JvmStatic
    fun bytes3ToInt(src: ByteArray, offset: Int): Long {
        // Three masked bytes fit in a positive Int, so widening to Long only at the end is enough.
        return (src[offset].toInt() and 0xFF
                or (src[offset + 1].toInt() and 0xFF shl 8) or (src[offset + 2].toInt() and 0xFF shl 16)).toLong()
    }

    /**
     * 大端
     */
    @JvmStatic
    fun bytes4ToInt2(src: ByteArray, offset: Int): Long {
        // Big-endian: bytes 80 00 00 01 give 2147483649.
        return (((src[offset].toInt() and 0xFF).toLong() shl 24)
                or ((src[offset + 1].toInt() and 0xFF).toLong() shl 16)
                or ((src[offset + 2].toInt() and 0xFF).toLong() shl 8)
                or (src[offset + 3].toInt() and 0xFF).toLong())
    }
}
