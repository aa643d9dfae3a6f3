package units

/** Packs text unit values. */
object ResourceUtils2 {
    /** [value] as a packed sp value. */
    @JvmStatic
    fun toSp(value: Float): Long = SubPayTypeSumInfo.sp() or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFF_FFFFL)
}
