package todo.widget2

import android.content.Context
import android.os.Build
import com.ss.android.lark.main.R
import com.ss.android.lark.main.widget.todo.data.DueTimeTextAttribute
import com.ss.android.lark.time.format.entity.DatePreciseness
import com.ss.android.lark.time.format.entity.DisplayPattern
import com.ss.android.lark.time.format.entity.LengthType
import com.ss.android.lark.time.format.entity.TimePreciseness
import com.ss.android.lark.utils.UIHelper
import time.format.options.DateFormatOptions
import time.format.options.DateFormatter
import ui.util.ViewUtils
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object DueTimeFormatter {

    /**
     * Uses the same positive-time rule that formatDueTime checks before it formats anything.
     */
    fun hasDueTime(time: Long): Boolean {
        return time > 0
    }

    fun formatDueTime(
        context: Context?,
        time: Long,
        isAllDay: Boolean,
        is24H: Boolean,
        isMiniStyle: Boolean
    ): DueTimeTextAttribute {
        // A null context or a time of zero or less gives empty text and color 0, and no formatting
        // is done.
        if (context == null) return DueTimeTextAttribute("", 0)
        if (time <= 0) {
            return DueTimeTextAttribute("", 0)
        }
        // The device's default zone drives every format call and the color check.
        val timeZone: TimeZone = TimeZone.getDefault()
        val text: String
        val dueTime: Long
        if (isAllDay) {
            val utc = TimeZone.getTimeZone("UTC")
            // Example: take a time of 00:00 UTC on a date and a default zone five hours behind
            // UTC. The raw value falls on the previous local day, but the converted value is local
            // midnight of the UTC date.
            dueTime = toStartOfDayMillis(time, utc)
            if (!isMiniStyle) {
                val allDayDueTime = Date(dueTime)
                val formatOptions = DateFormatOptions(
                    timeZone = timeZone.id,
                    displayPattern = DisplayPattern.RELATIVE,
                    locale = getLocale(context)
                )
                val splitText = DateFormatter.format(
                    context = context,
                    value = allDayDueTime,
                    formatOptions = formatOptions
                )
                // An empty formatter result stays empty instead of being put into the template
                // alone.
                text = if (splitText.isNotEmpty()) {
                    UIHelper.mustacheFormat(R.string.Todo_Task_TimeDue, "Time", splitText)
                } else {
                    ""
                }
            } else {
                // Mini all-day style formats the local-midnight value, so it reads the same date
                // in the default time zone.
                val formatOptions = DateFormatOptions(
                    timeZone = timeZone.id,
                    datePreciseness = DatePreciseness.DAY,
                    displayPattern = DisplayPattern.RELATIVE,
                    locale = getLocale(context)
                )
                val splitText = DateFormatter.format(
                    context = context,
                    value = Date(dueTime),
                    formatOptions = formatOptions
                )
                text = if (splitText.isNotEmpty()) {
                    splitText
                } else {
                    ""
                }
            }

        } else {
            dueTime = time
            if (!isMiniStyle) {
                val formatOptions = DateFormatOptions(
                    timeZone = timeZone.id,
                    timePreciseness = TimePreciseness.MINUTE,
                    lengthType = LengthType.LONG,
                    displayPattern = DisplayPattern.RELATIVE,
                    is12HourStyle = !is24H,
                    locale = getLocale(context)
                )
                val splitText = DateFormatter.formatTime(
                    context = context,
                    value = Date(dueTime),
                    formatOptions = formatOptions
                )
                text = if (splitText.isNotEmpty()) {
                    UIHelper.mustacheFormat(R.string.Todo_Task_TimeDue, "Time", splitText)
                } else {
                    ""
                }
            } else {
                val formatOptions = DateFormatOptions(
                    timeZone = timeZone.id,
                    timePreciseness = TimePreciseness.MINUTE,
                    lengthType = LengthType.SHORT,
                    displayPattern = DisplayPattern.RELATIVE,
                    is12HourStyle = !is24H,
                    locale = getLocale(context)
                )
                // Unlike the other branches, the mini timed text is neither put into the template
                // nor checked for emptiness.
                text = DateFormatter.formatTime(
                    context = context,
                    value = Date(time),
                    formatOptions = formatOptions
                )
            }
        }
        // dueTime is passed instead of time, so an all-day color is judged on the converted
        // local-midnight value.
        val textColor = getDueColor(
            context = context,
            time = dueTime,
            isAllDay = isAllDay,
            timeZone = timeZone
        )
        return DueTimeTextAttribute(text, textColor)
    }

    /**
     * Colors by whole-day distance in timeZone: today and not yet passed is primary, a later day
     * is placeholder, and a passed time today or any earlier day is danger. Example: due tomorrow
     * gives a distance of 1, which is placeholder.
     */
    private fun getDueColor(
        context: Context,
        time: Long,
        isAllDay: Boolean,
        timeZone: TimeZone
    ): Int {
        val dueTime = GregorianCalendar(timeZone)
        dueTime.time = Date(time)
        val now = GregorianCalendar(timeZone)
        val julianDayDistance = toJulianDay(dueTime) - toJulianDay(now)

        // An all-day value is local midnight, so on its own day it is never after now; the
        // isAllDay test keeps it out of the danger color for that whole day.
        val color = if (julianDayDistance == 0) {
            // if it’s today…
            if (isAllDay || dueTime.timeInMillis >= now.timeInMillis) {
                ViewUtils.getColor(context, R.color.primary_fill_pressed)
            } else {
                ViewUtils.getColor(context, R.color.function_danger_fill_default)
            }
        } else if (julianDayDistance > 0) {
            ViewUtils.getColor(context, R.color.text_placeholder)
        } else {
            ViewUtils.getColor(context, R.color.function_danger_fill_default)
        }
        return color
    }

    private fun toStartOfDayMillis(epochMillis: Long, timeZone: TimeZone): Long {
        // Midnight, in the default time zone, of the date that epochMillis falls on in the given time zone.
        val calendar = GregorianCalendar().apply {
            this.timeZone = timeZone
            timeInMillis = epochMillis
        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // This constructor uses the default time zone, which is what carries the date from the
        // given zone into local time.
        return GregorianCalendar(year, month, day, 0, 0, 0).timeInMillis
    }

    private fun toJulianDay(calendar: GregorianCalendar): Int {
        // Julian Day number (integer) for the given date in its calendar's time zone.
        val y = calendar.get(Calendar.YEAR)
        val m = calendar.get(Calendar.MONTH) + 1
        val d = calendar.get(Calendar.DAY_OF_MONTH)
        // Integer division truncates toward zero: January gives (1-14)/12 = -1 and March gives
        // (3-14)/12 = 0, so only January and February get a = -1.
        val a = (m - 14) / 12
        val jdn = d - 32075 + 1461 * (y + 4800 + a) / 4 + 367 * (m - 2 - 12 * a) / 12 - 3 * ((y + 4900 + a) / 100) / 4
        return jdn
    }

    private fun getLocale(context: Context): Locale {
        val locale: Locale
        // From API 24 the first entry of the configuration's locale list is used, falling back to
        // the single locale field if the list is empty; older releases read only that field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locales = context.applicationContext.resources.configuration.locales
            locale = if (!locales.isEmpty) {
                locales[0]
            } else {
                context.applicationContext.resources.configuration.locale
            }
        } else {
            locale = context.applicationContext.resources.configuration.locale
        }
        return locale
    }
}
