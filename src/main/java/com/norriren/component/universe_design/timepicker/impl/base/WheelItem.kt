package com.norriren.component.universe_design.timepicker.impl.base

/**
 * A wheel value that shows its own text.
 */
interface WheelItem {
    fun getLabel(): String
}
