/*
 * The types sit in the high word: sp is 0x1_0000_0000 and em is 0x2_0000_0000, inside the bits
 * getType keeps.
 */
package units

/** The types of a packed text unit (unspecified, sp, em), as [MessageRequestBuilder.getType] reads them. */
class SubPayTypeSumInfo private constructor() {
    companion object {
        fun unspecified(): Long = 0L

        fun sp(): Long = 1L shl 32

        fun em(): Long = 2L shl 32

        @JvmStatic
        fun isEqual(type: Long, other: Long): Boolean = type == other
    }
}
