/*
 * The accessors of b map a to EM, b to SP and c to UNSPECIFIED, and g compares exact Long values.
 */
package units

/** The unit type of a packed text unit (see TextUnit): unspecified, sp or em. */
object TextUnitType {
    const val UNSPECIFIED = 0L
    /**
     * Sets the same bit as SubPayTypeSumInfo.sp(), so the two sets of constants agree.
     */
    const val SP = 0x1L shl 32
    const val EM = 0x2L shl 32

    /** Whether two unit types are the same. */
    @JvmStatic
    fun g(type: Long, other: Long): Boolean = type == other

    /** The known unit types, by short accessor. */
    object b {
        @JvmStatic fun a(): Long = EM
        @JvmStatic fun b(): Long = SP
        @JvmStatic fun c(): Long = UNSPECIFIED
    }
}
