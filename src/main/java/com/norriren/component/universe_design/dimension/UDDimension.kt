package com.norriren.component.universe_design.dimension

import android.content.Context
import android.util.TypedValue

/** A size in dp, sp or px, turned into pixels for a context. */
sealed class UDDimension(val value: Number) {
    abstract fun toPixels(context: Context): Int

    class Dp(value: Number) : UDDimension(value) {
        override fun toPixels(context: Context): Int = apply(TypedValue.COMPLEX_UNIT_DIP, context)
    }

    class Sp(value: Number) : UDDimension(value) {
        override fun toPixels(context: Context): Int = apply(TypedValue.COMPLEX_UNIT_SP, context)
    }

    class Px(value: Number) : UDDimension(value) {
        override fun toPixels(context: Context): Int = Math.round(value.toFloat())
    }

    protected fun apply(unit: Int, context: Context): Int =
        Math.round(TypedValue.applyDimension(unit, value.toFloat(), context.resources.displayMetrics))
}
