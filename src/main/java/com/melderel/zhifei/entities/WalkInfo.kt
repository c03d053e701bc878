package com.melderel.zhifei.entities

/**
 * 步行详细数据 (0x4D record, type 1): one 6-minute slot of a "yy-MM-dd" day.
 */
class WalkInfo {
    var date: String? = null
    var timeIndex: Int = 0
    var time: Long = 0
    var recordIndex: Int = 0
    var walkStep: Int = 0
    var walkCalorie: Int = 0
    var walkDis: Int = 0
    var walkTime: Int = 0
}
