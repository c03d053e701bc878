package com.melderel.zhifei.entities

/**
 * 电量 (0x15 reply): battery percent and charging status, one byte each.
 */
class Electricity {
    var electricity: Byte = 0
    var status: Byte = 0
}
