package com.melderel.zhifei.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期工具: the band's day strings are "yy-MM-dd" in local time (bytes 55, 3, 7 give "25-03-07").
 */
object CalendarUtil {

    private const val DAY_FORMAT = "yy-MM-dd"

    /**
     * "25-03-07" gives 2025-03-07 00:00 local time.
     */
    @JvmStatic
    fun strToDate(str: String): Date {
        return SimpleDateFormat(DAY_FORMAT, Locale.getDefault()).parse(str)!!
    }

    /**
     * The day of date, in the same "yy-MM-dd" form as the record dates.
     */
    @JvmStatic
    fun convertDateToString(date: Date): String {
        return SimpleDateFormat(DAY_FORMAT, Locale.getDefault()).format(date)
    }
}
