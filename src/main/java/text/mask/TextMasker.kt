/*
 * Masks a string: empty stays as is, up to 24 chars becomes "***", longer keeps 12 chars each end.
 */
package text.mask

import android.text.TextUtils

fun maskMiddle(s: String): String {
    return if (TextUtils.isEmpty(s)) {
        s
    } else if (s.length <= 24) {
        "***"
    } else {
        val head = s.substring(0, 12)
        val tail = s.substring(s.length - 12)
        "$head***$tail"
    }
}
