/*
 * Builds a day-of-month wheel for one year and month, with weekday names shown or hidden, and
 * wraps it in a PickerBuilder with looping set by the caller.
 */
package picker.factory

import android.content.Context
import com.norriren.component.universe_design.timepicker.impl.data.PickerBuilder
import com.norriren.component.universe_design.util.CalendarDate
import timepicker.wheel.DayWheelAdapter

/**
 * Date Wheel Factory
 */
object DatePickerFactory {
    fun createDataSource(
        context: Context,
        year: Int, month: Int, weekName: Array<String>, showWeekDay: Boolean
    ): DayWheelAdapter {
        return DayWheelAdapter(context, year, month, weekName, isShowWeekDay = showWeekDay)
    }

    /**
     * Only the year and month of date are read, so its day has no effect on the wheel's contents.
     */
    fun createDatePicker(
        context: Context,
        date: CalendarDate, weekName: Array<String>, loop: Boolean, showWeekDay: Boolean
    ): PickerBuilder {
        val dataSource =
            createDataSource(context, date.year, date.month, weekName, showWeekDay)
        return PickerBuilder(dataSource).apply { setLoop(loop) }
    }
}
