/*
 * Hides the middle of a string, keeping 12 characters at each end.
 */
package util.text

import android.text.TextUtils

object StringMasker {
    @JvmStatic
    fun maskMiddle(value: String?): String {
        return when {
            value == null -> "null"
            TextUtils.isEmpty(value) -> "empty"
            value.length <= 24 -> "less 24"
            else -> value.substring(0, 12) + value.substring(12, value.length - 12)
                .replace("[\\s\\S]".toRegex(), "*") + value.substring(value.length - 12)
        }
    }
}
