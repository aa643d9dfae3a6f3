/*
 * Builds the month wheel for one year inside a min-to-max date range, offering only the months
 * that range allows, and returns null when the year lies outside it.
 */
package picker.factory

import android.content.Context
import com.norriren.component.universe_design.datepicker.R
import com.norriren.component.universe_design.timepicker.impl.data.PickerBuilder
import com.norriren.component.universe_design.util.CalendarDate
import dimens.ResourceArrays
import kotlin.jvm.JvmStatic
import timepicker.wheel.MonthWheelAdapter

/**
 * Month Wheel Factory
 */
object MonthPickerFactory {
    @JvmStatic
    fun createMonthData(
        context: Context,
        min: CalendarDate,
        max: CalendarDate, year: Int
    ): MonthWheelAdapter? {
        val minYear = min.year
        val maxYear = max.year
        // Years outside the range yield null, and createMonthPicker passes that null on instead of
        // building a picker.
        if (year < minYear || year > maxYear) {
            return null
        }
        val months = ResourceArrays.getStringArray(context, R.array.ud_timePicker_monthAbbr)
        val startMonth: Int
        val endMonth: Int
        // This branch is checked first, so when min and max share a year the wheel runs from
        // min.month to max.month.
        if (year == minYear) {
            startMonth = min.month
            endMonth = if (year == maxYear) max.month else 12
            return MonthWheelAdapter(startMonth, endMonth, months)
        } else if (year == maxYear) {
            startMonth = 1
            endMonth = max.month
            return MonthWheelAdapter(startMonth, endMonth, months)
        }
        startMonth = 1
        endMonth = 12
        return MonthWheelAdapter(startMonth, endMonth, months)
    }

    @JvmStatic
    fun createMonthPicker(
        context: Context,
        min: CalendarDate,
        max: CalendarDate, year: Int, loop: Boolean
    ): PickerBuilder? {
        val dataSource = createMonthData(context, min, max, year) ?: return null
        return PickerBuilder(dataSource).apply { setLoop(loop) }
    }
}
