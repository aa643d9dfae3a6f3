package com.norriren.component.universe_design.timepicker.impl.base

/**
 * The values of one wheel of the time picker: how many, the value at a position, and the position
 * of a value.
 */
interface WheelAdapter<T> {
    fun getItemCount(): Int

    fun getItem(index: Int): T

    fun indexOf(item: T): Int
}
