/*
 * Converts sizes with the display metrics read fresh on each call, so a change of font scale is
 * picked up at the next call.
 */
package com.ss.android.lark.todo.impl.utils

import android.util.TypedValue
import com.ss.android.lark.utils.LarkContext

/**
 * Sizes of the tasks module that follow the user's font scale.
 */
object SizeUtils {
    /**
     * A getter, not a stored value, so the metrics are never cached.
     */
    private val metrics get() = LarkContext.getApplication().resources.displayMetrics

    /** The size (dp) scaled by the font scale: sp pixels over dp pixels, times size. */
    @JvmStatic
    fun scaleBySpDpRatio(size: Float): Float {
        val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, metrics)
        val sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, metrics)
        // At density 2 and font scale 1.3, dp is 2 and sp is 2.6, so a size of 10 gives 13. If dp
        // is 0, the size is returned unchanged.
        return if (dp == 0f) size else size * sp / dp
    }

    /** The size (sp) in whole pixels. */
    @JvmStatic
    fun spToPxInt(sp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), metrics).toInt()
}
