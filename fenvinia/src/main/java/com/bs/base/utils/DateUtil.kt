package com.bs.base.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    /**
     * 按 pattern 解析时间。A null or unparsable text gives the epoch (1970-01-01), so a bad date
     * shows as such instead of crashing a list.
     */
    fun str2Calendar(str: String?, pattern: String): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = 0L
        if (str.isNullOrEmpty()) {
            return calendar
        }
        try {
            val date = SimpleDateFormat(pattern, Locale.CHINA).parse(str)
            if (date != null) {
                calendar.time = date
            }
        } catch (e: ParseException) {
        }
        return calendar
    }

    fun date2Str(calendar: Calendar, pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(calendar.time)

    //毫秒时间戳按 pattern 格式化
    fun getStandardTime(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))

    //当前时间，如 20240131153045（可用作文件名）
    fun getCurDateStr(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Date())
}
