/*
 * Holds packing helpers for sizes read by BriraRaActions.
 */
package units

/** The session's packed values. */
class updateCurrentSession private constructor() {
    /** A size packed in a long, as [BriraRaActions] reads it. */
    class PackedSize private constructor() {
        /**
         * NaN never equals itself, so detect the unspecified size by comparing the Long, not the
         * decoded floats.
         */
        companion object {
            /** Both halves NaN: no size given. */
            fun unspecified(): Long = 0x7FC0_0000_7FC0_0000L

            /**
             * Returns its input unchanged.
             */
            @JvmStatic
            fun of(packed: Long): Long = packed
        }
    }
}
