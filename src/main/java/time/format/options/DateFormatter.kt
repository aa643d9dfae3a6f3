/*
 * Turns a Date into text by one of three routes, tried in this order: a custom SimpleDateFormat
 * pattern, a fixed ISO pattern, or a skeleton passed to DateFormat.getBestDateTimePattern, which
 * lets the locale pick field order and separators. Dates build their skeleton in dateSkeleton, and
 * formatTime builds the skeleton for times. Both finish in withSkeleton. Every formatter passes
 * through inZone, so an optional time zone applies on all routes.
 */
package time.format.options

import android.content.Context
import android.text.format.DateFormat
import com.ss.android.lark.time.format.entity.DataRepresentation
import com.ss.android.lark.time.format.entity.DatePreciseness
import com.ss.android.lark.time.format.entity.LengthType
import com.ss.android.lark.time.format.entity.TimePreciseness
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Writes dates and times as the options ask: the date down to the month or the day, short
 * ("3/5") or long ("March 5"), with the year and the weekday when asked; the time to the hour,
 * minute or second, in the 12- or 24-hour clock that the device uses. A custom pattern, when it is
 * a valid one, is used instead. The locale is the options' one, else the device's.
 */
object DateFormatter {
    /** The date of [value]. */
    @JvmStatic
    fun format(context: Context?, value: Date, formatOptions: DateFormatOptions): String =
        formatDate(value, formatOptions, formatOptions.lengthType == LengthType.LONG)

    private fun formatDate(value: Date, formatOptions: DateFormatOptions, long: Boolean): String {
        // A usable custom pattern wins over every other option, including ISO and the precision
        // settings.
        custom(value, formatOptions)?.let { return it }
        if (formatOptions.dataRepresentation == DataRepresentation.ISO) {
            // ISO output uses Locale.ROOT, so digits and separators do not vary with the user's
            // locale. MONTH precision gives year and month only, and any other precision gives the
            // full date.
            val iso = if (formatOptions.datePreciseness == DatePreciseness.MONTH) "yyyy-MM" else "yyyy-MM-dd"
            return inZone(SimpleDateFormat(iso, Locale.ROOT), formatOptions).format(value)
        }
        return withSkeleton(dateSkeleton(formatOptions, long), value, formatOptions)
    }

    /** The date of [value], short. */
    @JvmStatic
    fun formatShortDate(context: Context, date: Date, ops: DateFormatOptions): String =
        formatDate(date, ops, long = false)

    /** The date of [date] as [ops] ask. */
    @JvmStatic
    fun formatDateOptions(context: Context, date: Date, ops: DateFormatOptions): String =
        format(context, date, ops)

    /** The time of day of [value]. */
    @JvmStatic
    fun formatTime(context: Context, value: Date, formatOptions: DateFormatOptions): String {
        custom(value, formatOptions)?.let { return it }
        // An explicit is12HourStyle wins: true gives the 12-hour letter h and false gives H. Only
        // when it is null does the device's 24-hour setting decide.
        val hour = if (formatOptions.is12HourStyle?.not() ?: DateFormat.is24HourFormat(context)) "H" else "h"
        val skeleton = when (formatOptions.timePreciseness) {
            TimePreciseness.HOUR -> hour
            // At minute precision, showSecond still adds seconds, so MINUTE with showSecond builds
            // the same skeleton as SECOND.
            TimePreciseness.MINUTE -> if (formatOptions.showSecond) "${hour}ms" else "${hour}m"
            TimePreciseness.SECOND -> "${hour}ms"
        }
        return withSkeleton(skeleton, value, formatOptions)
    }

    /**
     * The skeleton letters only choose fields and widths, and the locale decides their order. For
     * example, with the year shown, long, DAY precision and the weekday shown, the skeleton is
     * yMMMMdEEEE. Short, MONTH precision and nothing extra gives just M.
     */
    private fun dateSkeleton(options: DateFormatOptions, long: Boolean): String {
        val builder = StringBuilder()
        if (options.showYear) builder.append("y")
        builder.append(if (long) "MMMM" else "M")
        if (options.datePreciseness == DatePreciseness.DAY) builder.append("d")
        if (options.showWeekday) builder.append(if (long) "EEEE" else "EEE")
        return builder.toString()
    }

    private fun locale(options: DateFormatOptions): Locale = options.locale ?: Locale.getDefault()

    private fun withSkeleton(skeleton: String, value: Date, options: DateFormatOptions): String {
        val locale = locale(options)
        // The best pattern is computed for the same locale that the formatter then uses.
        return inZone(SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, skeleton), locale), options).format(value)
    }

    /** [format] set to the options' time zone, when they name one. */
    private fun inZone(format: SimpleDateFormat, options: DateFormatOptions): SimpleDateFormat {
        // TimeZone.getTimeZone falls back to GMT for an ID it does not know, rather than failing.
        options.timeZone?.let { format.timeZone = TimeZone.getTimeZone(it) }
        return format
    }

    /** The date in the options' custom pattern; null when there is none or it is not valid. */
    private fun custom(value: Date, options: DateFormatOptions): String? {
        // An empty pattern skips straight to the other routes. An invalid pattern makes the
        // SimpleDateFormat constructor throw IllegalArgumentException, which becomes null, so
        // formatting carries on with the options.
        if (options.customPattern.isEmpty()) return null
        return try {
            inZone(SimpleDateFormat(options.customPattern, locale(options)), options).format(value)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
