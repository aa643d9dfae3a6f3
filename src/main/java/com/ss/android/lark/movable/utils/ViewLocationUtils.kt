/*
 * Turns a MovableView's x and y (its left and top plus translation) into a Point rounded to the
 * nearest pixel.
 */
package com.ss.android.lark.movable.utils

import android.graphics.Point
import com.ss.android.lark.movable.MovableView
import kotlin.math.roundToInt

object ViewLocationUtils {
    /**
     * Where the movable island stands in its parent, as dragged: its layout position plus its
     * translation, in pixels.
     */
    @JvmStatic
    fun getIslandOffset(island: MovableView): Point = Point(island.x.roundToInt(), island.y.roundToInt())
}
