package com.norriren.component.universe_design.timepicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.norriren.component.universe_design.timepicker.impl.data.PickerModel
import java.util.Calendar

/**
 * A time picker of wheels, one for each field that its [PickerModel] shows (year, month, day, hour,
 * minute); the fields it doesn't show keep the value they were given.
 */
class UDTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val selected: Calendar = Calendar.getInstance()
    private var mode = PickerModel.YEAR_MONTH_DAY

    private val year = wheel(1900, 2100)
    private val month = wheel(1, 12)
    private val day = wheel(1, 31)
    private val hour = wheel(0, 23)
    private val minute = wheel(0, 59)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        year.setOnValueChangedListener { _, _, value -> setKeepingDay(Calendar.YEAR, value); fitDay() }
        month.setOnValueChangedListener { _, _, value -> setKeepingDay(Calendar.MONTH, value - 1); fitDay() }
        day.setOnValueChangedListener { _, _, value -> selected.set(Calendar.DAY_OF_MONTH, value) }
        hour.setOnValueChangedListener { _, _, value -> selected.set(Calendar.HOUR_OF_DAY, value) }
        minute.setOnValueChangedListener { _, _, value -> selected.set(Calendar.MINUTE, value) }
        selected.set(Calendar.SECOND, 0)
        selected.set(Calendar.MILLISECOND, 0)
        show()
    }

    private fun wheel(min: Int, max: Int) = NumberPicker(context).apply {
        minValue = min
        maxValue = max
        this@UDTimePicker.addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /** Sets a year or month field, keeping the day within the resulting month. */
    private fun setKeepingDay(field: Int, value: Int) {
        val d = selected.get(Calendar.DAY_OF_MONTH)
        selected.set(Calendar.DAY_OF_MONTH, 1)
        selected.set(field, value)
        selected.set(Calendar.DAY_OF_MONTH, minOf(d, selected.getActualMaximum(Calendar.DAY_OF_MONTH)))
    }

    /** Keeps the day within the selected month. */
    private fun fitDay() {
        val days = selected.getActualMaximum(Calendar.DAY_OF_MONTH)
        day.maxValue = days
        if (selected.get(Calendar.DAY_OF_MONTH) > days) selected.set(Calendar.DAY_OF_MONTH, days)
    }

    private fun show() {
        year.visibility = if (mode == PickerModel.YEAR_MONTH_DAY) VISIBLE else GONE
        month.visibility = if (mode == PickerModel.HOUR_MINUTE_24H) GONE else VISIBLE
        day.visibility = if (mode == PickerModel.HOUR_MINUTE_24H) GONE else VISIBLE
        hour.visibility = if (mode == PickerModel.YEAR_MONTH_DAY) GONE else VISIBLE
        minute.visibility = if (mode == PickerModel.YEAR_MONTH_DAY) GONE else VISIBLE
        fitDay()
        year.value = selected.get(Calendar.YEAR)
        month.value = selected.get(Calendar.MONTH) + 1
        day.value = selected.get(Calendar.DAY_OF_MONTH)
        hour.value = selected.get(Calendar.HOUR_OF_DAY)
        minute.value = selected.get(Calendar.MINUTE)
    }

    fun setPickerMode(model: PickerModel) {
        mode = model
        show()
    }

    fun getPickerMode(): PickerModel = mode

    /** A copy of the selected time. */
    fun getSelectedCalendar(): Calendar = selected.clone() as Calendar

    fun setSelectedCalendar(calendar: Calendar) {
        selected.timeInMillis = calendar.timeInMillis
        selected.set(Calendar.SECOND, 0)
        selected.set(Calendar.MILLISECOND, 0)
        show()
    }
}
