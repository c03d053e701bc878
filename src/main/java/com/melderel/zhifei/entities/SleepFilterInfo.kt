package com.melderel.zhifei.entities

/**
 * 过滤后的睡眠区域: one run of a status (0 awake, 1 light, 2 deep) over minute indexes
 * timeStart..timeEnd, both inclusive.
 */
class SleepFilterInfo {
    var sleepStatus: Int = 0
    var timeStart: Int = 0
    var timeEnd: Int = 0
}
