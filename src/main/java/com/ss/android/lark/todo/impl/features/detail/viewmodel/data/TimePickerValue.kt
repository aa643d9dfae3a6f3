/*
 * A wheel item whose label is the hour and minute, each padded to two digits: hour 9 and minute 5
 * give "09:05", and the next-day flag is not part of the label.
 */
package com.ss.android.lark.todo.impl.features.detail.viewmodel.data

import com.norriren.component.universe_design.timepicker.impl.base.WheelItem

/** A value of the detail's time wheels: hour and minute, and whether it falls on the next day. */
data class TimePickerValue(private val hour: Int, private val minute: Int, val isNextDay: Boolean) : WheelItem {
    fun getHour(): Int = hour

    fun getMinute(): Int = minute

    override fun getLabel(): String = "%02d:%02d".format(hour, minute)
}
