/*
 * Builds localized date strings in a given time zone, either as an absolute date or as a today,
 * tomorrow or yesterday label. The public entry points put the target date and the current moment
 * into GregorianCalendars for that zone. They compare the two days through CalendarDayUtils and
 * then either return a relative-day string resource or go through formatDate for an absolute date.
 * formatDate picks a pattern from the length, preciseness and representation options and passes it
 * to DateCommon.formatWithPattern. The "date plus relative day" variants fill a mustache template
 * through the keys date and relativeDay, and the object keeps no state between calls.
 */
package time.format.relative

import android.content.Context
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.time.format.R
import com.ss.android.lark.time.format.common.CalendarDayUtils
import com.ss.android.lark.time.format.common.DateCommon
import com.ss.android.lark.time.format.entity.DataRepresentation
import com.ss.android.lark.time.format.entity.DatePreciseness
import com.ss.android.lark.time.format.entity.DisplayPattern
import com.ss.android.lark.time.format.entity.LengthType
import com.ss.android.lark.utils.UIHelper
import time.format.options.DateFormatOptions
import time.format.options.DateFormatter
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

object RelativeDateFormatter {

    /**
     * 获取相对日期标签（明天/今天/昨天/日期）
     */
    private fun relativeDayLabel(
        context: Context,
        todayCalendar: GregorianCalendar,
        targetCalendar: GregorianCalendar,
        timeZone: TimeZone
    ): String {
        // The first argument is today and the second is the target, so a difference of -1 gives
        // the tomorrow string, 0 gives today and +1 gives yesterday; every other difference falls
        // through to an absolute short date.
        return when (CalendarDayUtils.dayDifference(todayCalendar, targetCalendar)) {
            -1 -> UIUtils.getString(context, R.string.Calendar_StandardTime_RelativeDayTomorrow)
            0 -> UIUtils.getString(context, R.string.Calendar_StandardTime_RelativeDayToday)
            +1 -> UIUtils.getString(context, R.string.Calendar_StandardTime_RelativeDayYesterday)
            else -> {
                // The date is rebuilt from the calendar's millis, so the time of day already set
                // in targetCalendar is kept.
                val date = Date(targetCalendar.timeInMillis)
                DateFormatter.formatShortDate(context, date, DateFormatOptions(timeZone = timeZone.id, lengthType = LengthType.SHORT))
            }
        }
    }

    /**
     * 格式化日期（月/日期）
     */
    fun formatDate(context: Context, date: Date, ops: DateFormatOptions, timeZone: TimeZone): String {
        // SHORT with DAY gives a month-day pattern; LONG gives year-month or year-month-day, and
        // ISO forces yyyy-MM-dd.
        return if (ops.lengthType == LengthType.SHORT) {
            when (ops.datePreciseness) {
                DatePreciseness.MONTH -> {
                    // This writes LONG into the caller's ops object before delegating, so the
                    // caller sees lengthType changed after the call returns.
                    ops.lengthType = LengthType.LONG
                    DateFormatter.formatDateOptions(context, date, ops)
                }
                DatePreciseness.DAY -> {
                    // The pattern comes from a string resource, so its field order follows the
                    // device language, while ops.locale is passed separately to the formatter.
                    val pattern = UIUtils.getString(context, R.string.Calendar_StandardTime_MonthDayCombineFormat)
                    DateCommon.formatWithPattern(date, timeZone, pattern, ops.showDay, ops.locale)
                }
            }
        } else {
            when (ops.datePreciseness) {
                DatePreciseness.MONTH -> {
                    val pattern = UIUtils.getString(context, R.string.Calendar_StandardTime_YearMonthCombineFormat)
                    DateCommon.formatWithPattern(date, timeZone, pattern, ops.showDay, ops.locale)
                }
                DatePreciseness.DAY -> {
                    // Only the LONG DAY case checks dataRepresentation; a SHORT DAY request with
                    // ISO still uses the month-day resource pattern.
                    val pattern =
                        if (ops.dataRepresentation == DataRepresentation.ISO) {
                            "yyyy-MM-dd"
                        } else {
                            UIUtils.getString(context, R.string.Calendar_StandardTime_YearMonthDayCombineFormat)
                        }
                    DateCommon.formatWithPattern(date, timeZone, pattern, ops.showDay, ops.locale)
                }
            }
        }
    }

    /**
     * 格式化日期和相对日（日期（相对日））
     */
    fun formatDateAndRelativeDay(
        context: Context,
        date: Date,
        ops: DateFormatOptions,
        timeZone: TimeZone
    ): String {
        // A new options object forces DAY preciseness and copies only length, showDay and locale
        // from the caller, so any month preciseness or ISO representation in ops is ignored here.
        val dateFormat = formatDate(
            context,
            date,
            ops = DateFormatOptions(
                timeZone = timeZone.id,
                lengthType = ops.lengthType,
                datePreciseness = DatePreciseness.DAY,
                showDay = ops.showDay,
                locale = ops.locale
            ),
            timeZone
        )
        // This slot holds the short date from DateFormatter.formatShortDate, not a today, tomorrow
        // or yesterday label, and it is always built with SHORT length whatever ops asks for.
        val relativeDayLabel = DateFormatter.formatShortDate(
            context,
            date,
            ops = DateFormatOptions(
                timeZone = timeZone.id,
                lengthType = LengthType.SHORT,
                locale = ops.locale
            )
        )
        // The keys date and relativeDay must match the placeholder names in the
        // DateRelativeDayCombineFormat template, or that part stays unfilled.
        val formatMap = HashMap<String, String>()
        formatMap["date"] = dateFormat
        formatMap["relativeDay"] = relativeDayLabel
        return UIHelper.mustacheFormat(
            UIUtils.getString(context, R.string.Calendar_StandardTime_DateRelativeDayCombineFormat),
            formatMap
        )
    }

    /**
     * 相对指定的时区获取日期格式（明天/今天/昨天/日期）
     */
    fun formatDateRelativeToZone(
        context: Context,
        date: Date,
        ops: DateFormatOptions,
        timeZone: TimeZone
    ): String {
        // Both calendars use the same zone, so day boundaries for the comparison are judged in
        // that zone and not in the device default zone.
        val targetCalendar = GregorianCalendar(timeZone)
        targetCalendar.time = date
        // A GregorianCalendar built from a zone starts at the current moment, so "today" is read
        // fresh on every call.
        val todayCalendar = GregorianCalendar(timeZone)
        return formatDayOrRelativeDay(
            context,
            date,
            timeZone,
            targetCalendar,
            todayCalendar,
            ops.showDay,
            ops.locale
        )
    }

    /**
     * 获取日期格式（日/相对日）
     */
    fun formatDayOrRelativeDay(
        context: Context,
        date: Date,
        timeZone: TimeZone,
        targetCalendar: GregorianCalendar,
        todayCalendar: GregorianCalendar,
        showDay: Boolean,
        locale: Locale?
    ): String {
        // The day labels mirror relativeDayLabel, but other days are formatted with a length that
        // depends on the year instead of always using the short date.
        return when (CalendarDayUtils.dayDifference(todayCalendar, targetCalendar)) {
            -1 -> UIUtils.getString(context, R.string.Calendar_StandardTime_RelativeDayTomorrow)
            0 -> UIUtils.getString(context, R.string.Calendar_StandardTime_RelativeDayToday)
            +1 -> UIUtils.getString(context, R.string.Calendar_StandardTime_RelativeDayYesterday)
            else -> {
                // For example, a target three days ahead in the same year takes the SHORT
                // month-day pattern, while a target in the previous year takes LONG and its text
                // includes the year.
                val lengthType = if (CalendarDayUtils.isSameYear(
                        targetCalendar,
                        todayCalendar
                    )
                ) LengthType.SHORT else LengthType.LONG
                formatDate(
                    context,
                    date,
                    ops = DateFormatOptions(
                        timeZone = timeZone.id,
                        lengthType = lengthType,
                        datePreciseness = DatePreciseness.DAY,
                        showDay = showDay,
                        locale = locale
                    ),
                    timeZone
                )
            }
        }
    }

    /**
     * 格式化绝对日期和相对日（日期（相对日））
     */
    fun formatAbsoluteDateAndRelativeDay(
        context: Context,
        timeZone: TimeZone,
        isLongLengthType: Boolean,
        displayCalendar: GregorianCalendar,
        todayCalendar: GregorianCalendar,
        showDay: Boolean,
        locale: Locale?
    ): String {
        // DisplayPattern.ABSOLUTE is set here, but formatDate's DAY branches never read
        // displayPattern.
        val ops = DateFormatOptions(
            timeZone = timeZone.id,
            displayPattern = DisplayPattern.ABSOLUTE,
            lengthType = if (isLongLengthType) LengthType.LONG else LengthType.SHORT,
            datePreciseness = DatePreciseness.DAY,
            showDay = showDay,
            locale = locale
        )
        val formatMap = HashMap<String, String>()
        // The date half is always an absolute day-precision date, even when the day is today.
        formatMap["date"] = formatDate(context, Date(displayCalendar.timeInMillis), ops, timeZone)
        // The relative half can be today, tomorrow or yesterday, or else a second, short date for
        // days further away.
        formatMap["relativeDay"] = relativeDayLabel(context, todayCalendar, displayCalendar, timeZone)

        return UIHelper.mustacheFormat(
            UIUtils.getString(context, R.string.Calendar_StandardTime_DateRelativeDayCombineFormat),
            formatMap
        )
    }

    /**
     * 相对现在的时间格式化日期和相对日（日期（相对日））
     */
    fun formatDateRelativeToNow(
        context: Context,
        date: Date,
        ops: DateFormatOptions,
        timeZone: TimeZone
    ): String {
        // The length rule matches formatDayOrRelativeDay: the same year gives SHORT, and any other
        // year gives LONG through the negated isSameYear flag.
        val displayCalendar = GregorianCalendar(timeZone)
        displayCalendar.time = date
        val todayCalendar = GregorianCalendar(timeZone)
        return formatAbsoluteDateAndRelativeDay(
            context,
            timeZone,
            !CalendarDayUtils.isSameYear(
                displayCalendar,
                todayCalendar
            ),
            displayCalendar,
            todayCalendar,
            ops.showDay,
            ops.locale
        )
    }

}
