/*
 * Turns one list of raw sleep records into two derived lists: filtered sleep entries and
 * source-status entries, both taken from the same input.
 */
package com.melderel.zhifei.data

import com.melderel.zhifei.entities.SleepFilterInfo
import com.melderel.zhifei.entities.SleepInfo
import com.melderel.zhifei.entities.SleepSrcStatusInfo

interface ISleepFilter {
    /**
     * 过滤得到的睡眠数据
     */
    abstract fun getFilterSleepData(sleepData: List<SleepInfo>): List<SleepFilterInfo>

    /**
     * 解释过滤得到的睡眠数据
     */
    abstract fun getSourceSleepData(sleepData: List<SleepInfo>): List<SleepSrcStatusInfo>
}
