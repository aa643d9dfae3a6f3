/*
 * Turns epoch milliseconds and second counts into the short texts of the meetings tab, in the
 * device's default time zone and locale. Day boundaries come from the private sameDay check, and
 * currentTimeMillis is the clock the tab's timer reads. Each call makes its own formatters, so no
 * SimpleDateFormat instance is shared between calls or threads.
 */
package com.ss.android.vc.meeting.module.tab3.widgets.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Times of the meetings tab: the time now, meeting ranges and record durations as text. */
object TimeFormatUtils {
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** "09:00 - 10:30", or with the end's date when the meeting ends on another day. */
    @JvmStatic
    fun formatTimeRange(startMillis: Long, endMillis: Long): String {
        val time = SimpleDateFormat("HH:mm", Locale.getDefault())
        // An end on the start's day shows only its time, as in "09:00 - 10:30"; an end on a later
        // day adds its month and day, as "23:00 - MM-dd 01:00".
        val end = if (sameDay(startMillis, endMillis)) {
            time.format(Date(endMillis))
        } else {
            SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(endMillis))
        }
        return time.format(Date(startMillis)) + " - " + end
    }

    /** The dates of an all-day meeting: one date, or the first and last day. */
    @JvmStatic
    fun formatAllDayRange(startMillis: Long, endMillis: Long): String {
        val date = SimpleDateFormat("MM-dd", Locale.getDefault())
        // An all-day event ends at the start of the day after its last day.
        val lastDay = if (endMillis > startMillis) endMillis - 1 else startMillis
        // Example: a start at midnight and an end at the next midnight make lastDay one
        // millisecond before that end, on the same day, so one date shows. An end not after the
        // start shows the start's date alone.
        return if (sameDay(startMillis, lastDay)) {
            date.format(Date(startMillis))
        } else {
            date.format(Date(startMillis)) + " - " + date.format(Date(lastDay))
        }
    }

    /** A duration in seconds as "mm:ss", or "h:mm:ss" from an hour on. */
    @JvmStatic
    fun formatDuration(seconds: Long): String {
        // Negative counts become 0, so they give "00:00". 3725 gives h 1, m 2 and sec 5, so
        // "1:02:05"; 125 gives "02:05". Locale.US keeps the digits ASCII.
        val s = seconds.coerceAtLeast(0)
        val h = s / 3600
        val m = s % 3600 / 60
        val sec = s % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, sec)
        else String.format(Locale.US, "%02d:%02d", m, sec)
    }

    private fun sameDay(a: Long, b: Long): Boolean {
        val ca = Calendar.getInstance().apply { timeInMillis = a }
        val cb = Calendar.getInstance().apply { timeInMillis = b }
        // Compares the calendar year and day of year in the default zone, so two instants a minute
        // apart across midnight count as different days.
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
    }
}
