package com.melderel.zhifei.entities

/**
 * 喝水提醒: same slot layout as AlarmClockInfo, in 0x25/0x26 frames (groups 1 and 2).
 */
class DrinkClockReminderInfo {
    var clockGroup: Int = 0
    var clockHour: Int = 0
    var clockMin: Int = 0
    var clockPeriod: Int = 0
}
