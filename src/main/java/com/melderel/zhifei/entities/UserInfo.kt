package com.melderel.zhifei.entities

/**
 * 用户信息 (0x21 set / 0x22 reply).
 * The band's reply fills the one-byte fields as Byte and height/weight as Int, while the app's
 * setters pass int and double, so those fields are held as Number; the request builder narrows
 * each to a byte when it frames them (175.6 cm goes out as 175).
 */
class UserInfo {
    var sex: Number = 0
    var age: Int = 0
    var height: Number = 0
    var weight: Number = 0
    var targetType: Number = 0
    var targetValue: Int = 0
    var timeUnit: Number = 0
    var disUnit: Number = 0
    var weightUnit: Number = 0
    var tempUnit: Number = 0
    var sleepStartHour: Number = 0
    var sleepStartMin: Number = 0
    var sleepEndHour: Number = 0
    var sleepEndMin: Number = 0
}
