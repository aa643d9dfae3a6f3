/*
 * Checks by runtime type: null fails, text, collections, maps and object arrays need at least one
 * element, and anything else passes, even 0 or an empty IntArray.
 */
package com.ss.android.vc.common.utils

/** The meeting code's check that a value is there to use: not null, and not empty for text and collections. */
object VcCheckUtils {
    @JvmStatic
    fun isValid(value: Any?): Boolean = when (value) {
        null -> false
        is CharSequence -> value.isNotEmpty()
        is Collection<*> -> value.isNotEmpty()
        is Map<*, *> -> value.isNotEmpty()
        is Array<*> -> value.isNotEmpty()
        else -> true
    }
}
