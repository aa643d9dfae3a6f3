/*
 * Converts 12 and 16 dp to pixels again on every read; nothing is cached.
 */
package com.ss.android.lark.imageocr.utils

import com.ss.android.lark.utils.UIHelper

/** Sizes the OCR result page draws with, in px. */
object DrawObjectsPool {
    val dp12: Float
        get() = UIHelper.dp2px(12f).toFloat()

    val dp16: Float
        get() = UIHelper.dp2px(16f).toFloat()
}
