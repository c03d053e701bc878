package com.melderel.zhifei.data

/**
 * @Describe 蓝牙指令常量
 */

object BLEconstant {
    // 蓝牙相关常量
    const val GET_TIME: Byte = 0x14 // 获取系统时间
    const val SET_TIME: Byte = 0x13 // 设置系统时间
    const val BIND_AUTH: Byte = 0x11 // 绑定授权
    /**
     * REMOTE_CAMERA and TAKE_PHOTO share 0x31; the request builder sends TAKE_PHOTO.
     */
    const val REMOTE_CAMERA: Byte = 0x31 //远程拍照
    const val TAKE_PHOTO: Byte = 0x31 //远程拍照
    const val GET_ELECTRICITY: Byte = 0x15 //获取电量
    const val FIRMWARE_UPGRADE: Byte = 0x12 //固件升级
    const val GET_SN: Byte = 0x18 //获取SN
    const val FIND_BRACELET: Byte = 0x32 //查找手环
    const val FIND_PHONE: Byte = 0x33 //查找手机
    const val GET_DEVICEINFO: Byte = 0X16 //获取设备信息
    const val REST_DEVICE_SET: Byte = 0X1F //手环重置设置
    const val GET_USERINFO: Byte = 0X22 //获取用户信息
    const val SET_USERINFO: Byte = 0X21 //设置用户信息
    const val GET_CLOCK: Byte = 0X24 //获取闹钟提醒信息
    const val SET_CLOCK: Byte = 0X23 //设置闹钟提醒信息
    const val SET_DRINK_CLOCK: Byte = 0X25 //设置喝水闹钟
    const val GET_DRINK_CLOCK: Byte = 0X26 //获取喝水闹钟
    const val GET_MESSAGE_WARN: Byte = 0X2A //获取消息提醒
    const val SET_MESSAGE_WARN: Byte = 0X29 //設置消息提醒
    const val SET_SEDENTARY_WARN: Byte = 0X27 //设置久坐提醒
    const val GET_SEDENTARY_WARN: Byte = 0X28 //获取久坐提醒
    const val SET_LANGUAGE: Byte = 0x2B //设置语言
    const val REAL_TIME_DATA: Byte = 0X41 //实时数据
    const val GET_DATA_COUNT: Byte = 0X42 //获取数据条数
    const val GET_DATA_DETAIL: Byte = 0X43 //获取数据详情
    const val SET_HR_SETTING: Byte = 0X44 //设置心率设置
    const val SET_HR_WARNING: Byte = 0X46 //设置心率警告
    const val GET_HR_WARNING: Byte = 0X47 //获取心率警告
    const val GET_TRAINING_COUNT: Byte = 0X48 //获取运动数据条数
    const val DELETE_TRAINING: Byte = 0X49 //删除运动数据条数
    const val GET_TRAINING_DATA: Byte = 0X4A //获取运动数据
    const val SET_TRAINING_DATA: Byte = 0X4B //设置运动数据
    const val POST_TRAINING_DATA: Byte = 0X4C //发送运动数据
    const val GET_HR_HISTORY: Byte = 0x4E //获取心率历史数据
    const val GET_HR_DATA: Byte = 0X52 //获取心率数据
    /**
     * From here on the codes are Int, so builders call toByte() before use. getDataDetail sends
     * GET_DATA_DETAIL_NEW, not GET_DATA_DETAIL.
     */
    const val GET_DATA_DETAIL_NEW: Int = 0x4D //获取指定日期详情数据，替换
    const val GET_CLOCK_DIAL: Int = 0X3A
    const val SET_CLOCK_DIAL: Int = 0X39
    const val IMAGE_UPDATE: Int = 0x3d;//图片升级
}
