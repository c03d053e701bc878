package com.melderel.zhifei.entities

/**
 * 睡眠详细数据 (0x4D record, type 3): six 1-minute statuses (0 awake, 1 light, 2 deep) of a
 * 6-minute slot. The server's raw sleep records come back in the same shape, with the owner's
 * userId and deviceMac, which the band's own records leave null.
 */
class SleepInfo {
    var userId: String? = null
    var deviceMac: String? = null
    var date: String? = null
    var time: Long = 0
    var timeIndex: Int = 0
    var recordIndex: Int = 0
    var sleep1: Int = 0
    var sleep2: Int = 0
    var sleep3: Int = 0
    var sleep4: Int = 0
    var sleep5: Int = 0
    var sleep6: Int = 0
}
