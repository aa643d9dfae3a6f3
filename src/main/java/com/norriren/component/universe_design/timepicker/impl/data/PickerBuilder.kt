package com.norriren.component.universe_design.timepicker.impl.data

import com.norriren.component.universe_design.timepicker.impl.base.WheelAdapter

/**
 * One wheel of the time picker: its values, whether it wraps round, and whether numbers show
 * with two figures.
 */
class PickerBuilder(val dataSource: WheelAdapter<*>) {
    private var loop = false
    private var showTwoFigure = false

    fun setLoop(loop: Boolean): PickerBuilder {
        this.loop = loop
        return this
    }

    fun isLoop(): Boolean = loop

    fun setShowTwoFigure(showTwoFigure: Boolean): PickerBuilder {
        this.showTwoFigure = showTwoFigure
        return this
    }

    fun isShowTwoFigure(): Boolean = showTwoFigure
}
