/*
 * Splits a packed Long into two floats using the raw bits of its two halves.
 */
package units

/** Reads a packed size: its width (a float) in the high word, its height in the low one. */
object BriraRaActions {
    @JvmStatic
    fun getWidth(packed: Long): Float = java.lang.Float.intBitsToFloat((packed ushr 32).toInt())

    @JvmStatic
    fun getHeight(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xFFFF_FFFFL).toInt())
}
