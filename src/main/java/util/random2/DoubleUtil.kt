/*
 * Builds a double by dividing (hi shifted left 27, plus lo) by 2^53.
 */
package util.random2

object DoubleUtil {
    fun toDouble(hi: Int, lo: Int): Double {
        return ((hi.toLong() shl 27) + lo) / (1L shl 53).toDouble()
    }
}
