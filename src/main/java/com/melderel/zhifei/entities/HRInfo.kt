package com.melderel.zhifei.entities

/**
 * 心率详细数据 (0x4D record, type 4): twelve rates of a 6-minute slot, 30 s apart.
 */
class HRInfo {
    var date: String? = null
    var timeIndex: Int = 0
    var time: Long = 0
    var recordIndex: Int = 0
    var hrValue1: Int = 0
    var hrValue2: Int = 0
    var hrValue3: Int = 0
    var hrValue4: Int = 0
    var hrValue5: Int = 0
    var hrValue6: Int = 0
    var hrValue7: Int = 0
    var hrValue8: Int = 0
    var hrValue9: Int = 0
    var hrValue10: Int = 0
    var hrValue11: Int = 0
    var hrValue12: Int = 0
}
