package com.norriren.component.universe_design.util

import java.time.LocalDate
import java.util.Calendar
import java.util.TimeZone

/**
 * A date and time of the pickers, month 1-based. Copies are independent of the date they came from.
 */
class CalendarDate private constructor(private val calendar: Calendar) {

    constructor(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int) :
        this(fields(TimeZone.getDefault(), year, month, day, hour, minute, second))

    constructor(other: CalendarDate) : this(other.calendar.clone() as Calendar)

    /** The same date and time of day, read in [timeZone]. */
    constructor(other: CalendarDate, timeZone: TimeZone) :
        this(fields(timeZone, other.year, other.month, other.day, other.hour, other.minute, other.second))

    val year: Int get() = calendar.get(Calendar.YEAR)
    val month: Int get() = calendar.get(Calendar.MONTH) + 1
    val day: Int get() = calendar.get(Calendar.DAY_OF_MONTH)
    val hour: Int get() = calendar.get(Calendar.HOUR_OF_DAY)
    val minute: Int get() = calendar.get(Calendar.MINUTE)
    val second: Int get() = calendar.get(Calendar.SECOND)

    /** 1 for Sunday to 7 for Saturday. */
    val weekDay: Int get() = calendar.get(Calendar.DAY_OF_WEEK)

    /** The Julian day number of the date. */
    val julianDay: Int get() = (LocalDate.of(year, month, day).toEpochDay() + JULIAN_DAY_OF_EPOCH).toInt()

    val date: Calendar get() = calendar

    /** Adds [amount] to a [Calendar] field, as [Calendar.add] does. */
    fun add(field: Int, amount: Int) {
        calendar.add(field, amount)
    }

    private companion object {
        const val JULIAN_DAY_OF_EPOCH = 2440588L

        fun fields(zone: TimeZone, year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): Calendar =
            Calendar.getInstance(zone).apply {
                clear()
                set(year, month - 1, day, hour, minute, second)
            }
    }
}
