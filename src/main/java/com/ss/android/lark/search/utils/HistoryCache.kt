/*
 * Builds the short time label of a search result or history row: the input is brought to
 * milliseconds, compared with the current calendar day and year, and formatted in the app's first
 * configured locale.
 */
package com.ss.android.lark.search.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The times the search's results and history show. */
object HistoryCache {
    /**
     * The time (seconds when [inSeconds], else ms) as a result shows it: the hour and minute for
     * today, the month and day for this year, else the whole date. A time of 0 or less shows nothing.
     */
    @JvmStatic
    fun formatTime(context: Context, time: Long, inSeconds: Boolean): String {
        if (time <= 0) return ""
        val millis = if (inSeconds) time * 1000 else time
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        val now = Calendar.getInstance()
        val pattern = when {
            // The year is checked first because the same day of a past year has the same
            // DAY_OF_YEAR and would otherwise show as HH:mm.
            then.get(Calendar.YEAR) != now.get(Calendar.YEAR) -> "yyyy/M/d"
            then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR) -> "M/d"
            else -> "HH:mm"
        }
        val locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
        return SimpleDateFormat(pattern, locale).format(Date(millis))
    }
}
