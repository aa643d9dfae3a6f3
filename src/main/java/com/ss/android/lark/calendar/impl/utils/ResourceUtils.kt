/*
 * Both lookups go through the application context, so callers need no context of their own. An
 * unknown id fails in the resource lookup.
 */
package com.ss.android.lark.calendar.impl.utils

import androidx.core.content.ContextCompat
import com.ss.android.lark.utils.LarkContext

/** The calendar's resources, read from the running application. */
object ResourceUtils {
    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(LarkContext.getApplication(), resId)

    @JvmStatic
    fun getString(resId: Int): String = LarkContext.getApplication().getString(resId)
}
