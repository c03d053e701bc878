package com.melderel.zhifei.entities

/**
 * 跑步详细数据 (0x4D record, type 2): one 6-minute slot, with riding time and floors climbed.
 */
class RunInfo {
    var date: String? = null
    var timeIndex: Int = 0
    var time: Long = 0
    var recordIndex: Int = 0
    var runStep: Int = 0
    var runCalorie: Int = 0
    var runDis: Int = 0
    var runTime: Int = 0
    var ridingTime: Int = 0
    var floor: Int = 0
}
