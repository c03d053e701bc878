package com.melderel.zhifei.entities

/**
 * 心率预警 (0x46 / 0x47 reply). Kotlin reads and writes warningSwitch; Java reads it through
 * isWarningSwitch().
 */
class HRWarningInfo {
    @get:JvmName("isWarningSwitch")
    var warningSwitch: Boolean = false
    var warningValue: Int = 0
}
