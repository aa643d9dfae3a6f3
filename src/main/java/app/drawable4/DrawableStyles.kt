/*
 * Builds seek-bar thumb drawables. Every public method calls thumb with a dp size and two gradient
 * colours, and thumb returns a new white-ringed oval sized in pixels. The blue thumbs pass the
 * same colour twice, so their left-to-right gradient draws as a flat fill.
 */
package app.drawable4

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Round thumbs of the minutes' video seek bar, sized in dp: the blue one of the plain bar and the
 * AI one of the compact bar, each small at rest (12) and large while dragged (22), ringed in white.
 */
object DrawableStyles {
    private const val COLORFUL_BLUE = 0xFF3370FF.toInt()
    private val AI_COLORS = intArrayOf(0xFF4D7CFF.toInt(), 0xFF8F5CFF.toInt())

    fun colorfulBlueRipple22(): Drawable = thumb(22, intArrayOf(COLORFUL_BLUE, COLORFUL_BLUE))

    fun colorfulBlueRipple12(): Drawable = thumb(12, intArrayOf(COLORFUL_BLUE, COLORFUL_BLUE))

    fun mmAiIconRipple22(): Drawable = thumb(22, AI_COLORS)

    fun mmAiIconRipple12(): Drawable = thumb(12, AI_COLORS)

    private fun thumb(sizeDp: Int, colors: IntArray): Drawable {
        // The system display density is used. For example, 22 dp at density 2.625 gives 57.75,
        // which toInt truncates to 57 px; the ring is 2 dp, or 5 px at that density.
        val density = Resources.getSystem().displayMetrics.density
        val size = (sizeDp * density).toInt()
        return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply {
            shape = GradientDrawable.OVAL
            setSize(size, size)
            setStroke((2 * density).toInt(), 0xFFFFFFFF.toInt())
        }
    }
}
