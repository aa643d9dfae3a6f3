/*
 * Builds one date formatter per call from a pattern, a zone and a locale.
 */
package com.ss.android.lark.time.format.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Date formatting shared by the calendar's formatters. */
object DateCommon {
    /**
     * [date] in [timeZone] written with the date [pattern]; [showDay] adds the short weekday. The
     * locale is the given one, else the device's.
     */
    @JvmStatic
    fun formatWithPattern(date: Date, timeZone: TimeZone, pattern: String, showDay: Boolean, locale: Locale?): String {
        // The weekday goes after a space, so "yyyy-MM-dd" becomes "yyyy-MM-dd EEE", for example
        // "2026-03-05 Thu" in English.
        val format = SimpleDateFormat(if (showDay) "$pattern EEE" else pattern, locale ?: Locale.getDefault())
        // A new formatter is made per call and set to the given zone, so no formatter instance is
        // shared between calls.
        format.timeZone = timeZone
        return format.format(date)
    }
}
