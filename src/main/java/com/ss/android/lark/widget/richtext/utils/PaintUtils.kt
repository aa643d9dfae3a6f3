/*
 * Returns a new anti-aliased Paint on each call, so one caller's changes never reach another's
 * paint.
 */
package com.ss.android.lark.widget.richtext.utils

import android.graphics.Paint

/** Paints for measuring and drawing rich text marks. */
object PaintUtils {
    @JvmStatic
    fun createPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG)
}
