/*
 * Formats a search result's timestamp by choosing a pattern from how close it is to now, in the
 * context's first locale. The year is compared before the day of year, so the same calendar day in
 * another year still gets the full date.
 */
package com.ss.android.lark.picker.base.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The texts of search results. */
object SearchInfoFactory {

    /**
     * A result's time (seconds) in short: the time of day when it is today, the month and day in
     * this year, else the full date.
     */
    @JvmStatic
    fun formatRelativeTimeShort(context: Context, timeSeconds: Long, twentyFourHour: Boolean): String {
        // The input is in seconds; for example, 90 becomes 90000 ms.
        val millis = timeSeconds * 1000L
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        val locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
        val pattern = when {
            // Both Calendars use the device's default time zone, so a day boundary is judged in
            // local time; past and future times follow the same rules.
            now.get(Calendar.YEAR) != then.get(Calendar.YEAR) -> "yyyy-MM-dd"
            now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR) -> "MM-dd"
            // On the same day, the 24-hour clock gives 21:05, and otherwise the result is 9:05
            // with the locale's AM/PM marker.
            twentyFourHour -> "HH:mm"
            else -> "h:mm a"
        }
        return SimpleDateFormat(pattern, locale).format(Date(millis))
    }
}
