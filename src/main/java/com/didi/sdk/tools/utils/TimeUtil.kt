/*
 * Converts and formats timestamps: it normalizes the system clock to seconds or milliseconds,
 * renders millisecond values with SimpleDateFormat patterns from the constants, and builds mm:ss
 * countdowns. It also compares calendar days in a fixed UTC+8 zone and splits a timestamp into
 * day, hour and minute.
 */
package com.didi.sdk.tools.utils

import com.didichuxing.security.safecollector.SafeCollector
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeUtil {

    companion object {

        const val YMD = "yyyy-MM-dd"
        const val MD = "MM月dd日"
        const val YYMD = "yyyy年MM月dd日"
        const val MDHM = "MM月dd日 HH:mm"
        const val HM = "HH:mm"
        const val MD_OR_HM = "MM/dd HH:mm"
        const val MD_HM = "MM-dd HH:mm"
        const val MS = "mm分ss秒"
        const val MD_HMS = "MM-dd HH:mm:ss"
        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"
        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"
        private const val MILLISECOND_SPEC = 1000
        /**
         * The two current-time methods take values above this as milliseconds and values below it
         * as seconds.
         */
        private const val TIME_THRESHOLD = 100000000000L

        /**
         * 毫秒 -> mm:ss
         * */
        @JvmStatic
        fun getFormattedCountdown(time: Long): String {
            val rawTime = time / MILLISECOND_SPEC
            val seconds = rawTime % 60
            // Hours are dropped: 3725000 ms gives rawTime 3725, minutes 62 % 60 = 2 and seconds 5,
            // so the result is "02:05".
            val minutes = (rawTime / 60) % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }

        @JvmStatic
        fun currentTimeSeconds(): Long {
            var time = System.currentTimeMillis()
            // Divides only when the clock reading looks like milliseconds.
            if (time > TIME_THRESHOLD) {
                time /= MILLISECOND_SPEC
            }
            return time
        }

        @JvmStatic
        fun currentTimeMillis(): Long {
            var time = System.currentTimeMillis()
            // Scales up only when the reading looks like seconds.
            if (time < TIME_THRESHOLD) {
                time *= MILLISECOND_SPEC
            }
            return time
        }

        @JvmStatic
        fun getCurrentTimeZone(): String? {
            return SafeCollector.getTimeZone().toString()
        }

        @JvmStatic
        fun formatTime(ms: Long, format: String?): String? {
            if (StringUtils.isEmpty(format)) {
                return ""
            }
            // A new formatter is built on each call and uses the default locale and time zone.
            return SimpleDateFormat(format).format(Date(ms))
        }

        @JvmStatic
        fun formatCurrentTime(format: String?): String? {
            return formatTime(currentTimeMillis(), format)
        }

        @JvmStatic
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            val cal1 = Calendar.getInstance()
            // Both calendars use a fixed GMT+08:00 zone, so the day boundary does not follow the
            // device's zone.
            cal1.timeZone = TimeZone.getTimeZone("GMT+08:00")
            cal1.timeInMillis = millisec1
            val cal2 = Calendar.getInstance()
            cal2.timeZone = TimeZone.getTimeZone("GMT+08:00")
            cal2.timeInMillis = millisec2
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(
                Calendar.DAY_OF_YEAR
            )
        }

        @JvmStatic
        fun getDayHourMinFromTimeStamp(time: Long): IntArray? {
            val dayHourMin = IntArray(3)
            // Unlike isSameDay, this uses the default time zone, and the array holds the day of
            // month, the hour (0–23) and the minute.
            val cal = Calendar.getInstance()
            cal.timeInMillis = time
            dayHourMin[0] = cal[Calendar.DAY_OF_MONTH]
            dayHourMin[1] = cal[Calendar.HOUR_OF_DAY]
            dayHourMin[2] = cal[Calendar.MINUTE]
            return dayHourMin
        }

    }
}
