package com.melderel.zhifei.entities

/**
 * 闹钟: one of the five 3-byte slots of a 0x23/0x24 frame, all slots of a frame sharing one group.
 */
class AlarmClockInfo {
    var clockGroup: Int = 0
    var clockHour: Int = 0
    var clockMin: Int = 0
    var clockPeriod: Int = 0
}
