/*
 * getType keeps only bits 32 to 39 of the high word, and getValue reads the low word as float
 * bits.
 */
package units

/** Reads a packed text unit: its type in the high word, its value (a float) in the low one. */
object MessageRequestBuilder {
    @JvmStatic
    fun getType(packed: Long): Long = packed and 0xFF_0000_0000L

    @JvmStatic
    fun getValue(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xFFFF_FFFFL).toInt())
}
