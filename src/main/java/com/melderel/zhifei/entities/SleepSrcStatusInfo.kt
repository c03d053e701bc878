package com.melderel.zhifei.entities

/**
 * 原始睡眠状态: the status of one minute index, before filtering.
 */
class SleepSrcStatusInfo {
    var status: Int = 0
    var timeIndex: Int = 0
}
