package com.melderel.zhifei.entities

/**
 * 心率历史 (one 0x4E packet): three samples, each a timestamp in seconds and a rate. A timestamp
 * of 0 marks an empty slot.
 */
class HeartInfo {
    var timeTemp1: Long = 0
    var hr1: Int = 0
    var timeTemp2: Long = 0
    var hr2: Int = 0
    var timeTemp3: Long = 0
    var hr3: Int = 0
}
