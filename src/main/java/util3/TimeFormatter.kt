/*
 * Formats a Unix time in seconds as year-month-day hour:minute text, read through CalendarDate.
 */
package util3

import com.ss.android.lark.calendar.impl.features.calendarview.CalendarDate
import java.util.Date

fun formatDateTime(epochSeconds: Long): String {
    // Date takes milliseconds, so the seconds are multiplied by 1000.
    val calendarDate = CalendarDate(Date(epochSeconds * 1000))
    return "${calendarDate.getYear()}-${calendarDate.getMonth()}-${calendarDate.getMonthDay()} ${
        calendarDate.getHour()
    }:${calendarDate.getMinute()}"
}
