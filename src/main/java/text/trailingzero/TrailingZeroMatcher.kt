/*
 * Returns the trailing zero suffix the pattern finds, so "10.00" gives "0.00" and "12.5" gives
 * null. Null input also gives null.
 */
package text.trailingzero

import java.util.regex.Pattern

object TrailingZeroMatcher {

    fun extractTrailingZeros(text: String?): String? {
        if (text == null) {
            return null
        }
        val matcher = Pattern.compile("0(\\.0*)?$").matcher(text)
        if (matcher.find()) {
            return matcher.group(0)
        }
        return null
    }
}
