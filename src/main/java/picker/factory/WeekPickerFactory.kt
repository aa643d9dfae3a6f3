/*
 * Builds a date wheel that starts at minDate and spans a number of days up to maxDate, passing
 * along the localized week-name array, with values shown with two digits.
 */
package picker.factory

import android.content.Context
import com.norriren.component.universe_design.datepicker.R
import com.norriren.component.universe_design.timepicker.impl.data.PickerBuilder
import com.norriren.component.universe_design.util.CalendarDate
import timepicker.wheel.DateWheelAdapter

object WeekPickerFactory {
    fun createWeekPicker(
        context: Context,
        minDate: CalendarDate,
        maxDate: CalendarDate?
    ): PickerBuilder = run {
        val max = maxDate?.julianDay ?: 0
        val min = minDate.julianDay
        // The span is the Julian-day difference; a null maxDate counts as 0, so both it and any
        // max not after min fall back to a fixed 22000.
        val dataSource = DateWheelAdapter(
            context,
            minDate,
            0,
            if (max > min) max - min else 22000,
            context.resources.getStringArray(R.array.ud_timePicker_weeks)
        )
        PickerBuilder(dataSource).apply { setShowTwoFigure(true) }
    }
}
