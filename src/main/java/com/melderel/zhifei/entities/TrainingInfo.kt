package com.melderel.zhifei.entities

/**
 * 训练记录 (0x4A reply): one finished workout; time is its start in ms, date the same day as text.
 */
class TrainingInfo {
    var recordIndex: Int = 0
    var trainingType: Int = 0
    var time: Long = 0
    var date: String? = null
    var duration: Int = 0
    var totalStep: Int = 0
    var totalKal: Int = 0
    var totalDis: Int = 0
    var minHeartRate: Int = 0
    var maxHeartRate: Int = 0
    var avgHeartRate: Int = 0
}
