/*
 * Clamps span positions into valid ranges. Longs are used in the middle steps so sums cannot
 * overflow Int.
 */
package app.state4

object SpanCalculator {

    fun clampOffset(offset: Int, anchor: Int, length: Int, end: Int?): Int {
        // Example: anchor 10, length 4, end 3, offset 5 gives safeStart 4. Then 5+10-4-3 = 8 is
        // capped to 6, and the result is 10.
        val safeStart = length.coerceIn(0, anchor.coerceAtLeast(0))

        if (end == null) return safeStart

        val safeStop = safeStart +
                (offset.toLong() + anchor - safeStart - end)
                    .coerceIn(0L..(anchor - safeStart).coerceAtLeast(0).toLong()).toInt()

        return safeStop

    }

    fun clampCount(offset: Int, length: Int, count: Int?): Int {
        val max = length.coerceAtLeast(0)

        if (count == null) return max

        // Example: count 7, offset 2 and length 4 give 5, which is capped to 4.
        return count.toLong().minus(offset).coerceIn(0..max.toLong()).toInt()

    }

}
