/*
 * formatDateForLocale picks a java.text DateFormat for the given locale: medium date, plus short
 * time when asked. formatRelativeTime either passes to DateUtils' relative span against the
 * current clock, or formats the absolute time with a SimpleDateFormat pattern chosen by whether
 * the year matches the current one.
 */
package com.ss.android.lark.utils

import android.content.Context
import android.text.format.DateUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Time texts of the messenger's lists: a date in the user's language, and a time relative to now.
 */
object TimeFormatUtils {
    /** The date in the locale's medium form; with the time of day when withTime is on. */
    @JvmStatic
    fun formatDateForLocale(context: Context, date: Date, locale: Locale, withTime: Boolean): String {
        val format = if (withTime) {
            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale)
        } else {
            DateFormat.getDateInstance(DateFormat.MEDIUM, locale)
        }
        return format.format(date)
    }

    /**
     * The time (ms) relative to now ("5 minutes ago"), or as an absolute date and time when
     * showAbsoluteTime is on; a time of this year leaves the year out.
     */
    @JvmStatic
    fun formatRelativeTime(context: Context, timeMillis: Long, showAbsoluteTime: Boolean, isEn: Boolean): String {
        val locale = if (isEn) Locale.ENGLISH else Locale.getDefault()
        if (!showAbsoluteTime) {
            // The minimum resolution is one minute, and isEn has no effect in this branch.
            return DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
        }
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = timeMillis }
        // Both years come from Calendars in the device's default time zone. Both patterns use the
        // 24-hour clock; the shorter one omits the year.
        val pattern = if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) "MM-dd HH:mm" else "yyyy-MM-dd HH:mm"
        return SimpleDateFormat(pattern, locale).format(Date(timeMillis))
    }
}
