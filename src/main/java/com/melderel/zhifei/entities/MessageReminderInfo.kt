package com.melderel.zhifei.entities

/**
 * 消息提醒设置 (0x29 set / 0x2A reply): bytes 1..17 of the frame, in this order.
 */
class MessageReminderInfo {
    var notDisturbSwitch: Byte = 0
    var notDisturbStartHour: Byte = 0
    var notDisturbStartMin: Byte = 0
    var notDisturbEndHour: Byte = 0
    var notDisturbEndMin: Byte = 0
    var shock: Byte = 0
    var antiLost: Byte = 0
    var brightScreen: Byte = 0
    var phone: Byte = 0
    var ems: Byte = 0
    var email: Byte = 0
    var wechat: Byte = 0
    var qq: Byte = 0
    var facebook: Byte = 0
    var twitter: Byte = 0
    var whatsapp: Byte = 0
    var instagram: Byte = 0
}
