/*
 * Builds an hour wheel whose values are shown with two digits: 0 to 23 in 24-hour mode, otherwise
 * the values HourWheelAdapter supplies, looping when asked.
 */
package picker.factory

import com.norriren.component.universe_design.timepicker.impl.data.PickerBuilder
import timepicker.wheel.HourWheelAdapter
import timepicker.wheel.IntRangeWheelAdapter

object HourPickerFactory {
    fun createHourPicker(is24HourView: Boolean, loop: Boolean): PickerBuilder = run {
        val dataSource =
            if (is24HourView) IntRangeWheelAdapter(0, 23) else HourWheelAdapter()
        PickerBuilder(dataSource).apply {
            setShowTwoFigure(true)
            setLoop(loop)
        }
    }
}
