/*
 * Works out string sort keys so a section can be placed between others without renumbering them.
 * All three public calls go through between. It walks the two bounds digit by digit in base 36,
 * reading a missing low digit as 0 and a null high bound as 36. It stops at the first position
 * where a digit fits strictly between them.
 */
package com.ss.android.lark.todo.impl.features.center.v3

/**
 * Ranks that order sections as strings: digits and lower-case letters, compared character by
 * character. Gives a rank between two others, after one or before one.
 */
object RankUtil {
    private const val DIGITS = "0123456789abcdefghijklmnopqrstuvwxyz"
    private const val BASE = 36

    /** A rank that sorts after [before] and before [after]. */
    fun middleRank(before: String, after: String): String = between(before, after)

    /** A rank that sorts after [rank]. */
    fun nextRank(rank: String): String = between(rank, null)

    /** A rank that sorts before [rank]. */
    fun prevRank(rank: String): String = between("", rank)

    /**
     * A character outside the alphabet reads as 0, and an upper-case letter reads as its
     * lower-case digit.
     */
    private fun digit(c: Char): Int = DIGITS.indexOf(c.lowercaseChar()).coerceAtLeast(0)

    /**
     * The shortest string strictly between [low] and [high] (null: no upper bound), taking the
     * middle digit where there is room and otherwise going one position deeper; what is built so far
     * (the bound itself) when nothing sorts between them.
     */
    private fun between(low: String, high: String?): String {
        val result = StringBuilder()
        var upper = high
        var i = 0
        while (true) {
            val l = if (i < low.length) digit(low[i]) else 0
            val h = when {
                upper == null -> BASE
                i < upper.length -> digit(upper[i])
                // The upper bound is a prefix of what is built: nothing sorts between them.
                else -> return result.toString()
            }
            // A gap of two or more ends the rank at the midpoint: between "a" (10) and "c" (12)
            // gives "b".
            if (h - l > 1) {
                result.append(DIGITS[(l + h) / 2])
                return result.toString()
            }
            // With no room, the low digit is kept and the walk goes one position deeper.
            // nextRank("z") finds 35 and 36, keeps "z", then finds 0 and 36 and adds "i" (18),
            // giving "zi". prevRank("1") finds 0 and 1, keeps "0", then frees the bound and gives
            // "0i".
            result.append(DIGITS[l])
            // Once this digit is below the upper bound's, later digits are free of it.
            if (l < h) upper = null
            i++
        }
    }
}
