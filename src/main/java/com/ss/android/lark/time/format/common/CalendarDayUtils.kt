/*
 * Turns calendars into local day numbers so two dates can be compared by calendar day, and
 * compares two calendars' years.
 */
package com.ss.android.lark.time.format.common

import java.util.Calendar
import java.util.GregorianCalendar

/** Calendar-day arithmetic in the calendars' own time zone. */
object CalendarDayUtils {
    /**
     * The number of calendar days from [target] to [today]: 1 when [target] is yesterday, -1 when it
     * is tomorrow, 0 on the same day (times of day do not count).
     */
    @JvmStatic
    fun dayDifference(today: GregorianCalendar, target: GregorianCalendar): Int =
        (epochDay(today) - epochDay(target)).toInt()

    @JvmStatic
    fun isSameYear(first: GregorianCalendar, second: GregorianCalendar): Boolean =
        first.get(Calendar.YEAR) == second.get(Calendar.YEAR)

    /**
     * Adds the zone and daylight offsets so the division counts local midnights; floorDiv rounds
     * times before 1970 down, so a local time of -1 ms is day -1, not 0.
     */
    private fun epochDay(calendar: GregorianCalendar): Long {
        val offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
        return Math.floorDiv(calendar.timeInMillis + offset, 86_400_000L)
    }
}
