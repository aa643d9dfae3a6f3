/*
 * pack and the two readers round-trip: pack(14f, TextUnitType.SP) gives 0x1_4160_0000, from which
 * g returns SP and h returns 14f. Masking the value's bits to the low word keeps a negative
 * float's sign from spreading into the type.
 */
package units

/**
 * A text size packed in a Long: the unit type (see TextUnitType) in the high 32 bits and the
 * value as float bits in the low 32 bits.
 */
object TextUnit {
    /**
     * Clears the low word of the type, so stray low bits cannot mix with the value's bits.
     */
    private const val TYPE_MASK = 0xFFFFFFFF00000000uL

    /** Packs a value and a unit type. */
    @JvmStatic
    fun pack(value: Float, type: Long): Long =
        (type.toULong() and TYPE_MASK).toLong() or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The unit type of a packed text unit. */
    @JvmStatic
    fun g(packed: Long): Long = (packed.toULong() and TYPE_MASK).toLong()

    /** The value of a packed text unit. */
    @JvmStatic
    fun h(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
