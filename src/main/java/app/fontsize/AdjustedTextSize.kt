/*
 * Sets a pixel text size and grows it by the zoom step unless told it already is. An unscaled 42
 * px at a multiplier of 1.2 becomes 50.4 px, while with scaled true it stays 42.
 */
package app.fontsize

import android.util.TypedValue
import android.widget.TextView
import app.font.scale.FontScaleManager

/**
 * Sets the text size ([sizePx], pixels) under the large-font setting: unless [scaled] says the size
 * already holds it, the size is grown by the zoom step.
 */
fun TextView.setAdjustedTextSize(sizePx: Float, scaled: Boolean) {
    val size = if (scaled) sizePx else sizePx * FontScaleManager.getZoomLevel().multiplier
    setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
}

/** [setAdjustedTextSize] for a size in whole pixels. */
fun TextView.setScaledTextSize(sizePx: Int, scaled: Boolean) = setAdjustedTextSize(sizePx.toFloat(), scaled)
