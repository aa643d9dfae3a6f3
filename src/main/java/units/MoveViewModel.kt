/*
 * The default methods build the px, dp and sp conversions on getDensity and getFontScale.
 */
package units

/**
 * A screen density as the unit converters use it: [density] px per dp and the user's [fontScale],
 * with the conversions between px, dp and packed sp values they rest on.
 */
interface MoveViewModel {
    fun getDensity(): Float

    fun getFontScale(): Float

    /**
     * For example, 16 dp at density 2 is 32 px, and pxToDp(32f) gives 16 back.
     */
    fun toPx(dp: Float): Float = dp * getDensity()

    fun pxToDp(px: Float): Float = px / getDensity()

    /** The dp of a packed sp value. */
    fun spToDp(sp: Long): Float = MessageRequestBuilder.getValue(sp) * getFontScale()

    /** The packed sp value of [dp]. */
    fun dpToSp(dp: Float): Long = ResourceUtils2.toSp(dp / getFontScale())
}
