package com.melderel.zhifei.entities

/**
 * 设备信息 (0x16 reply): device type, firmware version "x.y.z" and the band's MAC.
 */
class DeviceInfo {
    var type: Int = 0
    var version: String? = null
    var mac: String? = null
}
