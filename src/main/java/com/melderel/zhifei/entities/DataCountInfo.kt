package com.melderel.zhifei.entities

/**
 * 数据条数 (0x42 reply): the day (start of day in ms) and how many records the band holds for it.
 */
class DataCountInfo {
    var time: Long = 0
    var count: Int = 0
}
