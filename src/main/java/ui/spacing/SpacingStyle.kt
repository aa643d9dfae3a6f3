/*
 * Holds six float settings with defaults and exposes them to ParamsBase as one array through
 * getObjects.
 */
package ui.spacing

import uiparams.ParamsBase

class SpacingStyle(
    val iconSize: Float = 11f,
    val spacingTop: Float = 6f,
    val radius: Float = 22f,
    val spacingBottom: Float = 6f,
    val textSize: Float = 12f,
    val strokeWidth: Float = 2f
) : ParamsBase() {

    companion object {}

    /**
     * Returns the values in a fixed order that differs from the constructor order, since radius
     * sits third.
     */
    override fun getObjects(): Array<Any?> =
        arrayOf(iconSize, spacingTop, radius, spacingBottom, textSize, strokeWidth)
}
