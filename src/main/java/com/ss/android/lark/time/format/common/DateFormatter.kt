/*
 * Gives formatting callers one entry point that hands its arguments on unchanged.
 */
package com.ss.android.lark.time.format.common

import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Formats a date with a fixed pattern in a time zone, the weekday added when asked. */
object DateFormatter {
    /**
     * Passes every argument straight to DateCommon.formatWithPattern.
     */
    @JvmStatic
    fun format(date: Date, timeZone: TimeZone, pattern: String, showDay: Boolean, locale: Locale?): String =
        DateCommon.formatWithPattern(date, timeZone, pattern, showDay, locale)
}
