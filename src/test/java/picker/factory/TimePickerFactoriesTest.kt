/*
 * Tests the factories that build time picker wheels from a minimum and a maximum CalendarDate.
 * Month and day wheels clip to the limits of the given year or month, and the week wheel lists
 * single dates between the limits. The hour, minute and AM/PM wheels map values to positions and
 * back. The en-US qualifier fixes the month and weekday labels.
 */
package picker.factory

import com.norriren.component.universe_design.util.CalendarDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import timepicker.wheel.DateWheelAdapter
import timepicker.wheel.DayWheelAdapter
import timepicker.wheel.HourWheelAdapter
import timepicker.wheel.IntRangeWheelAdapter
import timepicker.wheel.MonthWheelAdapter

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class TimePickerFactoriesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The limits 2024-03-10 to 2026-05-01 are shared by the month and week tests.
     */
    private val min = CalendarDate(2024, 3, 10, 0, 0, 0)
    private val max = CalendarDate(2026, 5, 1, 0, 0, 0)

    @Test
    fun monthWheelFollowsTheYearLimits() {
        // In 2024 the wheel starts at the minimum's month, so March to December gives 10 items.
        val first = MonthPickerFactory.createMonthData(context, min, max, 2024)!!
        assertEquals(10, first.getItemCount())
        assertEquals("Mar", first.getItem(0).getLabel())
        // In 2026 it ends at the maximum's month, so January to May gives 5 items.
        val last = MonthPickerFactory.createMonthData(context, min, max, 2026)!!
        assertEquals(5, last.getItemCount())
        assertEquals("May", last.getItem(4).getLabel())
        assertEquals(12, MonthPickerFactory.createMonthData(context, min, max, 2025)!!.getItemCount())
        // A year outside the limits gives no picker at all.
        assertNull(MonthPickerFactory.createMonthPicker(context, min, max, 2027, true))
        val builder = MonthPickerFactory.createMonthPicker(context, min, max, 2025, true)!!
        assertTrue(builder.isLoop())
        // The looping wheel answers an index past its last item with an empty label instead of
        // failing.
        assertEquals("", (builder.dataSource as MonthWheelAdapter).getItem(12).getLabel())
    }

    @Test
    fun monthWheelStopsAtTheMaximumWhenBothLimitsShareTheYear() {
        // With both limits in 2024, the wheel runs from March to July, which is 5 items.
        val wheel = MonthPickerFactory.createMonthData(context, min, CalendarDate(2024, 7, 1, 0, 0, 0), 2024)!!
        assertEquals(5, wheel.getItemCount())
        assertEquals("Jul", wheel.getItem(4).getLabel())
    }

    @Test
    fun dayWheelCoversTheMonthAndLabelsTheWeekday() {
        val weeks = context.resources.getStringArray(com.norriren.component.universe_design.datepicker.R.array.ud_timePicker_weeks)
        // Each label joins the day number with its weekday taken from this string array.
        val builder = DatePickerFactory.createDatePicker(context, CalendarDate(2024, 2, 1, 0, 0, 0), weeks, false, true)
        val days = builder.dataSource as DayWheelAdapter
        // February 2024 has 29 days, so index 28 is day 29 and index 29 is past the end, giving
        // "".
        assertEquals(29, days.getItemCount())
        // 2024-02-29 was a Thursday.
        assertEquals("29(Thu)", days.getItem(28).getLabel())
        assertEquals("", days.getItem(29).getLabel())
    }

    @Test
    fun weekWheelSpansTheDaysBetweenTheLimitsOrTheFallback() {
        val span = WeekPickerFactory.createWeekPicker(context, min, CalendarDate(2024, 3, 17, 0, 0, 0))
        val dates = span.dataSource as DateWheelAdapter
        // From 2024-03-10 to 2024-03-17 inclusive there are 8 dates, so index 2 is 12 March.
        assertEquals(8, dates.getItemCount())
        // 2024-03-12 was a Tuesday.
        assertEquals("Mar 12 Tue", dates.getItem(2).getLabel())
        // Without a maximum, the wheel falls back to a fixed list of 22001 dates.
        assertEquals(22001, (WeekPickerFactory.createWeekPicker(context, min, null).dataSource as DateWheelAdapter).getItemCount())
    }

    @Test
    fun hourAndRangeWheelsMapValuesToPositions() {
        val twelve = HourPickerFactory.createHourPicker(false, true).dataSource as HourWheelAdapter
        // On this hour wheel 12 comes first and maps back to position 0.
        assertEquals(12, twelve.getItem(0))
        assertEquals(0, twelve.indexOf(12))
        // The values 0 to 10 in steps of 3 are 0, 3, 6 and 9.
        val range = TimeRangePickerFactory.createTimeRangePicker(false, 0, 10, 3)
        val minutes = range.dataSource as IntRangeWheelAdapter
        assertTrue(range.isShowTwoFigure())
        assertEquals(4, minutes.getItemCount())
        assertEquals(9, minutes.getItem(3))
        // Past the end the adapter returns 0, and 7 resolves to index 2, the position of 6.
        assertEquals(0, minutes.getItem(4))
        assertEquals(2, minutes.indexOf(7))
        val amPm = AmPmPickerFactory.createAmPmPicker(context).dataSource as timepicker.wheel.ArrayWheelAdapter
        assertEquals("PM", amPm.getItem(1))
        // "noon" resolves to the same position as PM.
        assertEquals(1, amPm.indexOf("noon"))
    }
}
