package com.norriren.component.universe_design.util

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.time.YearMonth
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object CalendarUtils {
    /** The days in a month, month 1-based. */
    @JvmStatic
    fun getDaysInMonth(year: Int, month: Int): Int = YearMonth.of(year, month).lengthOfMonth()

    /** The abbreviated month and day of [calendar] in [timeZone], in the order of the user's locale. */
    @JvmStatic
    fun formatMonthDay(context: Context, calendar: Calendar, timeZone: TimeZone): String {
        val locale = context.resources.configuration.locales.get(0) ?: Locale.getDefault()
        val format = SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MMMd"), locale)
        format.timeZone = timeZone
        return format.format(calendar.time)
    }
}
