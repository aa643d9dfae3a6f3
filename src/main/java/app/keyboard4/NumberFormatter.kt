/*
 * Turns a finite double into plain decimal text for a cell.
 */
package app.keyboard4

import java.math.BigDecimal

/** Writes a cell's number as it is typed: no exponent, no trailing zeros (3.0 gives "3", 1e20 gives "100000000000000000000"). */
object NumberFormatter {
    @JvmStatic
    fun formatNumber(value: Double): String {
        if (value.isNaN() || value.isInfinite()) throw NumberFormatException("not a finite number: $value")
        // valueOf goes through Double.toString, so 0.1 stays "0.1", and both 0.0 and -0.0 give
        // "0".
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString()
    }
}
