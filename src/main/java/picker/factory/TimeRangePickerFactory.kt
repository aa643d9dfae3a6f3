/*
 * Builds a numeric wheel from min to max in increments of step, with each value shown with two
 * digits and looping set by the caller.
 */
package picker.factory

import com.norriren.component.universe_design.timepicker.impl.data.PickerBuilder
import timepicker.wheel.IntRangeWheelAdapter

/**
 * range Wheel Factory
 */
object TimeRangePickerFactory {
    /**
     * create range picker builder
     */
    fun createTimeRangePicker(
        loop: Boolean,
        min: Int,
        max: Int,
        step: Int
    ): PickerBuilder = run {
        val dataSource = IntRangeWheelAdapter(min, max, step)
        PickerBuilder(dataSource).apply {
            setShowTwoFigure(true)
            setLoop(loop)
        }
    }
}
