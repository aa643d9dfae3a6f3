/*
 * Carries bounds, two colours, scale, pivot, alpha, rotation and blur values, and exposes them to
 * ParamsBase as one ordered array.
 */
package wallpaper

import model.ParamsBase

data class RenderParams(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val startColor: Int,
    val endColor: Int,
    val scaleX: Float,
    val scaleY: Float,
    val pivotX: Float,
    val pivotY: Float,
    val alpha: Float,
    val rotation: Float,
    val blur: Float,
) : ParamsBase() {
    /**
     * Lists all thirteen fields in declaration order, so a new field must be added here as well.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(
            left,
            top,
            right,
            bottom,
            startColor,
            endColor,
            scaleX,
            scaleY,
            pivotX,
            pivotY,
            alpha,
            rotation,
            blur
        )
    }

}
