/*
 * Keeps the top bitCount bits; the sign mask zeroes bitCount 0, where ushr(32) shifts nothing.
 */
package util.random2

object RandomFactory {
    /**
     * The upper bitCount bits of a full 32-bit random int; 0 when bitCount is 0.
     */
    fun takeBits(bits: Int, bitCount: Int): Int = bits.ushr(32 - bitCount) and (-bitCount).shr(31)
}
