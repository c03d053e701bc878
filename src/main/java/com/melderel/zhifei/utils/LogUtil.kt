package com.melderel.zhifei.utils

import android.util.Log

/**
 * 日志工具: the protocol classes' log lines, written to logcat under the caller's tag.
 */
object LogUtil {

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
