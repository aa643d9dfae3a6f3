/*
 * Builds a two-entry wheel picker from the localized AM and PM labels, in that order, so the first
 * item is AM and the second is PM.
 */
package picker.factory

import android.content.Context
import com.norriren.component.universe_design.datepicker.R
import com.norriren.component.universe_design.timepicker.impl.data.PickerBuilder
import timepicker.wheel.ArrayWheelAdapter

object AmPmPickerFactory {
    fun createAmPmPicker(context: Context): PickerBuilder {
        val am = context.resources.getString(R.string.Calendar_StandardTime_AM)
        val pm = context.resources.getString(R.string.Calendar_StandardTime_PM)
        val datasource = ArrayWheelAdapter(arrayOf(am, pm))
        return PickerBuilder(datasource)
    }
}
