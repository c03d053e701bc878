package com.melderel.zhifei.entities

/**
 * 久坐提醒 (0x27 set / 0x28 reply). A period of 0 means off; sedentarySwitch is kept beside it but
 * is not part of the frame.
 */
class SedentaryReminderInfo {
    var period: Int = 0
    var sportValue: Int = 0
    var timeInterval: Int = 0
    var startTimeHour: Int = 0
    var startTimeMin: Int = 0
    var endTimeHour: Int = 0
    var endTimeMin: Int = 0
    var sedentarySwitch: Int = 0
}
