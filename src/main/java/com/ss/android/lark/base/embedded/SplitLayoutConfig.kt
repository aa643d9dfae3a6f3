/*
 * Converts fixed dp thresholds into pixels for one activity's display density and bundles them
 * with a fixed pane ratio. The private constructor means instances come only from of.
 */
package com.ss.android.lark.base.embedded

import android.app.Activity
import kotlin.math.roundToInt

/**
 * When and how an activity's window splits in two (activity embedding): the window's least width
 * and least smallest width for a split, in pixels as androidx.window's rules take them, and the
 * share of the width that the primary (list) pane keeps.
 */
class SplitLayoutConfig private constructor(
    private val minWidth: Int,
    private val minSmallestWidth: Int,
    private val splitRatio: Float,
) {

    fun getMinWidth(): Int = minWidth

    fun getMinSmallestWidth(): Int = minSmallestWidth

    fun getSplitRatio(): Float = splitRatio

    companion object {
        /** Windows at least this wide (dp) split: large screens, tablets and unfolded foldables. */
        const val MIN_WIDTH_DP = 600

        /**
         * The split also needs the window's narrower side to reach this many dp, not just its
         * width.
         */
        const val MIN_SMALLEST_WIDTH_DP = 600

        /** The primary pane's share of the window. */
        const val SPLIT_RATIO = 0.4f

        /** The thresholds in the pixels of [act]'s display. */
        @JvmStatic
        fun of(act: Activity): SplitLayoutConfig {
            // Density is pixels per dp: at 2.75, 600 dp becomes 1650 px; at 1.5, it becomes 900
            // px.
            val density = act.resources.displayMetrics.density
            return SplitLayoutConfig(
                (MIN_WIDTH_DP * density).roundToInt(),
                (MIN_SMALLEST_WIDTH_DP * density).roundToInt(),
                SPLIT_RATIO,
            )
        }
    }
}
