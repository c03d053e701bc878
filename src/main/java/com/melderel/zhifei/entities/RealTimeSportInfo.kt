/*
 * Holds one real-time sport reading; sportType, floor, sleepStatus and hr are single bytes.
 */
package com.melderel.zhifei.entities

/**
 * 实时运动数据 (0x41 push).
 */
class RealTimeSportInfo {
    var sportType: Byte = 0
    var step: Int = 0
    var kal: Int = 0
    var dis: Int = 0
    var sportTime: Int = 0
    var floor: Byte = 0
    var sleepStatus: Byte = 0
    var hr: Byte = 0
}
