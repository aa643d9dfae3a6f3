/*
 * Gives the seven placeholder alignments as int constants; i compares two by plain equality, and
 * the nested a hands each one out through a one-letter static getter.
 */
package app.paint

/**
 * How a placeholder sits against the text line, as an int value (1..7).
 */
object PlaceholderVerticalAlign {
    const val ABOVE_BASELINE = 1
    const val TOP = 2
    const val BOTTOM = 3
    const val CENTER = 4
    const val TEXT_TOP = 5
    const val TEXT_BOTTOM = 6
    const val TEXT_CENTER = 7

    /** Whether two alignment values are the same. */
    @JvmStatic
    fun i(value: Int, other: Int): Boolean = value == other

    /** The known alignments, by short accessor. */
    object a {
        /**
         * The letters do not follow the constant order: b gives BOTTOM, f gives TEXT_TOP and g
         * gives TOP.
         */
        @JvmStatic fun a(): Int = ABOVE_BASELINE
        @JvmStatic fun b(): Int = BOTTOM
        @JvmStatic fun c(): Int = CENTER
        @JvmStatic fun d(): Int = TEXT_BOTTOM
        @JvmStatic fun e(): Int = TEXT_CENTER
        @JvmStatic fun f(): Int = TEXT_TOP
        @JvmStatic fun g(): Int = TOP
    }
}
