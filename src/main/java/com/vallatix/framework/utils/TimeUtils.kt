/*
 * Converts second-based Unix timestamps and UTC 'T' date strings into display text, mostly in the
 * Asia/Shanghai zone, with relative labels taken from string resources or fixed Chinese text. The
 * relative formatters share one pattern: they subtract the input, converted to milliseconds, from
 * the current clock and step down through second, minute, hour and day thresholds. The string
 * parsers cut fractional seconds to three digits before parsing and return the input unchanged
 * when parsing fails. The Long overload of formatTimeTDayOrHour renders a timestamp into the 'T'
 * string form and hands it to the String overload, so both follow the same today-or-date rule.
 */
package com.vallatix.framework.utils

import com.vallatix.framework.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    /**
     * Expects seconds since the epoch. Each unit is truncated from the one before, so 125 seconds
     * gives 2 minutes. A future timestamp yields a negative delta and falls into the first branch.
     */
    fun formatTimeAgo(dateTime: Long): String {
        val curTime = System.currentTimeMillis()
        val time = dateTime * 1000 // 改成毫秒
        val deltaSeconds = (curTime - time) / 1000
        val deltaMinutes = deltaSeconds / 60
        val deltaHours = deltaMinutes / 60
        val deltaDays = deltaHours / 24
        val deltaMonths = deltaDays / 30
        val deltaYears = deltaMonths / 12

        return when {
            deltaSeconds < 60 -> getStringFromResource(R.string.time_seconds)
            deltaMinutes < 60 -> "${deltaMinutes}${getStringFromResource(R.string.time_minites)}"
            deltaHours < 24 -> "${deltaHours}${getStringFromResource(R.string.time_hours)}"
            // Below three whole days a day label is shown, so 50 hours gives deltaDays 2. From 72
            // hours on, the date in Shanghai time is shown instead.
            deltaDays < 3 -> "${deltaDays}${getStringFromResource(R.string.time_days)}"
            else -> {
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
                calendar.timeInMillis = time
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                sdf.format(calendar.time)
            }
        }
    }


    /**
     * Uses the same steps as formatTimeAgo but stops at two days. For example, 30 hours prints 1
     * with the day label, while 48 hours or more returns an empty string.
     */
    fun formatTimeAgoIn48hour(dateTime: Long): String {
        val curTime = System.currentTimeMillis()
        val time = dateTime * 1000 // 改成毫秒
        val deltaSeconds = (curTime - time) / 1000
        val deltaMinutes = deltaSeconds / 60
        val deltaHours = deltaMinutes / 60
        val deltaDays = deltaHours / 24
        val deltaMonths = deltaDays / 30
        val deltaYears = deltaMonths / 12

        return when {
            deltaSeconds < 60 -> getStringFromResource(R.string.time_seconds)
            deltaMinutes < 60 -> "${deltaMinutes}${getStringFromResource(R.string.time_minites)}"
            deltaHours < 24 -> "${deltaHours}${getStringFromResource(R.string.time_hours)}"
            deltaDays < 2 -> "${deltaDays}${getStringFromResource(R.string.time_days)}"
            else -> ""
        }
    }

    /**
     * Compares year and day of year in the device's default time zone rather than Shanghai time.
     * The input is in seconds.
     */
    fun isToday(dateTime: Long): Boolean {
        val curCalendar = Calendar.getInstance()
        val curYear = curCalendar.get(Calendar.YEAR)
        val curDay = curCalendar.get(Calendar.DAY_OF_YEAR)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateTime * 1000 // 改成毫秒
        val day = calendar.get(Calendar.DAY_OF_YEAR)
        return curYear == calendar.get(Calendar.YEAR) && curDay == day
    }

    fun formatTimeLocalChina(dateString: String):String{
        var localTime = dateString
        try {
            val sourceFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.getDefault())
            sourceFormat.timeZone = TimeZone.getTimeZone("UTC")
            // The regex keeps only the first three fractional digits because SimpleDateFormat
            // reads the S field as a millisecond count. So .123456 becomes .123, which parses as
            // 123 ms rather than 123456 ms.
            val date = sourceFormat.parse(dateString.replace(Regex("(\\.\\d{3})\\d+"), "$1"))

            val targetFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            // The target formatter has no zone set, so it uses the device's zone and shifts the
            // UTC instant to local time. On any parse failure the caller gets the original string
            // back.
            localTime = targetFormat.format(date)
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return localTime
    }

    /**
     * Takes milliseconds, while formatLocalChinaCurTime takes seconds and multiplies by 1000.
     */
    fun formatLocalCurTime(dateTime: Long):String{
        val targetFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return targetFormat.format(dateTime)
    }

    fun formatLocalChinaCurTime(dateTime: Long):String{
        val targetFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        return targetFormat.format(dateTime * 1000)
    }
    /**
     * The string passed on is in the UTC 'T' form that the String
     * overload parses.
     */
    fun formatTimeTDayOrHour(timestamp: Long):String {
        // The calendar's zone does not change the result, because the formatter below writes the
        // instant in UTC, which is the form the String overload parses.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
        calendar.timeInMillis = timestamp * 1000
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.CHINA)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val formattedTime = dateFormat.format(calendar.time)

        return formatTimeTDayOrHour(formattedTime)
    }

    fun formatTimeTDayOrHour(dateString: String):String{
        var localTime = dateString
        try {
            val sourceFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.getDefault())
            sourceFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = sourceFormat.parse(dateString.replace(Regex("(\\.\\d{3})\\d+"), "$1"))
            val calendarCurrent = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
            calendarCurrent.timeInMillis = System.currentTimeMillis()
            val calendarInput = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
            calendarInput.time = date

            val isToday = calendarCurrent.get(Calendar.YEAR) == calendarInput.get(Calendar.YEAR) &&
                    calendarCurrent.get(Calendar.DAY_OF_YEAR) == calendarInput.get(Calendar.DAY_OF_YEAR)

            // A date that is today in Shanghai time shows only hour and minute; any other day
            // shows the dotted date.
            val pattern = if (isToday) "HH:mm" else "yyyy.MM.dd"
            val dateFormat = SimpleDateFormat(pattern, Locale.CHINA).apply {
                timeZone = TimeZone.getTimeZone("Asia/Shanghai")
            }
            localTime = dateFormat.format(date)
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return localTime
    }

    /**
     * Returns whole seconds since the epoch as text, which is ten digits for current times.
     */
    fun getCurrentTimestamp10(): String {
        val currentTimestamp = System.currentTimeMillis() / 1000
        return currentTimestamp.toString()
    }

    fun getFormattedDayTime(timestamp: Long): String {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
        calendar.timeInMillis = timestamp * 1000  // Convert timestamp to milliseconds

        // Get the current year in Shanghai timezone
        val currentYear = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")).get(Calendar.YEAR)
        val timestampYear = calendar.get(Calendar.YEAR)

        // When the Shanghai year matches, the output is month and day only; otherwise the year is
        // put in front.
        val sameYearFormat = SimpleDateFormat("M月d日", Locale.CHINA)  // 同年：指定为中文格式
        val differentYearFormat = SimpleDateFormat("yyyy年M月d日", Locale.CHINA)  // 不同年：指定为中文格式

        // If the timestamp year is the same as the current year, use the format without the year.
        val formatToUse = if (timestampYear == currentYear) {
            sameYearFormat
        } else {
            differentYearFormat
        }

        return formatToUse.format(calendar.time)
    }

    /**
     * Reads the year-less text made by getFormattedDayTime, splitting on 月 and 日 so month and day
     * land in the first two parts. A year-prefixed string makes the first part non-numeric and
     * returns false. A string with neither separator throws inside the try, which also gives
     * false. The comparison uses the device's default calendar.
     */
    fun isToday(dateString: String): Boolean {
        try {
            val calendar = Calendar.getInstance()
            val currentMonth = calendar.get(Calendar.MONTH) + 1
            val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

            // 尝试把输入的字符串分析成月份和日期
            val parts = dateString.split("月", "日")
            val month = parts[0].trimStart('0').toIntOrNull() ?: return false
            val day = parts[1].trimStart('0').toIntOrNull() ?: return false

            // 比较月份和日期是否等于当前日期
            return month == currentMonth && day == currentDay

        } catch (e: Exception) {
            // 如果解析出错，也返回 false
            return false
        }
    }

    fun getTimePeriodStatus(timestamp: Long):TimeSummary{
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
        calendar.timeInMillis = timestamp * 1000

        val hour = calendar.get(Calendar.HOUR_OF_DAY)

        // Buckets the Shanghai hour: 0 to 13 map to BEFORE_MORNING, 14 to 18 map to
        // MORNING_TO_NOON, and 19 to 23 map to NOON_TO_EVENING.
        return when {
            hour in 0..13 -> TimeSummary.BEFORE_MORNING
            hour in 14..18 -> TimeSummary.MORNING_TO_NOON
            else -> TimeSummary.NOON_TO_EVENING
        }
    }

    /**
     * Uses fixed Chinese labels instead of resources and a seven-day cutoff. After that cutoff it
     * shows only month and day in Shanghai time, without the year.
     */
    fun getTimeAgo(timestamp: Long): String {
        val curTime = System.currentTimeMillis()
        val time = timestamp * 1000 // Convert to milliseconds
        val deltaSeconds = (curTime - time) / 1000
        val deltaMinutes = deltaSeconds / 60
        val deltaHours = deltaMinutes / 60
        val deltaDays = deltaHours / 24

        return when {
            deltaSeconds < 60 -> "刚刚"
            deltaMinutes < 60 -> "${deltaMinutes}分钟前"
            deltaHours < 24 -> "${deltaHours}小时前"
            deltaDays < 7 -> "${deltaDays}天前"
            else -> {
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
                calendar.timeInMillis = time
                val sdf = SimpleDateFormat("MM-dd", Locale.CHINA)
                sdf.format(calendar.time)
            }
        }
    }

    enum class TimeSummary {
        MORNING_TO_NOON,
        NOON_TO_EVENING,
        BEFORE_MORNING
    }
}
