/*
 * Reads every value through the application context, so results follow the application's
 * configuration rather than any activity's theme. Colours go through ContextCompat, and templates
 * are filled by UIHelper.
 */
package com.ss.android.lark.todo.impl.utils

import androidx.core.content.ContextCompat
import com.ss.android.lark.utils.LarkContext
import com.ss.android.lark.utils.UIHelper

/**
 * The tasks module's strings and colours, read from the application's resources.
 */
object ResourceUtils {
    @JvmStatic
    fun getString(resId: Int): String = LarkContext.getApplication().getString(resId)

    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(LarkContext.getApplication(), resId)

    /** The string with its {{key}} placeholder filled with value. */
    @JvmStatic
    fun formatTemplate(resId: Int, key: String, value: String): String = UIHelper.mustacheFormat(resId, key, value)
}
