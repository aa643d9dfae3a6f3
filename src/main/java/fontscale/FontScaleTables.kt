/*
 * Wraps Android's FontScaleConverter: one call asks whether a scale is non-linear, the other wraps
 * that scale's converter in a FontScaleCurve for sp/dp conversion.
 */
package fontscale

import android.content.res.FontScaleConverter

/** The system's non-linear font scaling (large font scales grow small text more than large text). */
object FontScaleTables {
    /**
     * Delegates straight to the platform check.
     */
    fun isNonLinear(fontScale: Float): Boolean = FontScaleConverter.isNonLinearFontScalingActive(fontScale)

    /** The curve of [fontScale]; null where scaling is linear. */
    fun forScale(fontScale: Float): FontScaleCurve? = FontScaleConverter.forScale(fontScale)?.let { FontScaleCurve(it) }
}

/** Converts between sp and dp along one font scale's curve. */
class FontScaleCurve(private val converter: FontScaleConverter) {
    /**
     * Each call delegates to the wrapped converter; the wrapper adds no caching.
     */
    fun convertSpToDp(sp: Float): Float = converter.convertSpToDp(sp)

    fun convertDpToSp(dp: Float): Float = converter.convertDpToSp(dp)
}
