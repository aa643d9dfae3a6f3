/*
 * The comparison is strict on both axes: (0, 0) and (9.9, 3) are the same, while (0, 0) and (10,
 * 0) are not.
 */
package com.ss.android.lark.calendar.impl.utils

import kotlin.math.abs

object BitmapLoader {
    /** Positions closer than this many pixels on both axes count as the same. */
    private const val SAME_POSITION_SLOP = 10f

    @JvmStatic
    fun isSamePosition(x1: Float, y1: Float, x2: Float, y2: Float): Boolean =
        abs(x1 - x2) < SAME_POSITION_SLOP && abs(y1 - y2) < SAME_POSITION_SLOP
}
