/*
 * Turns per-record sleep status samples into awake, light and deep timeline indexes, and then into
 * time regions. Both public entry points clear the three index lists and refill them through
 * countTime. getSourceSleepData returns the raw indexes. getFilterSleepData smooths them with
 * filterAwakeSleepData and then filterDeepSleepData, groups them into runs with
 * addSleepDayStatusInfo, and trims the edges in filterSleepArea. The lists are fields of the
 * single object that getInstance hands out, so each call overwrites what the previous call left.
 */
package com.melderel.zhifei.data

import android.content.Context

import com.melderel.zhifei.entities.SleepFilterInfo
import com.melderel.zhifei.entities.SleepInfo
import com.melderel.zhifei.entities.SleepSrcStatusInfo
import com.melderel.zhifei.utils.LogUtil

import java.util.Collections

/**
 * The context parameter is not stored; nothing in the class reads it.
 */
class SleepFilterImpl(context: Context): ISleepFilter {

    private var TAG = SleepFilterImpl::class.java.name

    /**
     * Filled by countTime in input order; the awake, light and deep lists are only sorted inside
     * the filter steps.
     */
    private val awakeIndexs = mutableListOf<Int>() //清醒数据集合
    private val deepSleepIndexs = mutableListOf<Int>() //深睡数据集合
    private val lightSleepIndexs = mutableListOf<Int>() //浅睡数据集合

    /**
     * Output holds every awake index, then every light index, then every deep index, each group in
     * input order and not sorted by time. An empty input gives an empty list, and statuses other
     * than 0, 1 and 2 are dropped.
     */
    override fun getSourceSleepData(sleepData: List<SleepInfo>): List<SleepSrcStatusInfo> {
        awakeIndexs.clear()
        lightSleepIndexs.clear()
        deepSleepIndexs.clear()
        val sourcesInfos = mutableListOf<SleepSrcStatusInfo>()
        if (sleepData.size > 0) {
            for (i in sleepData.indices) {
                val sleepInfo = sleepData[i]
                // Each record supplies six samples, slots 0 to 5, so it fills six consecutive
                // indexes.
                countTime(sleepInfo, sleepInfo.sleep1, 0)
                countTime(sleepInfo, sleepInfo.sleep2, 1)
                countTime(sleepInfo, sleepInfo.sleep3, 2)
                countTime(sleepInfo, sleepInfo.sleep4, 3)
                countTime(sleepInfo, sleepInfo.sleep5, 4)
                countTime(sleepInfo, sleepInfo.sleep6, 5)
            }
        }
        val awakeSources = mutableListOf<SleepSrcStatusInfo>()
        for (i in awakeIndexs.indices) {
            LogUtil.e(TAG,"原始清醒数据：${awakeIndexs[i]}" )
            val awake = SleepSrcStatusInfo()
            awake.status = 0
            awake.timeIndex = awakeIndexs[i]
            awakeSources.add(awake)
        }
        val lightSources = mutableListOf<SleepSrcStatusInfo>()
        for (i in lightSleepIndexs.indices) {
            val ligSleep = SleepSrcStatusInfo()
            ligSleep.status = 1
            ligSleep.timeIndex = lightSleepIndexs[i]
            lightSources.add(ligSleep)
        }
        val deepSources = mutableListOf<SleepSrcStatusInfo>()
        for (i in deepSleepIndexs.indices) {
            LogUtil.e(TAG,"原始深睡数据：${deepSleepIndexs[i]}" )
            val deepSleep = SleepSrcStatusInfo()
            deepSleep.status = 2
            deepSleep.timeIndex = deepSleepIndexs[i]
            deepSources.add(deepSleep)
        }
        sourcesInfos.addAll(awakeSources)
        sourcesInfos.addAll(lightSources)
        sourcesInfos.addAll(deepSources)
        return sourcesInfos
    }

    /**
     * Runs the smoothing, grouping and trimming steps over freshly filled lists. Returns regions
     * ordered by ascending timeEnd, or an empty list when the input is empty or too little sleep
     * remains.
     */
    override fun getFilterSleepData(sleepData: List<SleepInfo>): List<SleepFilterInfo> {
        LogUtil.e(TAG, "过滤数据")
        awakeIndexs.clear()
        lightSleepIndexs.clear()
        deepSleepIndexs.clear()
        var sleepList = mutableListOf<SleepFilterInfo>()
        if (sleepData.size > 0) {
            for (i in sleepData.indices) {
                val sleepInfo = sleepData[i]
                countTime(sleepInfo, sleepInfo.sleep1, 0)
                countTime(sleepInfo, sleepInfo.sleep2, 1)
                countTime(sleepInfo, sleepInfo.sleep3, 2)
                countTime(sleepInfo, sleepInfo.sleep4, 3)
                countTime(sleepInfo, sleepInfo.sleep5, 4)
                countTime(sleepInfo, sleepInfo.sleep6, 5)
            }
            // Must run before filterSleepArea, because these two steps sort the lists and
            // addSleepDayStatusInfo needs sorted lists to find runs.
            filterAwakeSleepData()
            filterDeepSleepData()
            sleepList = filterSleepArea()
            var totalSleepTime = 0
            for (info in sleepList) {
                // A region adds timeEnd - timeStart, so a run 100..109 adds 9 and a one-index run
                // adds 0.
                totalSleepTime += (info.timeEnd - info.timeStart)
                LogUtil.e(TAG, "最终区域：${info.sleepStatus}--${info.timeStart}--${info.timeEnd}")
            }
            // A total below 120 discards every region, so the caller gets the same empty result as
            // for empty input.
            if (totalSleepTime < 2*60) {
                sleepList.clear()
            }
        }
        return sleepList
    }

    /**
     * Trims regions in four passes: from the earliest end, from the latest end, from the earliest
     * end again, and finally at long deep regions. Each pass picks a cursor and removes every
     * region from the start of the current order up to and including it. It reads the lists as
     * left by the filter steps.
     */
    fun filterSleepArea(): MutableList<SleepFilterInfo> {
        val sleepInfos = addSleepDayStatusInfo()
        // The "Max" comparator sorts by ascending timeEnd, so index 0 is the earliest region.
        Collections.sort(sleepInfos, SleepMaxEndTimeComparator())
        for (i in sleepInfos.indices) {
            val sleepInfo = sleepInfos[i]
            LogUtil.e(TAG, "睡眠区域：${sleepInfo.sleepStatus}--${sleepInfo.timeStart}--${sleepInfo.timeEnd}")
        }
        val filterTemps = mutableListOf<SleepFilterInfo>()
        var cursor = -1
        // Pass 1: the cursor lands on the last awake region that is first in the list, or whose
        // preceding regions sum to less than filterRange of its own duration. Example: an awake
        // region of duration 7 gets range 45, so it becomes the cursor if the earlier regions
        // total 40.
        for (i in sleepInfos.indices) {
            val sleepInfo = sleepInfos[i]
            if (i == 0) {
                if (sleepInfo.sleepStatus != 0) {
                    continue
                }
            } else {
                val totalTime = sleepInfo.timeEnd - sleepInfo.timeStart
                val sleepInfos_ = sleepInfos
                when (sleepInfo.sleepStatus) {
                    0 -> {
                        val range = filterRange(totalTime)
                        var lastTotalTime = 0
                        // Sums all regions before i, not just the adjacent one.
                        for (j in 0..i-1) {
                            lastTotalTime += sleepInfos_[j].timeEnd - sleepInfos_[j].timeStart
                        }
                        if (lastTotalTime >= range) {
                            continue
                        }
                    }
                    else -> continue
                }
            }
            cursor = i
        }
        LogUtil.e(TAG, "cursor:$cursor")
        if (cursor >= 0) {
            // Regions 0..cursor are removed, cutting the start of the night up to that awake
            // region.
            for (i in 0..cursor) {
                filterTemps.add(sleepInfos[i])
            }
            sleepInfos.removeAll(filterTemps)
            filterTemps.clear()
        }

        // Descending timeEnd, so pass 2 applies the same rule from the latest region backwards and
        // cuts the end of the night.
        Collections.sort(sleepInfos, SleepMinEndTimeComparator())
        for (i in sleepInfos.indices) {
            val sleepInfo = sleepInfos[i]
            LogUtil.e(TAG, "睡眠区域1：${sleepInfo.sleepStatus}--${sleepInfo.timeStart}--${sleepInfo.timeEnd}")
        }
        cursor = -1
        // Unlike pass 1, there is no early continue here. A non-awake region simply leaves the
        // cursor unchanged.
        for (i in sleepInfos.indices) {
            val sleepInfo = sleepInfos[i]
            if (i == 0) {
                if (sleepInfo.sleepStatus == 0) {
                    cursor = 0
                }
            } else {
                val totalTime = sleepInfo.timeEnd - sleepInfo.timeStart
                val sleepInfos_ = sleepInfos
                when (sleepInfo.sleepStatus) {
                    0 -> {
                        val range = filterRange(totalTime)
                        var lastTotalTime = 0
                        for (j in 0..i-1) {
                            lastTotalTime += sleepInfos_[j].timeEnd - sleepInfos_[j].timeStart
                        }
                        if (lastTotalTime < range) {
                            cursor = i
                        }
                    }
                }
            }
        }
        filterTemps.clear()
        LogUtil.e(TAG, "cursor:$cursor")
        if (cursor >= 0) {
            for (i in 0..cursor) {
                filterTemps.add(sleepInfos[i])
            }
            sleepInfos.removeAll(filterTemps)
            filterTemps.clear()
        }

        // Pass 3 works in ascending order again. For each awake region, it counts the earlier
        // regions: light ones as lightSleepNum, and awake or deep ones as awakeNum.
        Collections.sort(sleepInfos, SleepMaxEndTimeComparator())
        cursor = -1
        for (i in sleepInfos.indices) {
            val sleepInfo = sleepInfos[i]
            val sleepInfoS = sleepInfos
            when (sleepInfo.sleepStatus) {
                0 -> {
                    var awakeNum = 0
                    var lightSleepNum = 0
                    for (j in 0..i-1) {
                        if (sleepInfoS[j].sleepStatus == 1) {
                            lightSleepNum ++
                        }else{
                            awakeNum ++
                        }
                    }
                    if (awakeNum == 1&&lightSleepNum == 0) {//这个清醒前只有一个非浅睡区域
                        cursor = i
                    }else if (awakeNum > 0&&lightSleepNum < 2){//这个清醒前浅睡少于2个，且深睡占比大于0.85
                        var totalTimes = 0
                        var deepTimes = 0
                        for (j in 0..i-1) {
                            totalTimes += sleepInfoS[j].timeEnd - sleepInfoS[j].timeStart
                            if (sleepInfoS[j].sleepStatus == 2) {
                                deepTimes += sleepInfoS[j].timeEnd - sleepInfoS[j].timeStart
                            }
                        }
                        // totalTimes includes deepTimes, so when all earlier durations are 0 this
                        // is 0/0f, which is NaN, and the test is false.
                        if (deepTimes/totalTimes.toFloat() > 0.85) {
                            cursor = i
                        }
                    }
                }
            }
        }
        if (cursor >= 0) {
            for (i in 0..cursor) {
                filterTemps.add(sleepInfos[i])
            }
            sleepInfos.removeAll(filterTemps)
            filterTemps.clear()
        }

        //去掉最后一个超过120分的深睡区域及其之前的区域
        cursor = -1
        for (i in sleepInfos.indices) {
            val sleepInfo = sleepInfos[i]
            if (sleepInfo.sleepStatus == 2) {
                val region = sleepInfo.timeEnd - sleepInfo.timeStart
                // Strictly greater, so a run spanning 121 indexes (duration 120) does not qualify.
                if (region > 120) {
                    cursor = i
                }
            }
        }
        if (cursor > 0) {
            for (i in 0..cursor) {
                filterTemps.add(sleepInfos[i])
            }
            sleepInfos.removeAll(filterTemps)
            filterTemps.clear()
        }

        // The list is still in the ascending timeEnd order from pass 3, because pass 4 only
        // removes regions.
        return sleepInfos
    }

    /**
     * Maps an awake region's duration to the most earlier sleep it may cut off. For example, 3
     * gives 30, 12 gives 60 and 20 gives 75. Int.MIN_VALUE makes both passes' "lastTotalTime <
     * range" tests false.
     */
    private fun filterRange(totalTime: Int): Int {
        var range = 0
        if (totalTime < 5) {
            range = 30
        }else if (totalTime in 5..9) {
            range = 45
        }else if (totalTime in 10..14) {
            range = 60
        }else if (totalTime in 15..29) {
            range = 75
        }else {
            //30分及以上的清醒区域不作为截断点
            range = Int.MIN_VALUE
        }
        return range
    }

    /**
     * Sorts awakeIndexs and then changes it in two steps. First, gaps of 2 or 3 between awake
     * indexes become awake. Second, short awake runs are handed to the light list, which ends up
     * sorted.
     */
    fun filterAwakeSleepData() {
        for (i in 0 until deepSleepIndexs.size) {
            LogUtil.e(TAG,"开始过滤深睡数据：${deepSleepIndexs[i]}" )
        }
        LogUtil.e(TAG,"开始过滤深睡数据的长度：${deepSleepIndexs.size}" )
        val removeWakeData = mutableListOf<Int>()
        Collections.sort(awakeIndexs)
        for (i in 0 until awakeIndexs.size) {
            if (i > 0) {
                val interval: Int = awakeIndexs[i] - awakeIndexs[i-1]
                val interval1: Int = awakeIndexs[i] - awakeIndexs[i-1]
                // Both values are the same difference, so this accepts gaps of exactly 2 or 3. For
                // example, awake indexes 100 and 103 pull in 101 and 102, while 100 and 104 are
                // left alone.
                if (interval > 1 && interval1 < 4) {
                    for (i2 in (awakeIndexs[i-1] + 1) until awakeIndexs[i]) {
                        removeWakeData.add(i2)
                        if (lightSleepIndexs.contains(i2)) {
                            // This removes the element equal to i2 (its first occurrence), not the
                            // item at position i2.
                            lightSleepIndexs.remove(i2)
                        }
                        if (deepSleepIndexs.contains(i2)) {
                            LogUtil.e(TAG, "深睡去掉：$i2")
                            deepSleepIndexs.remove(i2)
                        }
                    }
                }
            }
        }
        // The filled-in indexes are added only after the loop, so the gaps above are measured on
        // the original awake list.
        awakeIndexs.addAll(removeWakeData)
        Collections.sort(awakeIndexs)
        removeWakeData.clear()

        var wakeIndex = 0
        for (i in 0 until awakeIndexs.size) {
            LogUtil.e(TAG, "清醒初次过滤后的数据：${awakeIndexs[i]}")
            if (i > 0) {
                val interval = awakeIndexs[i] - awakeIndexs[i-1]
                if (interval > 1) {
                    LogUtil.e(TAG, "间隔：$wakeIndex")
                    LogUtil.e(TAG, "当钱间隔：$i")
                    // wakeIndex marks where the current run began, so i - wakeIndex is its length.
                    // For example, awake 50, 51, 60: at i=2 the run 50..51 has length 2 and moves
                    // to light.
                    if ((i - wakeIndex) < 3) {//将小于3的清醒看作浅睡
                        for (i1 in wakeIndex until i) {
                            LogUtil.e(TAG, "清醒小于3的数据${awakeIndexs[i1]}")
                            removeWakeData.add(awakeIndexs[i1])
                        }
                    }
                    wakeIndex = i
                }
            }
        }
        // Moved indexes leave awakeIndexs and join lightSleepIndexs, which is re-sorted so
        // addSleepDayStatusInfo can find its runs.
        lightSleepIndexs.addAll(removeWakeData)
        awakeIndexs.removeAll(removeWakeData)
        removeWakeData.clear()
        Collections.sort(lightSleepIndexs)
    }

    /**
     * Sorts deepSleepIndexs and reclassifies deep runs shorter than 18 indexes as light. A run is
     * measured only when a following gap of more than 1 closes it.
     */
    fun filterDeepSleepData() {
        LogUtil.e(TAG,"开始过滤深睡数据2的长度：${deepSleepIndexs.size}" )
        Collections.sort(deepSleepIndexs)
        var deepIndex = 0
        val removeDeepData = mutableListOf<Int>()
        for (i in 0 until deepSleepIndexs.size) {
            LogUtil.e(TAG, "过滤后的深睡数据：${deepSleepIndexs[i]}")
            if (i > 0) {
                val interval1 = deepSleepIndexs[i] - deepSleepIndexs[i-1]
                if (interval1 > 1) {
                    LogUtil.e(TAG, "间隔索引：$deepIndex")
                    LogUtil.e(TAG, "当钱间隔：$i")
                    // For example, deep 200..209 followed by 230 is a run of 10, so all ten
                    // indexes move to light.
                    if ((i - deepIndex) < 18) {//将小于18的深睡看作浅睡
                        for (i2 in deepIndex until i) {
                            LogUtil.e(TAG, "深睡小于18的数据${deepSleepIndexs[i2]}")
                            removeDeepData.add(deepSleepIndexs[i2])
                        }
                    }
                    deepIndex = i
                }
            }
        }
        deepSleepIndexs.removeAll(removeDeepData)
        lightSleepIndexs.addAll(removeDeepData)
        removeDeepData.clear()
        Collections.sort(lightSleepIndexs)
    }

    /**
     * Splits each list into runs of consecutive indexes. timeStart and timeEnd are the first and
     * last index of a run, both inclusive. A run is emitted when a gap or the end of its list
     * closes it.
     */
    fun addSleepDayStatusInfo(): MutableList<SleepFilterInfo> {
        val sleepInfos = mutableListOf<SleepFilterInfo>()
        var awakeIndex = 0
        var interval = 1
        // The range includes size. At i == size the interval is Int.MAX_VALUE, which forces the
        // final run out. For an empty list, 0..0 only visits i=0 and emits nothing.
        for (i in 0..awakeIndexs.size) {
            if (i > 0) {
                interval = if (i < awakeIndexs.size) awakeIndexs[i] - awakeIndexs[i-1] else Int.MAX_VALUE
                if (interval > 1) {
                    val sleepDayStatusInfo = SleepFilterInfo()
                    sleepDayStatusInfo.sleepStatus = 0
                    sleepDayStatusInfo.timeStart = awakeIndexs[awakeIndex]
                    sleepDayStatusInfo.timeEnd = awakeIndexs[i-1]
                    sleepInfos.add(sleepDayStatusInfo)
                    awakeIndex = i
                }
            }
        }
        var lightSleepIndex = 0
        for (i in 0..lightSleepIndexs.size) {
            if (i > 0) {
                interval = if (i < lightSleepIndexs.size) lightSleepIndexs[i] - lightSleepIndexs[i-1] else Int.MAX_VALUE
                if (interval > 1) {
                    val sleepDayStatusInfo = SleepFilterInfo()
                    sleepDayStatusInfo.sleepStatus = 1
                    sleepDayStatusInfo.timeStart = lightSleepIndexs[lightSleepIndex]
                    sleepDayStatusInfo.timeEnd = lightSleepIndexs[i-1]
                    sleepInfos.add(sleepDayStatusInfo)
                    lightSleepIndex = i
                }
            }
        }
        var deepSleepIndex = 0
        for (i in 0..deepSleepIndexs.size) {
            if (i > 0) {
                interval = if (i < deepSleepIndexs.size) deepSleepIndexs[i] - deepSleepIndexs[i-1] else Int.MAX_VALUE
                if (interval > 1) {
                    val sleepDayStatusInfo = SleepFilterInfo()
                    sleepDayStatusInfo.sleepStatus = 2
                    sleepDayStatusInfo.timeStart = deepSleepIndexs[deepSleepIndex]
                    sleepDayStatusInfo.timeEnd = deepSleepIndexs[i-1]
                    sleepInfos.add(sleepDayStatusInfo)
                    deepSleepIndex = i
                }
            }
        }
        // Awake runs come first, then light, then deep. filterSleepArea sorts them afterwards.
        return sleepInfos
    }

    /**
     * Places one sample at timeIndex*6 + index, where index is the slot 0..5. Records with
     * timeIndex below 220 get 1440 (60*24) added, so they sort after the others. For example,
     * timeIndex 10, slot 2 gives 1502, while timeIndex 230, slot 0 gives 1380.
     */
    fun countTime(sleepInfo: SleepInfo,sleepStatus: Int,index: Int) {
        val timeIndex = sleepInfo.timeIndex
        val max : Int = 60*24
        // Status 0 goes to awake, 1 to light and 2 to deep. Any other value is ignored.
        when (sleepStatus) {
            0 -> if (timeIndex < 220) {
                awakeIndexs.add(timeIndex * 6 + index + max)
            }else{
                awakeIndexs.add(timeIndex * 6 + index)
            }
            1 -> if (timeIndex < 220) {
                lightSleepIndexs.add(timeIndex * 6 + index + max)
            }else{
                lightSleepIndexs.add(timeIndex * 6 + index)
            }
            2 -> if (timeIndex < 220) {
                deepSleepIndexs.add(timeIndex * 6 + index + max)
            }else{
                deepSleepIndexs.add(timeIndex * 6 + index)
            }
        }
    }

    /**
     * Orders by ascending timeEnd. Ties compare equal, so the stable sort keeps their existing
     * order.
     */
    class SleepMaxEndTimeComparator:Comparator<SleepFilterInfo> {
        override fun compare(sleep1: SleepFilterInfo?, sleep2: SleepFilterInfo?): Int {
            return if ((sleep1 as SleepFilterInfo).timeEnd > (sleep2 as SleepFilterInfo).timeEnd) 1 else if (sleep1.timeEnd == sleep2.timeEnd) 0 else -1
        }
    }

    /**
     * Orders by descending timeEnd.
     */
    class SleepMinEndTimeComparator:Comparator<SleepFilterInfo> {
        override fun compare(sleep1: SleepFilterInfo?, sleep2: SleepFilterInfo?): Int {
            return if ((sleep1 as SleepFilterInfo).timeEnd > (sleep2 as SleepFilterInfo).timeEnd) -1 else if (sleep1.timeEnd == sleep2.timeEnd) 0 else 1
        }
    }

    companion object{

        var INSTANCE : SleepFilterImpl? = null

        /**
         * Creates the instance on first use under a class lock. Later calls return that instance
         * and ignore their context, so all callers share the same index lists.
         */
        fun getInstance(context: Context) : SleepFilterImpl {
           if (INSTANCE == null) {
               synchronized(SleepFilterImpl::class.java) {
                   if (INSTANCE == null) {
                        INSTANCE = SleepFilterImpl(context)
                   }
               }
           }
           return INSTANCE!!
        }

    }

}
