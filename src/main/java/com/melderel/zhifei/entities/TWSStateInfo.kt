package com.melderel.zhifei.entities

/**
 * TWS 状态 (0x4D record, type 5): six states of a 6-minute slot.
 */
class TWSStateInfo {
    var date: String? = null
    var timeIndex: Int = 0
    var time: Long = 0
    var recordIndex: Int = 0
    var state1: Int = 0
    var state2: Int = 0
    var state3: Int = 0
    var state4: Int = 0
    var state5: Int = 0
    var state6: Int = 0
}
